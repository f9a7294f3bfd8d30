/*
 * Animation that moves a view's layout height from its height at construction time to
 * targetHeight, setting the height and requesting layout on every frame.
 */
package com.ellalio.library.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ParallaxAnimation extends Animation {

    View view;
    int targetHeight;
    int startHeight;
    int heightDelta;
    
    final ParallaxScollListView listView;

    protected ParallaxAnimation(ParallaxScollListView listView, View view, int targetHeight) {
        super();
        this.listView = listView;
        this.view = view;
        this.targetHeight = targetHeight;
        this.startHeight = view.getHeight();
        heightDelta = this.targetHeight - this.startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For start 400 and target 200, delta is -200, so at time 0.5 the height is 200 + 100 =
        // 300, and at time 1 it is exactly 200.
        int newHeight = (int) (targetHeight - heightDelta * (1 - interpolatedTime));
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }
}
