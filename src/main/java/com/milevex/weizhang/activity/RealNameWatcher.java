/*
 * Binds the clear-icon behaviour to the real-name field's icon.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class RealNameWatcher extends ClearIconWatcher {

	RealNameWatcher(RegisterCarActivity activity) {
		super(activity.clearRealNameIcon);
	}
}
