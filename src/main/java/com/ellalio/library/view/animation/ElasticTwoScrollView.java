/*
 * Same drag-past-edge and spring-back behaviour as ElasticScrollView, but the child moves a
 * quarter as far as the finger. The touch logic sits in the public handleTouch, so it can also be
 * driven from outside. onTouchEvent forwards each event there once onFinishInflate has cached the
 * first child, then lets ScrollView handle it.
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

public class ElasticTwoScrollView extends ScrollView {
	
	private View contentView;
    private float lastY;
    private Rect originalRect = new Rect();
    private boolean firstMove = true;

    public ElasticTwoScrollView(Context context) {
        super(context);
        if(Restriction.isAllow(getContext())) initView(context);
    }

    public ElasticTwoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(Restriction.isAllow(getContext())) initView(context);
    }
    
    private void initView(Context context) {
    }
    
    //处理滚动事件
    public void handleTouch(MotionEvent ev) {
    	if(!Restriction.isAllow(getContext())) return;
    	switch (ev.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if(!originalRect.isEmpty()) {
                // Starts at the current offset and glides to 0 in 200 ms, while the layout call
                // below snaps the real bounds back to the recorded ones.
                TranslateAnimation animation = new TranslateAnimation(0f, 0f, contentView.getTop() - originalRect.top, 0f);
                animation.setDuration(200);
                contentView.startAnimation(animation);
                contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                originalRect.setEmpty();
            }
            firstMove = true;
            break;
        case MotionEvent.ACTION_MOVE:
            if(firstMove) {
                lastY = ev.getY();
                firstMove = false;
            }
            float nowY = ev.getY();
            // The cast happens before the division, so 10.7 px of travel gives 10 / 4 = 2, and any
            // travel under 4 px in either direction gives 0.
            int deltaY = (int) (lastY - nowY) / 4;
            lastY = nowY;
            //若滚动到顶部或底部，随手指移动contentView
            if(isAtEdge()) {
                // The first edge move of a drag only records the resting bounds; movement starts
                // with the next move.
                if(originalRect.isEmpty()) {
                    originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                }else {
                	int top = contentView.getTop() - deltaY;
                    int bottom = contentView.getBottom() - deltaY;
                	contentView.layout(contentView.getLeft(), top, contentView.getRight(), bottom);
                }
            }
            break;
        default:
            break;
    }
    }
    
    //判断是否滚动到顶部或底部
    public boolean isAtEdge() {
    	if(!Restriction.isAllow(getContext())) return false;
    	// An edge is scroll position 0 or child height minus view height.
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
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }
}
