/*
 * Clear-icon watcher that also runs a supplied check whenever the text forms a mobile number.
 */
package com.milevex.weizhang.activity;

import android.text.Editable;
import android.view.View;

import com.milevex.weizhang.util.NetworkUtils;

/**
 * 有内容时显示清空图标；输完手机号后查询是否已注册
 */
class PhoneNumberWatcher extends ClearIconWatcher {
	private final Runnable checkPhoneRegistered;

	PhoneNumberWatcher(View clearIcon, Runnable checkPhoneRegistered) {
		super(clearIcon);
		this.checkPhoneRegistered = checkPhoneRegistered;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The icon updates first. The check then runs on every edit that leaves a valid number, so
		// retyping a number triggers another check.
		super.afterTextChanged(s);
		if (NetworkUtils.getInstance().isMobileNumber(s.toString())) {
			checkPhoneRegistered.run();
		}
	}
}
