/*
 * On click, sets the cancelled flag on the owner's updater and then calls its exitIfRequired.
 */
package com.milevex.weizhang.update;

import android.view.View;

/**
 * DownloadHandler的监听器
 */
class StopDownloadListener implements View.OnClickListener {
    final DownloadHandler owner; // 外部类的引用

    StopDownloadListener(DownloadHandler downloadHandler) {
        this.owner = downloadHandler;
    }

    public void onClick(View view) {
        // The flag is set first so it is already in place when exitIfRequired runs.
        this.owner.updater.cancelled = true;
        this.owner.updater.exitIfRequired();
    }
}
