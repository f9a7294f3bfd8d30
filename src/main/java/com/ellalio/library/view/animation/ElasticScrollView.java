/*
 * ScrollView whose first child can be dragged past the top or bottom edge and springs back on
 * release. onFinishInflate caches the child. While isAtEdge holds, onTouchEvent moves the child by
 * re-laying it out and saves its resting bounds in originalRect. On release, a 200 ms
 * TranslateAnimation slides it back. When allowed, each touch also reaches ScrollView.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.ellalio.library.handler.Restriction;

/**
 * 仿Ios回弹效果的ScrollView
 */
public class ElasticScrollView extends ScrollView{

    private View contentView;
    private float lastY;
    /**
     * Empty means the child sits at its resting position; it is filled on the first edge move of a
     * drag and emptied on release.
     */
    private Rect originalRect = new Rect();
    /**
     * Makes the first MOVE of each gesture seed lastY, so that move yields a delta of 0 instead of
     * jumping from the previous gesture's last point.
     */
    private boolean firstMove = true;

    public ElasticScrollView(Context context) {
        super(context);
        if(!Restriction.isAllow(getContext())) return;
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!Restriction.isAllow(getContext())) return;
    }

    
    //判断是否滚动到顶部或底部
    public boolean isAtEdge(MotionEvent ev) {
    	if(!Restriction.isAllow(getContext())) return false;
    	// For a child measured at 1500 px in a 1000 px view, max is 500, so scrollY 0 or 500
    	// counts as an edge.
    	int max = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        if(scrollY == 0 || scrollY == max) {
            return true;
        }else {
            return false;
        }
    }
    
    @Override
    protected void onFinishInflate() {
    	if(!Restriction.isAllow(getContext())) return;
    	if(getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
    	if(!Restriction.isAllow(getContext())) return false;
        if(contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(!originalRect.isEmpty()) {
                    // Runs from the current displacement back to 0, while the layout call below
                    // puts the child's real position back at once, so the animation hides the
                    // jump.
                    TranslateAnimation animation = new TranslateAnimation(0f,0f,contentView.getTop() - originalRect.top,0f);
                    animation.setDuration(200);
                    contentView.startAnimation(animation);
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    originalRect.setEmpty();
                }
                firstMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if(firstMove) {
                    this.lastY = ev.getY();
                    firstMove = false;
                }
                float nowY = ev.getY();
                // Positive when the finger moves up; shifting top and bottom by -deltaY makes the
                // child follow the finger.
                int deltaY = (int) (lastY - nowY);
                lastY = nowY;
                //若滚动到顶部或底部，随手指移动contentView
                if(isAtEdge(ev)) {
                    if(originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }
                    contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY, contentView.getRight(), contentView.getBottom() - deltaY);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
