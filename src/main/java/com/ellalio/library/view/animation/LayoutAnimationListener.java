/*
 * Animation callback that, when an animation ends, reports a click on the owning
 * AnimationLinearLayout through its clickListener, but only if notifyClick was set at construction
 * and a listener is present; start and repeat events are ignored.
 */
package com.ellalio.library.view.animation;

import android.view.animation.Animation;

class LayoutAnimationListener implements Animation.AnimationListener {

	final AnimationLinearLayout layout;
	private final boolean notifyClick;
	
	LayoutAnimationListener(AnimationLinearLayout layout, boolean notifyClick) {
		this.layout = layout;
		this.notifyClick = notifyClick;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if(layout.clickListener != null && notifyClick) {
            layout.clickListener.onClick(layout);
        }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
