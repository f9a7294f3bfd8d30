/*
 * Runs when the main button reaches the center during open and sends the items out to the ring
 * around the center captured in open. With skipDelay every item moves at once under an
 * ItemVisibilityListener; otherwise showItem(0) starts the one-at-a-time chain.
 */
package com.ellalio.library.view.menu;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;

class OpenAnimationListener implements Animation.AnimationListener {
    private final int centerX;
    private final int centerY;
    final CircularMenu menu;

    OpenAnimationListener(CircularMenu menu, int centerX, int centerY) {
        this.menu = menu;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Animate all items at once when delays are skipped, otherwise one by one
        if (menu.skipDelay == true) {
            for (int i = 0; i < menu.items.size(); i++) {
                View item = menu.items.get(i);
                // Uses radius and angleStep from the last layout, so items land where layoutItems
                // places open items.
                Rect frame = menu.calculateItemRect(centerX, centerY, menu.radius, menu.startAngle + i * menu.angleStep, item.getWidth(), item.getHeight());
                int xOffset = frame.left - item.getLeft();
                int yOffset = frame.top - item.getTop();
                long startOffset = menu.duration * i / 2;
                if (menu.skipDelay == true) {
                    startOffset = 0;
                } else if (startOffset != 0) {
                    startOffset -= menu.duration / 4;
                }
                Animation anim = menu.createMoveAnimation(0, xOffset, 0, yOffset, startOffset, menu.duration / 2);
                // Holds each item on the ring until finishToggle clears it and layoutItems places
                // it there.
                anim.setFillAfter(true);
                anim.setAnimationListener(new ItemVisibilityListener(this, item, i));
                item.startAnimation(anim);
            }
            return;
        }
        menu.showItem(0);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
