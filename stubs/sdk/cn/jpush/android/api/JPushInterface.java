package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

/**
 * Stand-in for the JPush push SDK (not the SDK): no push service is reached; it keeps the alias
 * that it is given and answers the callback with code 0.
 */
public class JPushInterface {
	private static String alias;

	public static void init(Context context) {
	}

	public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
		// Answers at once and always with 0, while JPush answers asynchronously with the server's
		// result.
		alias = newAlias;
		if (callback != null) {
			callback.gotResult(0, alias, Collections.<String>emptySet());
		}
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
