/*
 * Binds the clear-icon behaviour to the registration password field.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class RegisterPasswordWatcher extends ClearIconWatcher {

	RegisterPasswordWatcher(RegisterActivity activity) {
		super(activity.clearPasswordIcon);
	}
}
