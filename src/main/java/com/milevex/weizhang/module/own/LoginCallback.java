/*
 * Sends the login request for O02_Login with the typed username and the ParamEncoder-encoded
 * password, then reports the outcome by toast. On success it saves the password to AppPreferences
 * and closes the screen. The loadingDialog field is replaced on each showView and dismissed on
 * hideView.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ToastUtil;

class LoginCallback extends OnMutual {

	final O02_Login login;

	LoginCallback(O02_Login login) {
		this.login = login;
	}

	@Override
	public Message inPut() {
		return new WeizhangApi().login(login.hostActivity, login.usernameInput.getText().toString(), ParamEncoder.encode(login.passwordInput.getText().toString()));
	}

	@Override
	public void serviceExceptionError(Message msg) {
		ToastUtil.show(login.hostActivity, msg.obj + "");
	}

	@Override
	public void failureInLinkError(Message msg) {
		ToastUtil.show(login.hostActivity, "通信出现故障，请稍后再试！");
	}

	@Override
	public void wifiNotOpenError(Message msg) {
		super.wifiNotOpenError(msg);
		ToastUtil.show(login.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
	}

	@Override
	public void operationWin(Message message) {
		// This stores the raw typed text, not the encoded form sent in inPut, and the username is
		// not written here.
		AppPreferences.getInstance(login.hostActivity).setPassword(login.passwordInput.getText().toString());
		ToastUtil.show(login.hostActivity, "登录成功");
		login.finish();
	}

	@Override
	public void hideView() {
		if (login.loadingDialog != null) {
			login.loadingDialog.dismiss();
		}
	}

	@Override
	public void showView() {
		if (login.loadingDialog != null) {
			login.loadingDialog.dismiss();
		}
		// Dismissing first keeps at most one dialog referenced by the field.
		login.loadingDialog = new LoadingDialog(login.hostActivity, "正在登录", false);
	}

}
