/*
 * On finger release, animates the list's header image back to minHeight over 300 ms whenever its
 * height is at least minHeight; the integer test minHeight - 1 < height means height >= minHeight.
 */
package com.ellalio.library.view.animation;

import android.view.MotionEvent;

class ParallaxTouchHandler implements TouchListener {

	final ParallaxScollListView listView;
	
	ParallaxTouchHandler(ParallaxScollListView listView) {
		this.listView = listView;
	}

	@Override
	public void handleTouch(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_UP && listView.minHeight - 1 < listView.headerImage.getHeight()){
            ParallaxAnimation animation = new ParallaxAnimation(listView, listView.headerImage, listView.minHeight);
            animation.setDuration(300);
            listView.headerImage.startAnimation(animation);
        }
	}
	
}
