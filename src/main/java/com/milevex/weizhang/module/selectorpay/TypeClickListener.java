package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Opens the province wheel; showPicker reads selectedKind, so it is set first.
 */
class TypeClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    TypeClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectedKind = 0;
        owner.showPicker("车牌归属地");
    }
}
