/*
 * Handles the confirm button of the warning about another person's licence: it opens
 * S02_IllegalPay with that licence and the full list, then finishes the search screen.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.entitys.DriverRecordList;

// 驾证列表监听
class ConfirmLicenseClickListener implements View.OnClickListener {
    final LicenseItemClickListener parent;
    private final DriverRecordList license;

    ConfirmLicenseClickListener(LicenseItemClickListener licenseItemClickListener, DriverRecordList driverRecord) {
        parent=licenseItemClickListener;
        license=driverRecord;
    }

    public void onClick(View view) {
        Intent intent = new Intent(parent.adapter.activity.hostActivity, S02_IllegalPay.class);
        // The extra keys "jszh" and "list" must stay the same as the ones used by
        // LicenseItemClickListener, because both paths open the same screen.
        intent.putExtra("jszh", license.getLicenseNumber());
        intent.putExtra("list", parent.adapter.activity.license);
        parent.adapter.activity.startActivity(intent);
        // Unlike the direct path for the user's own licence, this path also closes the search
        // screen.
        parent.adapter.activity.finish();
    }

}
