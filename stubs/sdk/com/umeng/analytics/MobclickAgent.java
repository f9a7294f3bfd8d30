package com.umeng.analytics;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Umeng analytics SDK (not the SDK): it sends nothing and only keeps what it
 * was told, the screens in a session and the pages that are open.
 */
public class MobclickAgent {
	private static final Set<String> sessions = new LinkedHashSet<String>();
	private static final Set<String> pages = new LinkedHashSet<String>();

	public static synchronized void onResume(Context context) {
		sessions.add(context.getClass().getName());
	}

	public static synchronized void onPause(Context context) {
		sessions.remove(context.getClass().getName());
	}

	public static synchronized void onPageStart(String page) {
		pages.add(page);
	}

	public static synchronized void onPageEnd(String page) {
		pages.remove(page);
	}
}
