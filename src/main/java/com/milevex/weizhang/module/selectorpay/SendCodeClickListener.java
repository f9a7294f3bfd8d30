package com.milevex.weizhang.module.selectorpay;

import android.view.View;

class SendCodeClickListener implements android.view.View.OnClickListener {
    final S01_FastPay owner;

    SendCodeClickListener(S01_FastPay invoker) {
        this.owner = invoker;
    }

    /**
     * The image is made unclickable until the resend timer finishes, which prevents repeated
     * requests.
     */
    public void onClick(View v) {
        this.owner.ivConfirm.setClickable(false);
        this.owner.countDownTimer.start();
        this.owner.loadPayData();
    }
}
