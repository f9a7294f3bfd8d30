package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Opens the vehicle-type wheel; showPicker reads selectedKind, so it is set first.
 */
class PlateTypeClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    PlateTypeClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Kind 1 is the plate-type list; ProvinceClickListener uses 0.
        owner.selectedKind = 1;
        owner.showPicker("号牌种类");
    }
}
