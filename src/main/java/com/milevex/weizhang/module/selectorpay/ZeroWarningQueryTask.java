/*
 * Sends the processing request for the zero-fine, zero-point warning violation on
 * S06_IllegalDetails. It uses the user name, the violation's licence number and its record number.
 * On success a dialog shows the server message, and its button (ReturnHomeClickListener) goes to
 * the home screen. On failure the message appears in a dialog whose button does nothing.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.view.ConfirmDialog;

//网络请求
class ZeroWarningQueryTask extends OnMutual {
    final S06_IllegalDetails activity;

    ZeroWarningQueryTask(S06_IllegalDetails details) {

        activity=details;
    }

    //隐藏进度框
    public void hideView() {
        if (activity.loading!=null)activity.loading.dismiss();
    }

    //处理零元零分警告违法
    public Message inPut() {
        // With no violation set, no request is built and null is returned.
        if (activity.violation!=null){
            WeizhangApi api = new WeizhangApi();
            return api.queryProcessing(activity.hostActivity, AppPreferences.getInstance(activity.hostActivity).getUsername(), activity.violation.getLicense().getLicenseNumber(), activity.violation.getRecordNumber());
        }
        return null;
    }

    //处理成功，提示后返回首页
    public void operationWin(Message msg) {
        // msg.obj is shown as text, so a null message appears as "null".
        new ConfirmDialog(activity.hostActivity, msg.obj+"", new ReturnHomeClickListener(this),  false);
    }

    //显示错误信息
    public void serviceExceptionError(Message msg) {
        new ConfirmDialog(activity.hostActivity,msg.obj+"",new EmptyClickListener(this), false);
    }

    //显示进度条
    public void showView() {
        // Any earlier progress dialog is dismissed before the new one replaces it in the shared
        // loading field.
        if (activity.loading!=null)activity.loading.dismiss();
        activity.loading = new LoadingDialog(activity.hostActivity,"正在处理零元零分警告违法", false);
    }

}
