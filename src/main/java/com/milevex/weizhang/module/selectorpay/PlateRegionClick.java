/*
 * Sets wheelType to 0 before opening the picker titled "车牌归属地", so PickerConfirmClick stores the
 * choice as a province.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class PlateRegionClick implements View.OnClickListener {
	final S08_BindCar bindCar;

	PlateRegionClick(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onClick(View v) {
		bindCar.wheelType = 0;
		S08_BindCar.openPicker(bindCar, "车牌归属地");
	}
}
