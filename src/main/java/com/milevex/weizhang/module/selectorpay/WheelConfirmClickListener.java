package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.data.AppConstants;

/**
 * Writes the wheel position back to the field chosen by selectedKind, where 0 means the type
 * field.
 */
class WheelConfirmClickListener implements android.view.View.OnClickListener {
    final S03_IllegalSeach owner;

    WheelConfirmClickListener(S03_IllegalSeach invoker) {
        this.owner = invoker;
    }

    public void onClick(View v) {
        if (this.owner.selectedKind == 0) {
            this.owner.typeIndex = this.owner.wheelView.getCurrentItem();
            // The index must stay within provinceNames, or an out-of-bounds exception is thrown.
            this.owner.tvType.setText(AppConstants.provinceNames[this.owner.typeIndex]);
        } else {
            this.owner.areaIndex = this.owner.wheelView.getCurrentItem();
            // The index must stay within vehicleTypes, or an out-of-bounds exception is thrown.
            this.owner.tvArea.setText(AppConstants.vehicleTypes[this.owner.areaIndex]);
        }
        this.owner.popup.dismiss();
    }
}
