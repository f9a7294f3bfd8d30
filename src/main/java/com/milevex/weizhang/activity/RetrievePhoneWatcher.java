/*
 * Phone watcher for recovery, using clearNameIcon and the activity's checkPhoneRegistered.
 */
package com.milevex.weizhang.activity;

/**
 * 有内容时显示清空图标；输完手机号后查询是否已注册
 */
class RetrievePhoneWatcher extends PhoneNumberWatcher {

	RetrievePhoneWatcher(RetrieveActivity activity) {
		super(activity.clearNameIcon, activity::checkPhoneRegistered);
	}
}
