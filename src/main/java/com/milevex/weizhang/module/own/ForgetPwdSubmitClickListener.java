/*
 * Checks the reset form and then submits it through the screen's taskRunner with id 1 and the
 * screen's shared callback.
 */
package com.milevex.weizhang.module.own;

import android.view.View;

import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.view.ToastUtil;

class ForgetPwdSubmitClickListener implements View.OnClickListener {

	final O04_ForgetPwd forgetPwd;
	
	ForgetPwdSubmitClickListener(O04_ForgetPwd forgetPwd) {
		this.forgetPwd = forgetPwd;
	}
	
	@Override
	public void onClick(View v) {
		// Order decides which message appears: a 5-character password is rejected here even when
		// the phone or code is also blank.
		if (forgetPwd.passwordInput.getText().toString().length() < 6) {
			ToastUtil.show(forgetPwd.hostActivity, "密码位数必须不少于六位");
			return;
		}
		if (forgetPwd.phoneInput.getText().toString().equals("") || forgetPwd.codeInput.getText().toString().equals("")) {
			ToastUtil.show(forgetPwd.hostActivity, "请填写手机号码和验证码信息");
			return;
		}
		// Only a well-formed number reaches the network; a malformed one gets a toast instead.
		if (new MethodsUtil().checkPhoneNumber(forgetPwd.phoneInput.getText().toString())) {
			forgetPwd.taskRunner.startThread(1, forgetPwd.callback);
		} else {
			ToastUtil.show(forgetPwd.hostActivity, "手机号码输入出错");
		}
	}

}
