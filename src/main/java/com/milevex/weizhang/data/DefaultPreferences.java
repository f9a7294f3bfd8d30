/*
 * Writes one boolean to the app's default preferences file, which is separate from the "weizhang"
 * file.
 */
package com.milevex.weizhang.data;

import android.preference.PreferenceManager;

import com.milevex.weizhang.application.CrashApplication;

/**
 * 写入应用的一个偏好设置
 */
public class DefaultPreferences {

	public static void putBoolean(String key, boolean value) {
		// Needs CrashApplication.onCreate to have run, because it supplies the context.
		PreferenceManager.getDefaultSharedPreferences(CrashApplication.getInstance()).edit()
				.putBoolean(key, value).commit();
	}
}
