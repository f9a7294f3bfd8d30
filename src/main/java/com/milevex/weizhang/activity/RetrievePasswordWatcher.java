/*
 * Binds the clear-icon behaviour to the recovery password field.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class RetrievePasswordWatcher extends ClearIconWatcher {

	RetrievePasswordWatcher(RetrieveActivity activity) {
		super(activity.clearPasswordIcon);
	}
}
