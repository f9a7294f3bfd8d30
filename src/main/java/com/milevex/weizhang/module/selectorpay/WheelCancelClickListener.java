package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Closes the search screen's wheel picker without applying a choice.
 */
class WheelCancelClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    WheelCancelClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // selectedKind is left as it is; both opening listeners set it again first.
        owner.popup.dismiss();
    }
}
