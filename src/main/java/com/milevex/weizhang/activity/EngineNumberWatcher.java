/*
 * Binds the clear-icon behaviour to the engine-number field's icon.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class EngineNumberWatcher extends ClearIconWatcher {

	EngineNumberWatcher(RegisterCarActivity activity) {
		super(activity.clearEngineIcon);
	}
}
