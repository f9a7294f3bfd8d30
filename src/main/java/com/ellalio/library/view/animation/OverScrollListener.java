/*
 * Receives overScrollBy arguments; returning true makes ParallaxScollListView skip the platform
 * over-scroll.
 */
package com.ellalio.library.view.animation;

interface OverScrollListener {
	
	boolean onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
	
}
