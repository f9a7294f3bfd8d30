package com.milevex.weizhang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.milevex.weizhang.util.NetworkUtils;

/**
 * 有内容时显示清空图标；输完手机号后查询是否已注册
 */
class RegisterPhoneWatcher implements TextWatcher {
	final RegisterActivity activity;

	RegisterPhoneWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.clearNameIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		if (NetworkUtils.getInstance().isMobileNumber(s.toString())) {
			activity.checkPhoneRegistered();
		}
	}
}
