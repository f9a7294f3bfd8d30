/*
 * Phone check for registration: passing false shows a toast on non-"00" codes.
 */
package com.milevex.weizhang.activity;

/**
 * 手机号检查（01W01）的应答："00" 为未注册；已注册时提示
 */
class RegisterCheckCallback extends PhoneCheckCallback {

	RegisterCheckCallback(RegisterActivity activity) {
		super(activity, false);
	}
}
