/*
 * Checks the bank card number typed in the payment dialog of S06_IllegalDetails before a payment
 * order is started.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.RongDivisionEditText;
import com.milevex.weizhang.view.ToastUtil;

//支付
class ConfirmCardNumberClickListener implements View.OnClickListener {
    final S06_IllegalDetails activity;
    private final RongDivisionEditText cardInput;

    ConfirmCardNumberClickListener(S06_IllegalDetails details, RongDivisionEditText input) {
        activity=details;
        cardInput=input;
    }

    public void onClick(View view) {
        // getPlainText is the text without separators, and under ten characters is rejected, so
        // nine digits give a toast and the dialog stays open.
        if(cardInput.getPlainText().length() < 10){
            ToastUtil.show( activity.hostActivity, "请输入正确格式的银行卡号");
        }else {
            // The dialog is closed before the order starts, so it is not left behind the payment
            // screen.
            activity.dialog.dismiss();
            S06_IllegalDetails.startPayOrder(activity, cardInput.getPlainText());
        }
    }

}
