/*
 * Validates the login form and, if every check passes, runs the screen's shared callback on its
 * taskRunner with id 0.
 */
package com.milevex.weizhang.module.own;

import android.view.View;

import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.view.ToastUtil;

class LoginClickListener implements View.OnClickListener {

	final O02_Login login;
	
	LoginClickListener(O02_Login login) {
		this.login = login;
	}
	
	@Override
	public void onClick(View v) {
		// The checks run in order: empty phone, empty password, then phone format. Each blank
		// field gets its own message before any format error.
		if (login.usernameInput.getText().toString().equals("")) {
			ToastUtil.show(login.hostActivity, "请输入手机号码");
			return;
		}
		if (login.passwordInput.getText().toString().equals("")) {
			ToastUtil.show(login.hostActivity, "请输入密码");
			return;
		}
		if (!new MethodsUtil().checkPhoneNumber(login.usernameInput.getText().toString())) {
			ToastUtil.show(login.hostActivity, "您输入手机号码格式不对");
			return;
		}
		login.taskRunner.startThread(0, login.callback);
	}

}
