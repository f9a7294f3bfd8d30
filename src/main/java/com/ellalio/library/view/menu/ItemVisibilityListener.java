/*
 * Keeps an item visible during and after its opening move when skipDelay is set. Every move shares
 * one duration and a zero offset, so the highest index calls finishToggle(true) as they all end
 * together.
 */
package com.ellalio.library.view.menu;

import android.view.View;
import android.view.animation.Animation;

class ItemVisibilityListener implements Animation.AnimationListener {
    final OpenAnimationListener parent;
    private final View item;
    private final int itemIndex;

    ItemVisibilityListener(OpenAnimationListener parent, View item, int itemIndex) {
        this.parent = parent;
        this.item = item;
        this.itemIndex = itemIndex;
    }

    public void onAnimationStart(Animation animation) {
        // Setting it at start shows the item as soon as it begins moving.
        this.item.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
        this.item.setVisibility(View.VISIBLE);
        if (this.itemIndex == this.parent.menu.items.size() - 1) {
            this.parent.menu.finishToggle(true);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
