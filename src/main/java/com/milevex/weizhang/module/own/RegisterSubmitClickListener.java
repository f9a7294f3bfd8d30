/*
 * Validates the registration form and submits it through the screen's taskRunner with id 1 and the
 * screen's shared callback.
 */
package com.milevex.weizhang.module.own;

import android.view.View;

import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.view.ToastUtil;

class RegisterSubmitClickListener implements View.OnClickListener {

	final O03_Regiest register;
	
	RegisterSubmitClickListener(O03_Regiest register) {
		this.register = register;
	}
	
	@Override
	public void onClick(View v) {
		// The length check runs first, so "12345" is refused even when the phone or code is blank,
		// and an empty password also fails here.
		if (register.passwordInput.getText().toString().length() < 6) {
			ToastUtil.show(register.hostActivity, "密码位数必须不少于六位");
			return;
		}
		if (register.phoneInput.getText().toString().equals("") || register.codeInput.getText().toString().equals("")) {
			ToastUtil.show(register.hostActivity, "请填写手机号码和验证码信息");
			return;
		}
		// Only a number that passes checkPhoneNumber is submitted; any other number gets the
		// format toast.
		if (new MethodsUtil().checkPhoneNumber(register.phoneInput.getText().toString())) {
			register.taskRunner.startThread(1, register.callback);
		} else {
			ToastUtil.show(register.hostActivity, "手机号码输入出错");
		}
	}

}
