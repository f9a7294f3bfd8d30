/*
 * Phone check for recovery: passing true shows a toast when the code is "00".
 */
package com.milevex.weizhang.activity;

/**
 * 手机号检查（01W01）的应答："00" 为未注册，不能找回密码时提示
 */
class RetrieveCheckCallback extends PhoneCheckCallback {

	RetrieveCheckCallback(RetrieveActivity activity) {
		super(activity, true);
	}
}
