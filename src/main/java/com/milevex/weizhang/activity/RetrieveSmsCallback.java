/*
 * Starts the recovery timer on success. The timer must exist before construction.
 */
package com.milevex.weizhang.activity;

/**
 * 获取短信验证码（01Q05）的应答：成功后开始倒计时
 */
class RetrieveSmsCallback extends SmsCodeCallback {

	RetrieveSmsCallback(RetrieveActivity activity) {
		super(activity, activity.countDownTimer);
	}
}
