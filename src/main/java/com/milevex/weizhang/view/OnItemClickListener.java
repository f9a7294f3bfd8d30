/*
 * Callback for a tap on HotViewPager; it carries no page index.
 */
package com.milevex.weizhang.view;

/**
 * HotViewPager 的页面点击监听
 */
public interface OnItemClickListener {

	void onItemClick();
}
