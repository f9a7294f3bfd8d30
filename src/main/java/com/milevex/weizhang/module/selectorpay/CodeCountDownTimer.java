/*
 * Drives the send-code button of S11_BindLicense. Each tick shows the whole seconds left and keeps
 * the button unclickable; on finish it restores "获取验证码" and re-enables the button.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final S11_BindLicense activity;

	public CodeCountDownTimer(S11_BindLicense activity,
			long millisInFuture, long countDownInterval) {
		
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
		// Integer division truncates, e.g. 59400 ms shows "59 s".
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + " s");
		activity.sendCodeButton.setClickable(false);
	}
}
