package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Reloads the search captcha; the image stays unclickable until the countdown ends.
 */
class CaptchaClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    CaptchaClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.ivCaptcha.setClickable(false);
        owner.countDownTimer.start();
        owner.loadData();
    }
}
