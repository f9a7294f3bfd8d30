/*
 * Opens the licence popup of S02_IllegalPay only when more than one licence is bound. With zero or
 * one licence the tap does nothing.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class ShowPlateClickListener implements android.view.View.OnClickListener {
    final S02_IllegalPay owner;

    ShowPlateClickListener(S02_IllegalPay invoker) {
        this.owner = invoker;
    }

    public void onClick(View v) {
        if (this.owner.licenses.size() > 1) {
            this.owner.showPlatePopup();
        }
    }
}
