/*
 * Dismiss listener for the wheel popup of S03_IllegalSeach. onDismiss is empty, so dismissing the
 * popup changes nothing.
 */
package com.milevex.weizhang.module.selectorpay;

import android.widget.PopupWindow;

class WheelDismissListener implements PopupWindow.OnDismissListener {
    final S03_IllegalSeach owner;

    WheelDismissListener(S03_IllegalSeach invoker) {
        this.owner = invoker;
    }

    public void onDismiss() {
    }
}
