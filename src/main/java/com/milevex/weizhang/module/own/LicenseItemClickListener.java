/*
 * Opens S12_LicenseDetails for one licence row, passing that row's licence number as the "jszh"
 * extra.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.entitys.DriverRecordList;
import com.milevex.weizhang.module.selectorpay.S12_LicenseDetails;

class LicenseItemClickListener implements View.OnClickListener {
	
	final LicenseListAdapter adapter;
	/**
	 * Fixed for the life of the listener. LicenseListAdapter builds a new listener on every
	 * getView, so a recycled row always carries its current record.
	 */
	private final DriverRecordList licenseInfo;
	LicenseItemClickListener(LicenseListAdapter adapter, DriverRecordList record) {
		this.adapter = adapter;
		licenseInfo = record;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.license.hostActivity, S12_LicenseDetails.class);
		it.putExtra("jszh", licenseInfo.getLicenseNumber());
		adapter.license.startActivity(it);
	}

}
