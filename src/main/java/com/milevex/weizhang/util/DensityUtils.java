package com.milevex.weizhang.util;

import android.content.Context;

/**
 * dp 换算为像素
 */
public class DensityUtils {

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
