package com.milevex.weizhang.module.selectorpay;

import android.widget.RadioGroup;

/**
 * Keeps carTypeText equal to the label of the checked radio button. Any id other than
 * licenseRadio's counts as carRadio.
 */
class PlateTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final S08_BindCar bindCar;

	PlateTypeChangeListener(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (bindCar.licenseRadio.getId() == checkedId) {
			bindCar.carTypeText = bindCar.licenseRadio.getText().toString();
		} else {
			bindCar.carTypeText = bindCar.carRadio.getText().toString();
		}
	}
}
