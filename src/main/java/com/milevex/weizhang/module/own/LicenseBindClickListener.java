/*
 * Launches S11_BindLicense from the licence list screen, reached through LicenseQueryCallback's
 * license field, with request code 0 so the outcome comes back to that screen's onActivityResult.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.selectorpay.S11_BindLicense;

class LicenseBindClickListener implements View.OnClickListener {
	
	final LicenseQueryCallback licenseCallback;
	
	LicenseBindClickListener(LicenseQueryCallback licenseCallback) {
		this.licenseCallback = licenseCallback;
	}
	
	@Override
	public void onClick(View v) {
		licenseCallback.license.startActivityForResult(new Intent(licenseCallback.license.hostActivity, S11_BindLicense.class), 0);
	}
	
}
