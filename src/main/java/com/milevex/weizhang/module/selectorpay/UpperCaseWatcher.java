/*
 * Keeps the plate field of S08_BindCar in upper case as the user types.
 */
package com.milevex.weizhang.module.selectorpay;

import android.text.Editable;
import android.text.TextWatcher;

class UpperCaseWatcher implements TextWatcher {
	final S08_BindCar bindCar;

	UpperCaseWatcher(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The watcher is detached while setting the text, since setText would call onTextChanged
		// again and recurse. The cursor is then moved to the end, because setText resets it.
		bindCar.numberEdit.removeTextChangedListener(this);
		bindCar.numberEdit.setText(s.toString().toUpperCase());
		bindCar.numberEdit.setSelection(s.toString().length());
		bindCar.numberEdit.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void afterTextChanged(Editable s) {}

}
