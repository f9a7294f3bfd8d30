/*
 * Counts down on S14_PayResult, writing the remaining whole seconds into countView. At the 10, 20,
 * 30, 40 and 50 second marks it starts a status query through the owner's taskRunner and callback.
 * When time runs out, a ConfirmDialog says no payment was found and its button leads home.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.CountDownTimer;

import com.milevex.weizhang.view.ConfirmDialog;

class PayCountDownTimer extends CountDownTimer {
    final S14_PayResult owner;

   public PayCountDownTimer(S14_PayResult invoker, long millisInFuture, long countDownInterval) {
       super(millisInFuture, countDownInterval);
       this.owner = invoker;
   }

   public void onFinish() {
       new ConfirmDialog(this.owner.hostActivity, "计时查询结束，暂未得到缴款信息，请与两小时之后再次查询违法记录情况", new TimeoutHomeClickListener(this), false);
   }

   public void onTick(long millisUntilFinished) {
       // Integer division truncates, so 59999 ms shows "59" and 9999 ms shows "9".
       this.owner.countView.setText(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).toString());
       // re-check the payment status at each ten-second mark
       if (millisUntilFinished / 1000 == 10 || millisUntilFinished / 1000 == 20 || millisUntilFinished / 1000 == 30 || millisUntilFinished / 1000 == 40 || millisUntilFinished / 1000 == 50) {
           this.owner.taskRunner.startThread(0, this.owner.callback);
       }
   }
}
