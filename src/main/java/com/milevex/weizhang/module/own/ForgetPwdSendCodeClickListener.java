/*
 * Validates the phone number on the reset screen. If the number is present and passes
 * MethodsUtil.checkPhoneNumber, it launches ForgetPwdSendCodeCallback on a fresh AsyncTask.
 * Otherwise it shows a toast and sends nothing.
 */
package com.milevex.weizhang.module.own;

import android.view.View;

import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.view.ToastUtil;

class ForgetPwdSendCodeClickListener implements View.OnClickListener {

	final O04_ForgetPwd forgetPwd;
	
	ForgetPwdSendCodeClickListener(O04_ForgetPwd forgetPwd) {
		this.forgetPwd = forgetPwd;
	}
	
	@Override
	public void onClick(View v) {
		// The empty check comes first so a blank field gets its own message rather than the format
		// error.
		if (forgetPwd.phoneInput.getText().toString().equals("")) {
			ToastUtil.show(forgetPwd.hostActivity, "请先输入手机号码");
			return;
		}
		if (!new MethodsUtil().checkPhoneNumber(forgetPwd.phoneInput.getText().toString())) {
			ToastUtil.show(forgetPwd.hostActivity, "手机号码输入出错");
			return;
		}
		new AsyncTask().startThread(0, new ForgetPwdSendCodeCallback(this));
	}

}
