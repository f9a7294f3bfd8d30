/*
 * Network callback for requesting a verification code for the stored username on S11_BindLicense,
 * which it reaches through the SendCodeClick that created it. On success it shows a toast and
 * starts the activity's countdown timer, which keeps the send button unclickable while it runs.
 * Service errors show message.obj as a toast.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ToastUtil;

class SendCodeCallback extends OnMutual {
	final SendCodeClick clickOwner;

	SendCodeCallback(SendCodeClick clickOwner) {
		this.clickOwner = clickOwner;
	}

	@Override
	public void hideView() {
		if (clickOwner.activity.loading != null) {
			clickOwner.activity.loading.dismiss();
		}
	}

	@Override
	public void showView() {
		// Dismisses any current loading dialog first, so replacing the reference does not leave it
		// showing.
		if (clickOwner.activity.loading != null) {
			clickOwner.activity.loading.dismiss();
		}
		clickOwner.activity.loading = new LoadingDialog(
				clickOwner.activity.hostActivity, "正在发送验证码", false);
	}

	@Override
	public Message inPut() {
		return new WeizhangApi().requestForgotPasswordCode(
				clickOwner.activity.hostActivity, AppPreferences.getInstance(
						clickOwner.activity.hostActivity).getUsername());
	}

	@Override
	public void operationWin(Message message) {
		ToastUtil.showToast(clickOwner.activity.hostActivity, "已发送至手机，请注意查收");
		clickOwner.activity.timer.start();
	}

	@Override
	public void serviceExceptionError(Message message) {
		ToastUtil.showToast(clickOwner.activity.hostActivity, message.obj + "");
	}
}
