package com.milevex.weizhang.data;

import com.milevex.weizhang.R;

/**
 * 程序中按顺序使用的图片
 */
public class DrawableIds {

	/** 欢迎页的图片 */
	public static int[] iconIds = { R.drawable.welcome_page_1, R.drawable.welcome_page_2,
			R.drawable.welcome_page_3 };
}
