/*
 * Ends each item's close move by hiding it, and when the item with the largest delay lands, moves
 * the main button back to the bottom-right corner. MainButtonResetListener then calls
 * finishToggle(false).
 */
package com.ellalio.library.view.menu;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class CloseAnimationListener implements Animation.AnimationListener {
    final CircularMenu menu;
    private final int delay;
    private final View item;
    private final int menuHeight;
    private final int menuWidth;

    CloseAnimationListener(CircularMenu circularMenu, View item, int delay, int menuWidth, int menuHeight) {
        this.menu = circularMenu;
        this.item = item;
        this.delay = delay;
        this.menuWidth = menuWidth;
        this.menuHeight = menuHeight;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The item hides as soon as it reaches the center.
        this.item.setVisibility(View.GONE);
        // Only item 0 has delay size - 1, and it has the largest start offset, so the button moves
        // after the last item lands; with skipDelay every item ends together.
        if (this.delay == this.menu.items.size() - 1) {
            AnimationSet animSet = new AnimationSet(true);
            // Same top-left as the closed spot in layoutItems, using the size captured in close;
            // moveX and moveY turn it into an offset from the current layout position.
            float xOffset = this.menuWidth - this.menu.mainButton.getWidth() - this.menu.margin;
            float yOffset = this.menuHeight - this.menu.mainButton.getHeight() - this.menu.margin;
            float moveX = xOffset - this.menu.mainButton.getLeft();
            float moveY = yOffset - this.menu.mainButton.getTop();
            Animation anim = new TranslateAnimation(0.0f, moveX, 0.0f, moveY);
            anim.setStartOffset(0);
            anim.setDuration(this.menu.duration);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            animSet.addAnimation(anim);
            animSet.setFillAfter(true);
            animSet.setAnimationListener(new MainButtonResetListener(this));
            this.menu.mainButton.startAnimation(animSet);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
