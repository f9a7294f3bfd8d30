/*
 * Binds the clear-icon behaviour to the confirm field on recovery.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class RetrieveConfirmWatcher extends ClearIconWatcher {

	RetrieveConfirmWatcher(RetrieveActivity activity) {
		super(activity.clearConfirmIcon);
	}
}
