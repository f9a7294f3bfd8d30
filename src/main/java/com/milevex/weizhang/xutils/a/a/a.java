package com.milevex.weizhang.xutils.a.a;

import android.preference.PreferenceManager;

import com.milevex.weizhang.application.CrashApplication;

/**
 * 写入应用的一个偏好设置
 */
public class a {

	public static void a(String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(CrashApplication.getInstance()).edit()
				.putBoolean(key, value).commit();
	}
}
