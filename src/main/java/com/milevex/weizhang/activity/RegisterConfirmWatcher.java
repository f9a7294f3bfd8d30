/*
 * Binds the clear-icon behaviour to the confirm field on registration.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class RegisterConfirmWatcher extends ClearIconWatcher {

	RegisterConfirmWatcher(RegisterActivity activity) {
		super(activity.clearConfirmIcon);
	}
}
