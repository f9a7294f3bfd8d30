/*
 * Applies the wheel choice from S08_BindCar's popup. wheelType 0, set by PlateRegionClick, stores
 * the province index and label. Any other value, such as the 1 that PlateTypeClick sets, stores
 * the plate type. The popup closes in both cases.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.data.AppConstants;

class PickerConfirmClick implements View.OnClickListener {
	final S08_BindCar bindCar;

	PickerConfirmClick(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onClick(View v) {
		if (bindCar.wheelType == 0) {
			bindCar.provinceIndex = bindCar.wheel.getCurrentItem();
			bindCar.provinceView
					.setText(AppConstants.provinceNames[bindCar.provinceIndex]);
		} else {
			bindCar.plateTypeIndex = bindCar.wheel.getCurrentItem();
			bindCar.plateTypeView
					.setText(AppConstants.vehicleTypes[bindCar.plateTypeIndex]);
		}
		bindCar.popup.dismiss();
	}
}
