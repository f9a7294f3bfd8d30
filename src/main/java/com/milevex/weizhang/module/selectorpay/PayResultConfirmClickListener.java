/*
 * Button handler for the payment-result dialog. It opens E03_HomeActivity and finishes the
 * S14_PayResult screen, reaching that screen through the PayResultHandler.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.activity.E03_HomeActivity;

class PayResultConfirmClickListener implements android.view.View.OnClickListener {
    final PayResultHandler handler;

   PayResultConfirmClickListener(PayResultHandler handler) {
       this.handler = handler;
   }

   public void onClick(View v) {
       this.handler.owner.startActivity(new Intent(this.handler.owner.hostActivity, E03_HomeActivity.class));
       this.handler.owner.finish();
   }
}
