package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Reloads the search captcha; the image stays unclickable until the countdown ends.
 */
class SearchCaptchaClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    SearchCaptchaClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // It is disabled before the request, so taps during the load cannot start another.
        owner.ivCaptcha.setClickable(false);
        owner.countDownTimer.start();
        owner.loadData();
    }
}
