/*
 * Horizontal row that reveals delete and share buttons by scrolling its own content sideways,
 * driven by the public handleTouchEvent. A press sizes the button area from hasDelete and
 * hasShare, stops any running scroll and reports state 1. Moves scroll with the finger within the
 * clamp range. A release either snaps open or closed through animateScrollTo, whose Scroller
 * computeScroll steps, or, for a negative offset, hands off to SlideScrollRunnable and
 * SlideHandler. Clicks come from the release path.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ellalio.library.handler.Restriction;
import com.ellalio.library.view.resource.ResourceLookup;

/**
 * QQ滑动效果组件
 */
public class SlideView extends LinearLayout {

    private boolean hasDelete;
    private boolean hasShare;

    /**
     * Width in dp of the button area when only one of delete or share is shown; both together use
     * 160 dp.
     */
    private final int menuWidth = 80;

    private View.OnClickListener clickListener;

    private SlideStateListener listener;

    private Context context;
    /**
     * Pixel width the content may scroll open; it is recomputed on every press and is 0 when no
     * button is shown.
     */
    private int scrollRange = 0;

    private Scroller scroller;

    private int lastX = 0;
    private int lastY = 0;

    // 判断滚动的标志
    private boolean touching;
    // 记录是否能够滑动
    private boolean canSlide = true;
    // 判断是否是点击动作
    private boolean clicked;

    private LinearLayout contentLayout;

    private int leftLimit = 0;
    
    int[] scrollPositions = {0, leftLimit, 0};

    /**
     * Created in the constructor, so it is bound to the constructing thread's Looper and lets the
     * background runnable scroll on that thread.
     */
    Handler handler;

    public SlideView(Context context) {
        super(context);
        hasShare = false;
        hasDelete = false;
        handler = new SlideHandler(this);
        initView();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasShare = false;
        hasDelete = false;
        handler = new SlideHandler(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
    	// When not allowed, scroller and context stay null; handleTouchEvent, animateScrollTo and
    	// computeScroll run the same check before using them.
    	if(!Restriction.isAllow(getContext())) return;
        this.context = this.getContext();
        scroller = new Scroller(context);
        setOrientation(LinearLayout.HORIZONTAL);
        View.inflate(context, ResourceLookup.getResourceId(context, "layout", "slide_view_merge"), this);
        contentLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(context, "id", "view_content"));
        scrollRange = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollRange, getResources().getDisplayMetrics()));
    }

    /**
     * 平滑滚动到指定位置
     */
    final void animateScrollTo(int targetX, int targetY) {
    	if(!Restriction.isAllow(getContext())) return;
        int sx = getScrollX();
        int dx = targetX - sx;
        // Three milliseconds per pixel, so closing from 320 px takes 960 ms; invalidate leads to
        // computeScroll, which advances the scroll.
        scroller.startScroll(sx, 0, dx, 0, Math.abs(dx) * 3);
        invalidate();
    }

    /**
     * 触摸事件
     *
     * @param ev
     */
    public void handleTouchEvent(MotionEvent ev) {
    	if(!Restriction.isAllow(getContext())) return;
        int nowX = (int) ev.getX();
        int nowY = (int) ev.getY();

        int scrollX = getScrollX();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clicked = true;
                touching = true;
                View deleteView = findViewById(ResourceLookup.getResourceId(context, "id", "delete"));
                LinearLayout viewLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(context, "id", "view_layout"));
                View shareView = findViewById(ResourceLookup.getResourceId(context, "id", "share"));
                if (hasShare && hasDelete) {
                    // 显示删除与分享
                    deleteView.setVisibility(View.VISIBLE);
                    shareView.setVisibility(View.VISIBLE);
                    scrollRange = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources()
                            .getDisplayMetrics()));
                } else if (hasDelete) {
                    deleteView.setVisibility(View.VISIBLE);
                    shareView.setVisibility(View.GONE);
                    scrollRange = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, menuWidth, getResources()
                            .getDisplayMetrics()));
                } else if (hasShare) {
                    deleteView.setVisibility(View.GONE);
                    shareView.setVisibility(View.VISIBLE);
                    scrollRange = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, menuWidth, getResources()
                            .getDisplayMetrics()));
                } else {
                    deleteView.setVisibility(View.GONE);
                    shareView.setVisibility(View.GONE);
                    scrollRange = 0;
                    canSlide = false;
                }
                viewLayout.setLayoutParams(new LayoutParams(scrollRange, LayoutParams.MATCH_PARENT));

                // A new press stops a snap in progress, so the finger takes over from the current
                // offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                if (listener != null) {
                    listener.onStateChanged(this, 1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    if (nowX > getLeft() && nowX < getRight() && nowY > getTop() && nowY < getBottom()) {
                        // 1. 首先判断可不可以滑动
                        if (canSlide) {
                            // Horizontal travel is doubled, so the test below skips moves where
                            // |dx| < |dy|. For example, dx 3 and dy 4 give 6 < 8 and are treated
                            // as vertical, while dx 5 and dy 4 give 10 against 8 and scroll.
                            int deltaX = (nowX - lastX) * 2;
                            int deltaY = nowY - lastY;
                            if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
                                break;
                            }
                            // Moving the finger left makes deltaX negative and raises scrollX.
                            // With scrollRange 320, scrollX 300 and a 15 px move left, the target
                            // of 330 is clamped to 320. With leftLimit at 0, the lower bound is 0.
                            int targetX = scrollX - deltaX;
                            if (deltaX != 0) {
                                if (targetX < -leftLimit) {
                                    targetX = -leftLimit;
                                } else if (targetX > scrollRange) {
                                    targetX = scrollRange;
                                }
                                this.scrollTo(targetX, 0);
                            }
                            // Sliding more than 10 px open turns the gesture into a slide, so the
                            // release won't count as a click.
                            if (targetX > 10) {
                                clicked = false;
                            }
                        }
                        break;
                    }
                }
                // 未按住或手指移出范围时，按松开处理
            // 手指松开的时候
            case MotionEvent.ACTION_UP:
                if (touching) {
                    int targetX = 0;
                    if (scrollX < 0) {
                        // A negative offset is walked back through scrollPositions on a separate
                        // thread; targetX stays 0 here, so state 0 is reported.
                        new Thread(new SlideScrollRunnable(this)).start();
                    } else {
                        // Snaps open past half the range: with 160 px, an offset of 100 opens to
                        // 160 and 60 closes to 0.
                        if (scrollX - 0.5 * scrollRange > 0) {
                            targetX = scrollRange;
                        } else {
                            targetX = 0;
                        }
                        animateScrollTo(targetX, 0);
                    }
                    if (listener != null) {
                        listener.onStateChanged(this, targetX != 0 ? 2 : 0);
                    }
                    if (nowX > getLeft() && nowX < getRight() && nowY > getTop() && nowY < getBottom()) {
                        // A click needs the release to land inside the bounds, no slide past 10
                        // px, and a closed result.
                        if (clickListener != null && clicked && targetX == 0) {
                            clickListener.onClick(this);
                        }
                    }
                    touching = false;
                }
                break;
            default:
                break;
        }
        // Saved on every event, presses included, so the first move is measured from the
        // touch-down point.
        lastX = nowX;
        lastY = nowY;
    }

    @Override
    public void computeScroll() {
    	if(!Restriction.isAllow(getContext())) return;
        // Each frame moves to the Scroller's current point and asks for another frame until the
        // Scroller reports it is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
    	if(!Restriction.isAllow(getContext())) return;
        // Kept for handleTouchEvent instead of being handed to View, so clicks come only from the
        // release logic; when not allowed, the listener is dropped.
        clickListener = l;
    }
}
