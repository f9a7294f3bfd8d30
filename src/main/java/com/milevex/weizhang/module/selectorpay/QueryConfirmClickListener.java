/*
 * Confirm button handler that starts task 1 of the fast-pay activity's taskRunner with its
 * mutualCallback. It reaches that activity through the FastPayClickListener that created it.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class QueryConfirmClickListener implements android.view.View.OnClickListener {
    final FastPayClickListener host;

   QueryConfirmClickListener(FastPayClickListener host) {
       this.host = host;
   }

   public void onClick(View v) {
       this.host.activity.taskRunner.startThread(1, this.host.activity.mutualCallback);
   }
}
