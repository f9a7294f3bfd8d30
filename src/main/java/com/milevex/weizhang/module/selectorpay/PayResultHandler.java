/*
 * Queries the status of the order whose id arrived in the "orderid" extra of S14_PayResult. On
 * success it cancels the owner's countDown, reloads user data through RequestLauncher and shows
 * the status message in a dialog whose button leads home. Service errors only show a toast. The
 * view, network and link callbacks are empty overrides, so polls that fail in those ways show
 * nothing.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.RequestLauncher;
import com.milevex.weizhang.entitys.StatusResponse;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.ToastUtil;

class PayResultHandler extends OnMutual {
    final S14_PayResult owner;

    PayResultHandler(S14_PayResult invoker) {
        super();
        this.owner = invoker;
    }

    public void hideView() {
    }

    public Message inPut() {
        return new WeizhangApi().queryOrderStatus(this.owner.hostActivity, AppPreferences.getInstance(this.owner.hostActivity).getUsername(), this.owner.getIntent().getStringExtra("orderid"));
    }

    public void operationWin(Message result) {
        // Cancelling first stops PayCountDownTimer from starting more queries or showing its
        // timeout dialog once a result has arrived.
        this.owner.countDown.cancel();
        StatusResponse status = (StatusResponse) result.obj;
        RequestLauncher.loadUserData(this.owner.hostActivity);
        new ConfirmDialog(this.owner.hostActivity, status.getStatusMessage(), new PayResultConfirmClickListener(this), false);
    }

    public void serviceExceptionError(Message result) {
        // The toast text is result.obj converted with String.valueOf, so a null obj shows "null".
        ToastUtil.show(this.owner.hostActivity, new StringBuilder(String.valueOf(result.obj)).toString());
    }

    public void showView() {
    }

    public void wifiNotOpenError(Message m) {
    }

    public void failureInLinkError(Message result) {
    }
}
