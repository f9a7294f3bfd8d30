/*
 * Click handler that does nothing; ZeroWarningQueryTask uses it as the button of its error dialog.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

//空白点击监听器
class EmptyClickListener implements View.OnClickListener {

    final ZeroWarningQueryTask task;
    EmptyClickListener(ZeroWarningQueryTask zeroWarningQueryTask)
    {
        task=zeroWarningQueryTask;
    }

    public void onClick(View v) {

    }
}
