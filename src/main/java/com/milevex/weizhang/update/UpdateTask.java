/*
 * Fetches version info through WeizhangApi and, in operationWin, picks which dialog to show by
 * comparing the installed version code with the server's numbers. showView and hideView manage the
 * shared UpdateChecker.loadingDialog, which is only created for checks that pass showLoading.
 */
package com.milevex.weizhang.update;

import android.content.Context;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.entitys.VersionInfo;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.UpdateDialog;

class UpdateTask extends OnMutual {
    private final Context context;
    private final boolean showLoading;

    UpdateTask(boolean showLoading, Context context) {
        this.showLoading = showLoading;
        this.context = context;
    }

    public void hideView() {
        if (UpdateChecker.loadingDialog != null) {
            UpdateChecker.loadingDialog.dismiss();
        }
    }

    public Message inPut() {
        return new WeizhangApi().getVersion(this.context);
    }

    public void operationWin(Message message) {
        VersionInfo versionInfo = (VersionInfo) message.obj;
        int currentVersion = AppUtil.getVersionCode(this.context);
        // Both server fields must parse as integers, or parseInt throws. Installed 12 with force
        // code 12 gets the dialog built with false and UpdateConfirmListener. Installed 13 with
        // force code 12 and version 14 gets the one built with true and UpdateLaterListener.
        if (currentVersion <= Integer.parseInt(versionInfo.getForceUpdateCode())) {
            new UpdateDialog(this.context, versionInfo.getRemark(), false, new UpdateConfirmListener(this, this.context, versionInfo));
        } else if (currentVersion < Integer.parseInt(versionInfo.getVersionName())) {
            new UpdateDialog(this.context, versionInfo.getRemark(), true, new UpdateLaterListener(this, this.context, versionInfo));
        } else if (this.showLoading) {
            // Only a check that passed showLoading reports that no update exists.
            new ConfirmDialog(this.context, "您使用的版本是最新的版本", new DismissClickListener(this), false);
        }
    }

    public void serviceExceptionError(Message msg) {
    }

    public void showView() {
        // Any earlier loading dialog is dismissed first, so at most one is shown and referenced at
        // a time.
        if (UpdateChecker.loadingDialog != null) {
            UpdateChecker.loadingDialog.dismiss();
        }
        if (this.showLoading) {
            UpdateChecker.loadingDialog = new LoadingDialog(this.context, "检测更新", false);
        }
    }
}
