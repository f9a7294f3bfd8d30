/*
 * Opens the violation payment screen for the licence in a clicked list row. A record whose remark
 * is exactly "0" opens S02_IllegalPay at once. Any other remark first shows a warning about using
 * another person's licence, and ConfirmLicenseClickListener runs when the user presses its button.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.entitys.DriverRecordList;
import com.milevex.weizhang.view.ConfirmDialog;

// 驾证列表监听
class LicenseItemClickListener implements View.OnClickListener {
    final LicenseListAdapter adapter;
    private final DriverRecordList license;

    LicenseItemClickListener(LicenseListAdapter licenseListAdapter, DriverRecordList driverRecord) {
        adapter=licenseListAdapter;
        license=driverRecord;
    }

    public void onClick(View view) {
        // getRemark is compared as text, so a remark of "00" or "" also takes the warning path.
        if (!license.getRemark().equals("0")){
            new ConfirmDialog(adapter.activity.hostActivity, "您选择的驾驶证为其他人的驾驶证，系统将用此驾驶证进行违法记录查询缴款及处理，在处理过程中如涉及到违法记分的，将累计到此驾驶证上。如发生驾驶证记分盗扣、投诉等情况，公安部门将依法追究您的法律责任，一切后果将由您本人承担。\n是否继续？", "确定", new ConfirmLicenseClickListener(this,license));
        }else {
            Intent intent = new Intent(adapter.activity.hostActivity, S02_IllegalPay.class);
            intent.putExtra("jszh", license.getLicenseNumber());
            intent.putExtra("list", adapter.activity.license);
            // The search screen stays open on this path, so the user can come back to the list.
            adapter.activity.startActivity(intent);
        }
    }

}
