/*
 * Click handler that opens the car-binding screen from the home activity. It starts that screen
 * for a result with request code 0, so the result comes back to the home activity.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.selectorpay.S08_BindCar;

class BindCarClickListener implements View.OnClickListener{
	final E03_HomeActivity homeActivity;

	BindCarClickListener(E03_HomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View view) {
		// 绑定车辆
		homeActivity.startActivityForResult(
				new Intent(homeActivity.hostActivity, S08_BindCar.class), 0);
	}
}
