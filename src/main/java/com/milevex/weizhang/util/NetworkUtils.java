/*
 * Checks network connectivity and validates input formats for phone numbers, names, QQ numbers and
 * email. Each check is a whole-string regex match or a library call.
 */
package com.milevex.weizhang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellalio.library.methods.util.MethodsUtil;

import java.util.regex.Pattern;

/**
 * 网络状态和输入格式的检查
 */
public class NetworkUtils {

	private static final NetworkUtils instance = new NetworkUtils();

	public static NetworkUtils getInstance() {
		return instance;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when there is no ConnectivityManager or no active network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 11 位手机号 */
	public boolean isMobileNumber(String text) {
		return new MethodsUtil().checkPhoneNumber(text);
	}

	/** 两个及以上汉字 */
	public boolean isChineseName(String text) {
		// Requires at least two CJK characters or middle dots. A single character fails. A null
		// text throws from Pattern.matches.
		return Pattern.matches("[\\u4e00-\\u9fa5·]{2,}", text);
	}

	/** 手机号或固定电话 */
	public boolean isPhone(String text) {
		// A landline number is an optional area code (0 plus 2–3 digits, then an optional hyphen)
		// followed by 7–8 digits. For example, "010-12345678" and "12345678" both pass.
		return isMobileNumber(text) || Pattern.matches("(0\\d{2,3}-?)?\\d{7,8}", text);
	}

	public boolean isQq(String text) {
		// Accepts 5 to 11 digits with no leading zero; for example, "10000" passes and "01234"
		// fails.
		return Pattern.matches("[1-9]\\d{4,10}", text);
	}

	public boolean isEmail(String text) {
		return Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", text);
	}
}
