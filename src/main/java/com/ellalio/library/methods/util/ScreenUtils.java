/*
 * Reports the screen width in pixels from the context's display metrics.
 */
package com.ellalio.library.methods.util;

import android.content.Context;

/**
 * @category 屏幕尺寸
 */
public class ScreenUtils {

	/** 屏幕宽度(px) */
	public int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
