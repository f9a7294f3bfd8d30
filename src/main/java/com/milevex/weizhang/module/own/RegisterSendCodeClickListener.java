/*
 * Checks that the registration phone number is present and well formed, then runs
 * RegisterSendCodeCallback on a new AsyncTask with id 0. A failed check shows a toast and stops.
 */
package com.milevex.weizhang.module.own;

import android.view.View;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.view.ToastUtil;

class RegisterSendCodeClickListener implements View.OnClickListener {

	final O03_Regiest register;
	
	RegisterSendCodeClickListener(O03_Regiest register) {
		this.register = register;
	}
	
	@Override
	public void onClick(View v) {
		if (register.phoneInput.getText().toString().equals("")) {
			ToastUtil.show(register.hostActivity, "请先输入手机号码");
			return;
		}
		if (!new MethodsUtil().checkPhoneNumber(register.phoneInput.getText().toString())) {
			ToastUtil.show(register.hostActivity, "手机号码输入出错");
			return;
		}
		// A new AsyncTask is created per click, unlike submission, which goes through the screen's
		// taskRunner.
		new AsyncTask().startThread(0, new RegisterSendCodeCallback(this));
	}

}
