package com.milevex.weizhang.module.selectorpay;

import android.view.View;

/**
 * Reloads the search captcha; the image stays unclickable until the countdown ends.
 */
class SearchClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    SearchClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.ivSearch.setClickable(false);
        owner.countDownTimer.start();
        owner.loadData();
    }
}
