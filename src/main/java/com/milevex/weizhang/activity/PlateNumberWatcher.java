package com.milevex.weizhang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 有内容时显示清空图标
 */
class PlateNumberWatcher implements TextWatcher {
	final RegisterCarActivity activity;

	PlateNumberWatcher(RegisterCarActivity activity) {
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
		activity.clearPlateIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
