/*
 * Text watcher that shows a clear icon while its field has text. Subclasses pass in the icon to
 * manage.
 */
package com.milevex.weizhang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 有内容时显示清空图标
 */
class ClearIconWatcher implements TextWatcher {
	private final View clearIcon;

	ClearIconWatcher(View clearIcon) {
		this.clearIcon = clearIcon;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE rather than GONE keeps the icon's space, so the field does not shift when text
		// appears.
		clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
