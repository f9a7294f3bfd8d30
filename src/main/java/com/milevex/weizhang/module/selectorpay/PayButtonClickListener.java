/*
 * Handles the pay button on S06_IllegalDetails. If the area code does not start with "43", a
 * notice dialog is shown. If the button reads "处理", the status is refreshed. Otherwise the payment
 * dialog is shown.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.ConfirmDialog;

//支付
class PayButtonClickListener implements View.OnClickListener {
    final S06_IllegalDetails activity;

    PayButtonClickListener(S06_IllegalDetails details) {
        activity=details;
    }

    public void onClick(View v) {
        // A null area code would throw here, before either of the other branches is tried.
        if (!activity.violation.getAreaCode().startsWith("43")) {
            new ConfirmDialog(activity.hostActivity, "该违章为湖南省外违章，暂不支持处理", null);
        }else if (activity.handleButton.getText().toString().equals("处理")) {
            activity.refreshStatus();
        }else {
            activity.showPayDialog();
        }
    }
}
