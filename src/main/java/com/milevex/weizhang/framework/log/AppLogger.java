/*
 * Writes error-level entries to the Android log; a null tag or message is logged as the text
 * "null".
 */
package com.milevex.weizhang.framework.log;

import android.util.Log;

/**
 * 日志输出
 */
public class AppLogger {

	public static void error(String tag, String msg) {
		Log.e(String.valueOf(tag), String.valueOf(msg));
	}
}
