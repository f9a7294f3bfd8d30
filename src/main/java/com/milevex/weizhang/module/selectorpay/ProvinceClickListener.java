package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Opens the province wheel; showPicker reads selectedKind, so it is set first.
 */
class ProvinceClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    ProvinceClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 is the province list; PlateTypeClickListener uses 1.
        owner.selectedKind = 0;
        owner.showPicker("车牌归属地");
    }
}
