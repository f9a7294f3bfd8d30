/*
 * Sets wheelType to 1 before opening the picker titled "车牌种类", so PickerConfirmClick stores the
 * choice as the plate type.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class PlateTypeClick implements View.OnClickListener {
	final S08_BindCar bindCar;

	PlateTypeClick(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onClick(View v) {
		bindCar.wheelType = 1;
		S08_BindCar.openPicker(bindCar, "车牌种类");
	}
}
