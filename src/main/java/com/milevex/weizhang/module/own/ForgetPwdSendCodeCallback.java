/*
 * Requests a password-reset SMS code for the phone number on the O04_ForgetPwd screen, reaching
 * that screen through the click listener that created this callback. On success it shows a toast
 * and starts the screen's countDownTimer, which locks sendCodeButton. On a service error it shows
 * the server's msg.obj as a toast. It reuses the screen's loadingDialog field and replaces any
 * dialog already shown.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ToastUtil;

class ForgetPwdSendCodeCallback extends OnMutual {

	final ForgetPwdSendCodeClickListener sendCodeListener;
	
	ForgetPwdSendCodeCallback(ForgetPwdSendCodeClickListener sendCodeListener) {
		this.sendCodeListener = sendCodeListener;
	}
	
	@Override
	public Message inPut() {
		return new WeizhangApi().requestForgotPasswordCode(sendCodeListener.forgetPwd.hostActivity, sendCodeListener.forgetPwd.phoneInput.getText().toString());
	}

	@Override
	public void serviceExceptionError(Message msg) {
		ToastUtil.show(sendCodeListener.forgetPwd.hostActivity, msg.obj + "");
	}
	
	@Override
	public void operationWin(Message msg) {
		ToastUtil.show(sendCodeListener.forgetPwd.hostActivity, "已发送至手机，请注意查收");
		// The timer starts only after a successful send, so a failed request leaves the button
		// clickable for a retry.
		sendCodeListener.forgetPwd.countDownTimer.start();
	}

	@Override
	public void hideView() {
		if (sendCodeListener.forgetPwd.loadingDialog != null) {
			sendCodeListener.forgetPwd.loadingDialog.dismiss();
		}
	}

	@Override
	public void showView() {
		if (sendCodeListener.forgetPwd.loadingDialog != null) {
			sendCodeListener.forgetPwd.loadingDialog.dismiss();
		}
		sendCodeListener.forgetPwd.loadingDialog = new LoadingDialog(sendCodeListener.forgetPwd.hostActivity, "正在发送验证码", false);
	}
	
}
