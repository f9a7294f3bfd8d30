package com.milevex.weizhang.activity;

import android.os.CountDownTimer;

/**
 * 验证码发送后的倒计时：期间不能再次获取
 */
class RetrieveCountDownTimer extends CountDownTimer {
	final RetrieveActivity activity;

	RetrieveCountDownTimer(RetrieveActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("获取验证码");
		activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + " s");
		activity.sendCodeButton.setClickable(false);
	}
}
