/*
 * Countdown that shows the remaining seconds on the send-code button and locks it, then restores
 * the button at the end.
 */
package com.milevex.weizhang.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码发送后的倒计时：期间不能再次获取
 */
class SendCodeCountDownTimer extends CountDownTimer {
	private final TextView sendCodeButton;

	SendCodeCountDownTimer(TextView sendCodeButton, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.sendCodeButton = sendCodeButton;
	}

	@Override
	public void onFinish() {
		sendCodeButton.setText("获取验证码");
		// The button becomes clickable again only here, after the last tick.
		sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59999 ms left shows as "59 s".
		sendCodeButton.setText(millisUntilFinished / 1000 + " s");
		sendCodeButton.setClickable(false);
	}
}
