/*
 * On click, starts an ApkDownloader for the stored version with false as its second argument,
 * unlike UpdateConfirmListener, which passes true.
 */
package com.milevex.weizhang.update;

import android.content.Context;
import android.view.View;

import com.milevex.weizhang.entitys.VersionInfo;

/**
 * 可选更新提示框点击更新
 */
class UpdateLaterListener implements View.OnClickListener {

    final UpdateTask parent;
    private final Context context;
    private final VersionInfo item;

    UpdateLaterListener(UpdateTask updateTask, Context context, VersionInfo versionInfo) {
        this.parent = updateTask;
        this.context = context;
        this.item = versionInfo;
    }

    /**
     * 开始下载更新(非强制)
     */
    public void onClick(View view) {
        // A new downloader is built on every click.
        ApkDownloader apkDownloader = new ApkDownloader(this.context, false, this.item);
        apkDownloader.startUpdate();
    }
}
