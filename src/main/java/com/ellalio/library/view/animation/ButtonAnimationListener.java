/*
 * Animation callback that, when an animation ends, reports a click on the owning AnimationButton
 * through its clickListener, but only if notifyClick was set at construction and a listener is
 * present; start and repeat events do nothing.
 */
package com.ellalio.library.view.animation;

import android.view.animation.Animation;

class ButtonAnimationListener implements Animation.AnimationListener {
	
	final AnimationButton button;
	private final boolean notifyClick;
	
	ButtonAnimationListener(AnimationButton button, boolean notifyClick) {
		this.button = button;
		this.notifyClick = notifyClick;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if(button.clickListener != null && notifyClick) {
            button.clickListener.onClick(button);
        }
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
