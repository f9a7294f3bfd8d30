/*
 * Drives the password-reset request for the O04_ForgetPwd screen. inPut sends the phone number,
 * the ParamEncoder-encoded new password and the verification code read from the screen's inputs.
 * The other overrides turn each outcome into a toast or a screen change. It shares the screen's
 * loadingDialog field with the send-code callback, and each showView dismisses any dialog still
 * open before creating its own.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ToastUtil;

class ForgetPwdCallback extends OnMutual {

	final O04_ForgetPwd forgetPwd;

	ForgetPwdCallback(O04_ForgetPwd forgetPwd) {
		this.forgetPwd = forgetPwd;
	}

	@Override
	public Message inPut() {
		// Only the password goes through ParamEncoder; the phone number and code are sent exactly
		// as typed.
		return new WeizhangApi().changePassword(forgetPwd.hostActivity, forgetPwd.phoneInput.getText().toString(), ParamEncoder.encode(forgetPwd.passwordInput.getText().toString()),
				forgetPwd.codeInput.getText().toString());
	}

	@Override
	public void serviceExceptionError(Message msg) {
		ToastUtil.show(forgetPwd.hostActivity, msg.obj + "");
	}

	@Override
	public void failureInLinkError(Message msg) {
		ToastUtil.show(forgetPwd.hostActivity, "通信出现故障，请稍后再试！");
	}

	@Override
	public void wifiNotOpenError(Message msg) {
		super.wifiNotOpenError(msg);
		ToastUtil.show(forgetPwd.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
	}

	@Override
	public void operationWin(Message message) {
		ToastUtil.show(forgetPwd.hostActivity, "修改密码成功");
		// The screen is finished only on success; on a failure it stays open so the user can
		// correct the input and resubmit.
		forgetPwd.finish();
	}

	@Override
	public void hideView() {
		if (forgetPwd.loadingDialog != null) {
			forgetPwd.loadingDialog.dismiss();
		}
	}

	@Override
	public void showView() {
		if (forgetPwd.loadingDialog != null) {
			forgetPwd.loadingDialog.dismiss();
		}
		// The earlier dialog is dismissed first so the field never loses its reference to a dialog
		// that is still on screen.
		forgetPwd.loadingDialog = new LoadingDialog(forgetPwd.hostActivity, "正在提交修改信息", false);
	}

}
