/*
 * Ends a close: when the main button's move back to the corner finishes, finishToggle(false) runs
 * on the menu reached through the parent listener.
 */
package com.ellalio.library.view.menu;

import android.view.animation.Animation;

class MainButtonResetListener implements Animation.AnimationListener {
    final CloseAnimationListener parent;

    MainButtonResetListener(CloseAnimationListener parent) {
        this.parent = parent;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.parent.menu.finishToggle(false);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
