/*
 * Applies the wheel choice on S03_IllegalSeach and closes its popup. The wheel's current item
 * indexes AppConstants.provinceNames or vehicleTypes, so the wheel must hold the same entries as
 * the array that selectedKind selects. The plateTypeIndex set here later becomes the two-digit
 * vehicle code in IllegalSearchHandler.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.data.AppConstants;

/**
 * Writes the wheel position back to the field chosen by selectedKind, where 0 means the province
 * field.
 */
class WheelConfirmClickListener implements android.view.View.OnClickListener {
    final S03_IllegalSeach owner;

    WheelConfirmClickListener(S03_IllegalSeach invoker) {
        this.owner = invoker;
    }

    public void onClick(View v) {
        // Any value other than 0 updates the plate type field.
        if (this.owner.selectedKind == 0) {
            this.owner.provinceIndex = this.owner.wheelView.getCurrentItem();
            this.owner.tvProvince.setText(AppConstants.provinceNames[this.owner.provinceIndex]);
        } else {
            this.owner.plateTypeIndex = this.owner.wheelView.getCurrentItem();
            this.owner.tvPlateType.setText(AppConstants.vehicleTypes[this.owner.plateTypeIndex]);
        }
        this.owner.popup.dismiss();
    }
}
