/*
 * Closes the dialog held by S06_IllegalDetails when the attached view is clicked.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

//支付
class DismissDialogClickListener implements View.OnClickListener {
    final S06_IllegalDetails activity;

    DismissDialogClickListener(S06_IllegalDetails details) {
        activity=details;
    }


    public void onClick(View view) {
        activity.dialog.dismiss();
    }

}
