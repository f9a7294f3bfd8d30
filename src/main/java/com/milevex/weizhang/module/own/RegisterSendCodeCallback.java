/*
 * Requests a registration SMS code for the phone number typed on O03_Regiest, reaching the screen
 * through its RegisterSendCodeClickListener. Success shows a toast and starts the screen's
 * countDownTimer. A service error shows the server's msg.obj as a toast. It shares the
 * loadingDialog field with RegisterCallback and replaces any dialog still showing.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ToastUtil;

class RegisterSendCodeCallback extends OnMutual {

	final RegisterSendCodeClickListener sendCodeListener;
	
	RegisterSendCodeCallback(RegisterSendCodeClickListener sendCodeListener) {
		this.sendCodeListener = sendCodeListener;
	}
	
	@Override
	public Message inPut() {
		return new WeizhangApi().requestSmsCode(sendCodeListener.register.hostActivity, sendCodeListener.register.phoneInput.getText().toString());
	}

	@Override
	public void serviceExceptionError(Message msg) {
		ToastUtil.show(sendCodeListener.register.hostActivity, msg.obj + "");
	}
	
	@Override
	public void operationWin(Message msg) {
		ToastUtil.show(sendCodeListener.register.hostActivity, "已发送至手机，请注意查收");
		// Starting the timer only here leaves the button usable after a failed send.
		sendCodeListener.register.countDownTimer.start();
	}

	@Override
	public void hideView() {
		if (sendCodeListener.register.loadingDialog != null) {
			sendCodeListener.register.loadingDialog.dismiss();
		}
	}

	@Override
	public void showView() {
		if (sendCodeListener.register.loadingDialog != null) {
			sendCodeListener.register.loadingDialog.dismiss();
		}
		sendCodeListener.register.loadingDialog = new LoadingDialog(sendCodeListener.register.hostActivity, "正在发送验证码", false);
	}
	
}
