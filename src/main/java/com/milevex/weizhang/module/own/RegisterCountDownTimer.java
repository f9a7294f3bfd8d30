/*
 * Runs the same countdown as the reset screen, but on the registration screen's sendCodeButton.
 * Each tick shows the whole seconds left and blocks clicks, and onFinish restores the label and
 * clickability.
 */
package com.milevex.weizhang.module.own;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {

	final O03_Regiest register;

	public RegisterCountDownTimer(O03_Regiest register, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.register = register;
	}

	@Override
	public void onFinish() {
		register.sendCodeButton.setText("获取验证码");
		register.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// For example, 30,000 ms remaining shows "30 s" and 900 ms shows "0 s".
		register.sendCodeButton.setText((millisUntilFinished / 1000) + " s");
		register.sendCodeButton.setClickable(false);
	}

}
