/*
 * ListView with a stretchy header image. overScrollBy first offers each step to
 * ParallaxOverScrollListener, which resizes headerImage between minHeight and maxHeight. On
 * release, onTouchEvent lets ParallaxTouchHandler animate the header back to minHeight.
 * onScrollChanged shrinks the header as its parent scrolls off the top. All three paths read
 * headerImage, minHeight and maxHeight, so those must be set before the list is touched or
 * scrolled.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ellalio.library.methods.util.MethodsUtil;

public class ParallaxScollListView extends ListView{

	    ImageView headerImage;
	    int maxHeight = -1;
	    int minHeight = -1;

	    private OverScrollListener overScrollListener = new ParallaxOverScrollListener(this);
	    private TouchListener touchListener = new ParallaxTouchHandler(this);
	    
	    private int defaultHeight = 0;

	    public ParallaxScollListView(Context context) {
	        super(context);
	        initDimensions(context);
	    }

	    public ParallaxScollListView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        initDimensions(context);
	    }

	    public ParallaxScollListView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        initDimensions(context);
	    }


	    public void initDimensions(Context context) {
	    	defaultHeight = new MethodsUtil().roundDIP(context, 150);
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent ev) {
	        touchListener.handleTouch(ev);
	        return super.onTouchEvent(ev);
	    }

	    @Override
	    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
	        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);

	        final View parent = (View) headerImage.getParent();

	        // With padding 0, a parent top of -30 and a 300 px header, the header shrinks to 270
	        // (never below minHeight), and the parent is laid out back at top 0.
	        if(parent.getTop() < getPaddingTop() && headerImage.getHeight() > minHeight) {
	            headerImage.getLayoutParams().height = Math.max(headerImage.getHeight() - (getPaddingTop() - parent.getTop()),
	                    minHeight);
	            parent.layout(parent.getLeft(), 0, parent.getRight(), parent.getHeight());
	            headerImage.requestLayout();
	        }
	    }

	    @Override
	    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
	        // Short-circuits: super runs only when the listener did not consume the step.
	        return overScrollListener.onOverScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent) ||
	                super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	    }
}
