/*
 * ListView that softens vertical over-scroll. Each constructor works out an over-scroll limit of
 * 200 dp in pixels. overScrollBy then halves the incoming vertical step and passes that limit to
 * the platform in place of the one it was given.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ellalio.library.handler.Restriction;

public class ElasticListView extends ListView {

    private int maxOverScroll;

    private Context context;

    public ElasticListView(Context context) {
        super(context);
        this.context = context;
        initOverScroll();
    }

    public ElasticListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initOverScroll();
    }

    public ElasticListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initOverScroll();
    }

    /**
     * With density 2.0 the limit is 400 px; if Restriction.isAllow fails here, maxOverScroll stays
     * 0.
     */
    private void initOverScroll() {
        if(Restriction.isAllow(getContext())) {
            int maxDpOverscroll = 200;
            final float density = context.getResources().getDisplayMetrics().density;
            maxOverScroll = (int) (maxDpOverscroll * density);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // When not allowed, no over-scroll is reported and the platform logic is never reached.
        if(!Restriction.isAllow(getContext())) return false;
        // Halving turns a step of 7 into 3, but a step of 1 or -1 would truncate to 0, so the raw
        // step is kept in that case and the list doesn't stall.
        return super.overScrollBy(deltaX, (int) (deltaY * 0.5f) == 0 ? deltaY : (int) (deltaY * 0.5f), scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScroll, isTouchEvent);
    }
}
