/*
 * Submits the registration for O03_Regiest with the phone number, the ParamEncoder-encoded
 * password and the SMS code. Failures are shown as a toast with the server message or a fixed
 * text. Success stores the credentials, opens O10_RegestResult and closes the registration screen.
 * The loadingDialog field is shared with RegisterCallback's send-code counterpart, and each
 * showView dismisses any dialog still open before creating a new one.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ToastUtil;

class RegisterCallback extends OnMutual {

	final O03_Regiest register;

	RegisterCallback(O03_Regiest register) {
		this.register = register;
	}

	@Override
	public Message inPut() {
		return new WeizhangApi().registerAccount(register.hostActivity, register.phoneInput.getText().toString(), ParamEncoder.encode(register.passwordInput.getText().toString()),
				register.codeInput.getText().toString());
	}

	@Override
	public void serviceExceptionError(Message msg) {
		ToastUtil.show(register.hostActivity, msg.obj + "");
	}

	@Override
	public void failureInLinkError(Message msg) {
		ToastUtil.show(register.hostActivity, "通信出现故障，请稍后再试！");
	}

	@Override
	public void wifiNotOpenError(Message msg) {
		super.wifiNotOpenError(msg);
		ToastUtil.show(register.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
	}

	@Override
	public void operationWin(Message message) {
		// The phone number becomes the stored username, and the raw typed password is stored
		// rather than the encoded value that was sent.
		AppPreferences.getInstance(register.hostActivity).setUsername(register.phoneInput.getText().toString());
		AppPreferences.getInstance(register.hostActivity).setPassword(register.passwordInput.getText().toString());
		register.startActivity(new Intent(register.hostActivity, O10_RegestResult.class));
		// Finishing after starting the result screen removes the form from the back stack, so
		// pressing back from the result screen skips it.
		register.finish();
	}

	@Override
	public void hideView() {
		if (register.loadingDialog != null) {
			register.loadingDialog.dismiss();
		}
	}

	@Override
	public void showView() {
		if (register.loadingDialog != null) {
			register.loadingDialog.dismiss();
		}
		register.loadingDialog = new LoadingDialog(register.hostActivity, "正在提交注册信息", false);
	}

}
