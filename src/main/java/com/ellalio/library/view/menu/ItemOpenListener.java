/*
 * Chains the staggered opening: when item idx finishes moving out, showItem starts the next item,
 * and after the last one finishToggle(true) marks the menu open.
 */
package com.ellalio.library.view.menu;

import android.view.animation.Animation;

class ItemOpenListener implements Animation.AnimationListener {
    final CircularMenu menu;
    private final int idx;

    ItemOpenListener(CircularMenu menu, int idx) {
        this.menu = menu;
        this.idx = idx;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        if (this.idx == this.menu.items.size() - 1) {
            this.menu.finishToggle(true);
        } else {
            this.menu.showItem(this.idx + 1);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
