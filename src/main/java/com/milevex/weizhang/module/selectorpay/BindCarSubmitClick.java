/*
 * Validates the S08_BindCar form in a fixed order. The first failing check shows one toast and
 * stops; only when every check passes does it start request 0 on taskRunner with the screen's
 * callback.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.ToastUtil;

class BindCarSubmitClick implements View.OnClickListener {
	final S08_BindCar bindCar;

	BindCarSubmitClick(S08_BindCar bindCar) {
		this.bindCar = bindCar;
	}

	@Override
	public void onClick(View v) {
		// The plate needs at least 5 characters and the engine number at least 6; shorter input
		// stops here.
		if (bindCar.numberEdit.getText().toString().length() < 5) {
			ToastUtil.showToast(bindCar.hostActivity, "请输入正确格式的车牌号码");
		} else if (bindCar.engineEdit.getText().toString().length() < 6) {
			ToastUtil.showToast(bindCar.hostActivity, "请输入正确格式的发动机号");
		} else if (bindCar.licenseEdit.getText().toString().equals("")) {
			ToastUtil.showToast(bindCar.hostActivity, "请输入驾驶证号");
		} else if (bindCar.ownerNameEdit.getText().toString().equals("")) {
			ToastUtil.showToast(bindCar.hostActivity, "请输入车主姓名");
		} else if (bindCar.licenseEdit.getText().toString().length() != 15
				&& bindCar.licenseEdit.getText().toString().length() != 18) {
			ToastUtil.showToast(bindCar.hostActivity, "请输入正确格式的驾驶证号");
		} else {
			bindCar.taskRunner.startThread(0, bindCar.callback);
		}
	}
}
