/*
 * Notified once when a drag or fling on a WheelView begins, and once after it settles on an item.
 */
package com.ellalio.library.view.wheelview;

/**
 * @category 滚轮开始和停止滚动的监听
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
