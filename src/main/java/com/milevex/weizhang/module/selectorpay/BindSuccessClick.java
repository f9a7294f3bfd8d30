/*
 * Closes the bind-licence screen after success. It reports RESULT_OK with an empty Intent, asks
 * RequestLauncher to reload user data, then finishes the activity.
 */
package com.milevex.weizhang.module.selectorpay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.update.RequestLauncher;

class BindSuccessClick implements View.OnClickListener {
	final BindLicenseCallback callback;

	BindSuccessClick(BindLicenseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.setResult(Activity.RESULT_OK, new Intent());
		RequestLauncher.loadUserData(callback.activity.hostActivity);
		callback.activity.finish();
	}

}
