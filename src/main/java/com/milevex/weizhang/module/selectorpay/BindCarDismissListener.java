/*
 * Empty dismiss handler for a PopupWindow on S08_BindCar; it keeps the activity but does nothing
 * when the window closes.
 */
package com.milevex.weizhang.module.selectorpay;

import android.widget.PopupWindow;

// 操作框消失时监听
class BindCarDismissListener implements PopupWindow.OnDismissListener
{
    final S08_BindCar activity;

    BindCarDismissListener(S08_BindCar bindCar)
    {
        activity=bindCar;
    }

    public void onDismiss()
    {
    }
}
