/*
 * Counts down the wait before another code can be requested. Each tick shows the whole seconds
 * left on sendCodeButton and keeps it unclickable, and onFinish restores the label and clicks.
 */
package com.milevex.weizhang.module.own;

import android.os.CountDownTimer;

class ForgetPwdCountDownTimer extends CountDownTimer {

	final O04_ForgetPwd forgetPwd;

	public ForgetPwdCountDownTimer(O04_ForgetPwd forgetPwd, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.forgetPwd = forgetPwd;
	}

	@Override
	public void onFinish() {
		forgetPwd.sendCodeButton.setText("获取验证码");
		forgetPwd.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 59,400 ms left shows as "59 s".
		forgetPwd.sendCodeButton.setText((millisUntilFinished / 1000) + " s");
		forgetPwd.sendCodeButton.setClickable(false);
	}

}
