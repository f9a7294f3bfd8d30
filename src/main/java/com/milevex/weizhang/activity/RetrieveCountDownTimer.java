/*
 * Countdown bound to the recovery screen's send-code button. The caller supplies the duration and
 * the tick interval.
 */
package com.milevex.weizhang.activity;

/**
 * 验证码发送后的倒计时：期间不能再次获取
 */
class RetrieveCountDownTimer extends SendCodeCountDownTimer {

	RetrieveCountDownTimer(RetrieveActivity activity, long millisInFuture, long countDownInterval) {
		super(activity.sendCodeButton, millisInFuture, countDownInterval);
	}
}
