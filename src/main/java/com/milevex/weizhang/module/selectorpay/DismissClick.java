/*
 * Closes S08_BindCar's picker popup without storing the wheel selection, unlike
 * PickerConfirmClick.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class DismissClick implements View.OnClickListener {
	final S08_BindCar bindCar;

	DismissClick(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onClick(View v) {
		bindCar.popup.dismiss();
	}
}
