/*
 * Button handler for the timeout dialog from PayCountDownTimer.onFinish. It reaches S14_PayResult
 * through the timer, opens E03_HomeActivity and finishes the result screen.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.activity.E03_HomeActivity;

class TimeoutHomeClickListener implements android.view.View.OnClickListener {
    final PayCountDownTimer timer;

   TimeoutHomeClickListener(PayCountDownTimer timer) {
       this.timer = timer;
   }

   public void onClick(View v) {
       this.timer.owner.startActivity(new Intent(this.timer.owner.hostActivity, E03_HomeActivity.class));
       this.timer.owner.finish();
   }
}
