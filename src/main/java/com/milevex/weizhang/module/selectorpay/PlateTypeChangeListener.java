package com.milevex.weizhang.module.selectorpay;

import android.widget.RadioGroup;

/**
 * Keeps licenseOwnerText equal to the label of the checked radio button. Any id other than
 * otherLicenseRadio's counts as ownLicenseRadio.
 */
class PlateTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final S08_BindCar bindCar;

	PlateTypeChangeListener(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (bindCar.otherLicenseRadio.getId() == checkedId) {
			bindCar.licenseOwnerText = bindCar.otherLicenseRadio.getText().toString();
		} else {
			bindCar.licenseOwnerText = bindCar.ownLicenseRadio.getText().toString();
		}
	}
}
