/*
 * Dismiss listener for the licence popup of S02_IllegalPay. onDismiss is empty, so closing the
 * popup changes no state.
 */
package com.milevex.weizhang.module.selectorpay;

import android.widget.PopupWindow;

class PlatePopupDismissListener implements PopupWindow.OnDismissListener {
    final S02_IllegalPay owner;

    PlatePopupDismissListener(S02_IllegalPay invoker) {
        this.owner = invoker;
    }

    public void onDismiss() {
    }
}
