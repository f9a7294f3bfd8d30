/*
 * On click, starts an ApkDownloader for the stored version with true as its second argument; this
 * listener belongs to the forced-update dialog, while UpdateLaterListener passes false.
 */
package com.milevex.weizhang.update;

import android.content.Context;
import android.view.View;

import com.milevex.weizhang.entitys.VersionInfo;

/**
 * 强制更新提示框点击更新
 */
class UpdateConfirmListener implements View.OnClickListener {

    final UpdateTask parent;
    private final Context context;
    private final VersionInfo item;

    UpdateConfirmListener(UpdateTask updateTask, Context context, VersionInfo versionInfo) {
        this.parent = updateTask;
        this.context = context;
        this.item = versionInfo;
    }

    /**
     * 开始下载更新
     */
    public void onClick(View view) {
        ApkDownloader apkDownloader = new ApkDownloader(this.context, true, this.item);
        apkDownloader.startUpdate();
    }
}
