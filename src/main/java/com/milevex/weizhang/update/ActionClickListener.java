/*
 * Handles a click by asking the shared AppState singleton to exit the app, using the context of
 * the ApkDownloader it was given.
 */
package com.milevex.weizhang.update;

import android.view.View;

import com.milevex.weizhang.data.AppState;

class ActionClickListener implements View.OnClickListener {
    final ApkDownloader downloader;

    ActionClickListener(ApkDownloader apkDownloader) {
        this.downloader = apkDownloader;
    }

    public void onClick(View view) {
        AppState.getInstance().exitApp(this.downloader.context);
    }
}
