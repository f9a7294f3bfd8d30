/*
 * Binds the clear-icon behaviour to the plate-number field's icon.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class PlateNumberWatcher extends ClearIconWatcher {

	PlateNumberWatcher(RegisterCarActivity activity) {
		super(activity.clearPlateIcon);
	}
}
