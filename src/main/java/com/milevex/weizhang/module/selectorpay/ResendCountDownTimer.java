/*
 * Timer for S01_FastPay that makes ivCaptcha tappable again when it finishes. onTick is empty, so
 * nothing changes on screen while it runs.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
    final S01_FastPay owner;

    public ResendCountDownTimer(S01_FastPay invoker, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = invoker;
    }

    public void onFinish() {
        this.owner.ivCaptcha.setClickable(true);
    }

    public void onTick(long millisUntilFinished) {
    }
}
