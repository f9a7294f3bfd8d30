/*
 * Sends the user from S14_PayResult back to E03_HomeActivity and finishes the result screen. This
 * is the same navigation PayResultConfirmClickListener and TimeoutHomeClickListener perform.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.activity.E03_HomeActivity;

class PayResultHomeClickListener implements android.view.View.OnClickListener {
    final S14_PayResult owner;

    PayResultHomeClickListener(S14_PayResult invoker) {
        this.owner = invoker;
    }

    public void onClick(View v) {
        this.owner.startActivity(new Intent(this.owner.hostActivity, E03_HomeActivity.class));
        this.owner.finish();
    }
}
