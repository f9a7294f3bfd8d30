/*
 * Gesture listener that turns a long rightward fling into a back action for a
 * BaseFragmentActivity. Only onFling acts. Every other callback does nothing and returns false
 * where a result is required.
 */
package com.milevex.weizhang.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class BaseFragmentActivitySwipeBackListener
        implements GestureDetector.OnGestureListener
{
    final BaseFragmentActivity activity;
    /**
     * Optional click handler for the back button. When it is set, a swipe runs it in place of
     * onBackPressed.
     */
    private final View.OnClickListener listener;
    private final ImageButton button;

    BaseFragmentActivitySwipeBackListener(BaseFragmentActivity activity, View.OnClickListener listener, ImageButton button)
    {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        int screenWidth = ((WindowManager)this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // With integer math on a 720-pixel-wide screen the threshold is 720*3/5 = 432. A fling
        // counts only if it moves more than 432 pixels right and less than 100 pixels up or down.
        boolean handled;
        // A mostly horizontal swipe to the right over 3/5 of the screen acts as "back"
        if ((Math.abs(e2.getY() - e1.getY()) < 100.0F) && (e2.getX() - e1.getX() > screenWidth * 3 / 5))
        {
            // The button is handed over as the clicked view, matching a real tap on it.
            if (this.listener != null)
                this.listener.onClick(this.button);
            else
                this.activity.onBackPressed();
            handled = true;
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }
}
