/*
 * Binds the clear-icon behaviour to the licence field's icon.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标
 */
class LicenseNumberWatcher extends ClearIconWatcher {

	LicenseNumberWatcher(RegisterCarActivity activity) {
		super(activity.clearLicenseIcon);
	}
}
