/*
 * Receives each touch event a ParallaxScollListView gets, before the list handles it.
 */
package com.ellalio.library.view.animation;

import android.view.MotionEvent;

interface TouchListener {
	
	void handleTouch(MotionEvent ev);
	
}
