/*
 * Callback fired when XCSlideMenu opens (true) or closes (false).
 */
package com.milevex.weizhang.view;

/**
 * XCSlideMenu 打开(true)或关闭(false)时回调
 */
public interface VisibilityListener {

	void onMenuToggled(boolean open);
}
