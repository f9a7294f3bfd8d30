package com.milevex.weizhang.xutils.a.a;

import android.content.Context;

/**
 * dp 换算为像素
 */
public class b {

	public static int a(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
