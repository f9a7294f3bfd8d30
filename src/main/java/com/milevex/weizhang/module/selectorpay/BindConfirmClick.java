/*
 * Runs when the user accepts the consent dialog. It starts request 1 on the licence activity's
 * taskRunner, handled by that activity's shared callback.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class BindConfirmClick implements View.OnClickListener {
	final BindLicenseSubmitClick submitClick;

	BindConfirmClick(BindLicenseSubmitClick submitClick) {
		this.submitClick = submitClick;
	}

	@Override
	public void onClick(View v) {
		submitClick.activity.taskRunner.startThread(1,
				submitClick.activity.callback);
	}
}
