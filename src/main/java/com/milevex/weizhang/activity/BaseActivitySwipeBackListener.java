package com.milevex.weizhang.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * Turns a right swipe into a back action on a BaseActivity.
 */
class BaseActivitySwipeBackListener
        implements GestureDetector.OnGestureListener
{
    final BaseActivity activity;
    private final View.OnClickListener listener;
    private final ImageButton button;

    /**
     * The listener may be null; the swipe then falls back to onBackPressed.
     */
    BaseActivitySwipeBackListener(BaseActivity paramBaseActivity, View.OnClickListener paramOnClickListener, ImageButton paramImageButton)
    {
        this.activity = paramBaseActivity;
        this.listener = paramOnClickListener;
        this.button = paramImageButton;
    }

    @Override
    public boolean onDown(MotionEvent paramMotionEvent)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
    {
        // Screen width in pixels; the swipe must travel more than 3/5 of it, e.g. more than 432 on
        // a 720-wide screen.
        int i = ((WindowManager)this.activity.getSystemService("window")).getDefaultDisplay().getWidth();
        boolean bool;
        // A mostly horizontal swipe to the right over 3/5 of the screen acts as "back"
        if ((Math.abs(paramMotionEvent2.getY() - paramMotionEvent1.getY()) < 100.0F) && (paramMotionEvent2.getX() - paramMotionEvent1.getX() > i * 3 / 5))
        {
            // A supplied listener gets the back button as its view, so a swipe behaves like
            // tapping that button.
            if (this.listener != null)
                this.listener.onClick(this.button);
            else
                this.activity.onBackPressed();
            // True marks the fling as handled.
            bool = true;
        }
        else
        {
            bool = false;
        }
        return bool;
    }

    @Override
    public void onLongPress(MotionEvent paramMotionEvent)
    {
    }

    @Override
    public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent paramMotionEvent)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent)
    {
        return false;
    }
}
