/*
 * Reads the installed package's version name and version code.
 */
package com.milevex.weizhang.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 当前安装的版本
 */
public class AppUtil {

	private static PackageInfo packageInfo(Context context) {
		try {
			// Flags 0 request no extra package details beyond the basic ones.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Failing to find the app's own package is turned into an unchecked exception, so
			// callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	/** 版本名称, 如 1.0 */
	public static String getVersionName(Context context) {
		return packageInfo(context).versionName;
	}

	/** 版本号 */
	public static int getVersionCode(Context context) {
		return packageInfo(context).versionCode;
	}
}
