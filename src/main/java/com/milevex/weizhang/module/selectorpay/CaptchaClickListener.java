/*
 * Refreshes the payment screen's captcha. It disables the image, starts the owner's countdown,
 * then reloads the pay data.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class CaptchaClickListener implements android.view.View.OnClickListener {
    final S01_FastPay owner;

    CaptchaClickListener(S01_FastPay invoker) {
        this.owner = invoker;
    }

    public void onClick(View v) {
        // Disabled first so that repeated taps during the countdown cannot start overlapping
        // loads.
        this.owner.ivCaptcha.setClickable(false);
        this.owner.countDownTimer.start();
        this.owner.loadPayData();
    }
}
