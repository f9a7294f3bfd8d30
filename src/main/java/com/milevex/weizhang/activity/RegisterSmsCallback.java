/*
 * Starts the registration timer on success. The timer must exist before construction.
 */
package com.milevex.weizhang.activity;

/**
 * 获取短信验证码（01Q05）的应答：成功后开始倒计时
 */
class RegisterSmsCallback extends SmsCodeCallback {

	RegisterSmsCallback(RegisterActivity activity) {
		super(activity, activity.countDownTimer);
	}
}
