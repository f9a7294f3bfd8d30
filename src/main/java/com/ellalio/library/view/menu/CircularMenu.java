/*
 * A RelativeLayout that keeps one main button and a set of action views placed evenly on a ring
 * around its center, and animates between two states. Closed puts the button at the bottom-right
 * with the items hidden at the center; open puts the button at the center with the items on the
 * ring. onLayout calls layoutItems, which places the views for the current opened flag and wires
 * the button to ToggleClickListener. open and close only start animations; listener classes then
 * chain the later steps and end in finishToggle, which flips opened and lays out again.
 */
package com.ellalio.library.view.menu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ellalio.library.handler.Restriction;
import com.ellalio.library.methods.util.MethodsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形菜单
 */
public class CircularMenu extends RelativeLayout {

    /**
     * Holds the action views, laid out on the ring around the main button.
     */
    List<View> items = new ArrayList<>();
    /**
     * open, close and finishToggle do nothing while this is null or items is empty.
     */
    View mainButton;
    /**
     * Set by finishToggle once an animation ends, or forced to false in layoutItems when there is
     * no main button.
     */
    boolean opened = false;
    /**
     * Ring radius; init passes the default through roundDIP, and layoutItems may shrink it for
     * good so the ring fits.
     */
    float radius = 160;
    /**
     * #AARRGGBB strings for Color.parseColor: partly transparent black while open, fully
     * transparent while closed.
     */
    private String openBackground = "#50000000";
    private String closedBackground = "#00000000";
    /**
     * Degrees between neighbouring items; set only in layoutItems, so open and close use the value
     * from the last layout pass.
     */
    float angleStep;
    /**
     * Milliseconds for main-button moves and rotation; each item move takes half of it.
     */
    int duration = 500;
    /**
     * Screen y grows downward, so 270 degrees puts the first item straight above the center.
     */
    float startAngle = 270;
    boolean skipDelay = false;
    float margin = 10;
    private MenuStateListener stateListener;
    private Context context;
    /**
     * True from open or close until finishToggle; it blocks new toggles and keeps layoutItems from
     * resetting color, visibility and rotation mid-animation.
     */
    private boolean animating;


    public CircularMenu(Context context) {
        super(context);
        init(context);
    }

    public CircularMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Centers an item-sized rectangle on the point at the given angle and radius from the center;
     * casts truncate. Example: center (200,300), radius 100, angle 0 gives point (300,300), so a
     * 40x40 item gets Rect(280,280,320,320).
     */
    Rect calculateItemRect(int centerX, int centerY, float radius, float angle, float itemWidth, float itemHeight) {
        double x = centerX + radius * Math.cos(Math.toRadians(angle));
        double y = centerY + radius * Math.sin(Math.toRadians(angle));
        return new Rect((int) (x - itemWidth / 2),
                (int) (y - itemHeight / 2),
                (int) (x + itemWidth / 2),
                (int) (y + itemHeight / 2));
    }

    /**
     * TranslateAnimation values are offsets from the view's current layout position, not absolute
     * coordinates.
     */
    Animation createMoveAnimation(float xFrom, float xTo, float yFrom, float yTo, long startOffset, long duration) {
        Animation anim = new TranslateAnimation(xFrom, xTo, yFrom, yTo);
        anim.setStartOffset(startOffset);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        return anim;
    }

    /**
     * Runs on every layout pass, including the one finishToggle requests; nothing is placed when
     * Restriction.isAllow returns false.
     */
    private void layoutItems(float startAngle) {
        if (!Restriction.isAllow(getContext()))
            return;

        int w = getWidth();
        int h = getHeight();
        int centerX = w / 2;
        int centerY = h / 2;

        // Layout central button
        if (mainButton != null) {
            // Background
            if (opened) {
                if (!animating) {
                    setBackgroundColor(Color.parseColor(openBackground));
                }
                mainButton.layout((int) (centerX - mainButton.getWidth() / 2f),
                        (int) (centerY - mainButton.getHeight() / 2f),
                        (int) (centerX + mainButton.getWidth() / 2f),
                        (int) (centerY + mainButton.getHeight() / 2f));
                // Each layout pass while open and idle starts this 0 to -45 degree rotation again;
                // close runs the reverse.
                if (!animating) {
                    ObjectAnimator rotation = ObjectAnimator.ofFloat(mainButton, "rotation", 0f, -45f);
                    rotation.setDuration(duration).start();
                }
            } else {
                if (!animating) {
                    setBackgroundColor(Color.parseColor(closedBackground));
                }
                // Closed spot, margin away from the right and bottom edges; CloseAnimationListener
                // moves the button back to this same spot.
                mainButton.layout((int) (w - mainButton.getWidth() - margin),
                        (int) (h - mainButton.getHeight() - margin),
                        (int) (w - margin),
                        (int) (h - margin));
            }

            // Layout actions
            if (items.size() > 0) {
                // Resize if it's too big for the screen
                if (radius > centerX - mainButton.getWidth() || radius > centerY - mainButton.getHeight()) {
                    // Example: a 400x800 layout with a 56x56 button has centerX 200, so 160
                    // exceeds 200-56 = 144; width is below height, so radius becomes 144.
                    if (w >= h) {
                        radius = centerY - mainButton.getHeight();
                    } else {
                        radius = centerX - mainButton.getWidth();
                    }
                }
                // Closed items collapse onto the center, which is where the opening moves start
                // from.
                float r = opened ? radius : 0;

                // Calculate actions positions and layout them
                if (items.size() != 0) {
                    // Example: four items give 90 degrees, so from 270 they sit at 270, 360, 450
                    // and 540: top, right, bottom, left.
                    angleStep = 360f / items.size();
                } else {
                    angleStep = 360;
                }
                for (View item : items) {
                    Rect frame = calculateItemRect(centerX, centerY, r, startAngle, item.getWidth(), item.getHeight());
                    startAngle += angleStep;
                    item.layout(frame.left, frame.top, frame.right, frame.bottom);
                    if (!animating) {
                        if (opened) {
                            item.setVisibility(View.VISIBLE);
                        } else {
                            item.setVisibility(View.GONE);
                        }
                    }
                }

                // Clicking the central button toggles the menu
                mainButton.setOnClickListener(new ToggleClickListener(this));
            }
        } else {
            // Background status
            setBackgroundColor(Color.parseColor(closedBackground));
            opened = false;
        }
    }

    /**
     * Moves item idx from the center to its ring spot over half the duration and holds it there;
     * its ItemOpenListener then starts the next index or calls finishToggle after the last.
     */
    void showItem(int idx) {
        if (!Restriction.isAllow(getContext()))
            return;
        int w = getWidth();
        int h = getHeight();
        int centerX = w / 2;
        int centerY = h / 2;

        View item = items.get(idx);
        item.setVisibility(View.VISIBLE);
        Rect frame = calculateItemRect(centerX, centerY, radius, startAngle + angleStep * idx, item.getWidth(), item.getHeight());
        Animation anim = createMoveAnimation(0, frame.left - item.getLeft(), 0, frame.top - item.getTop(), 0, duration / 2);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ItemOpenListener(this, idx));
        item.startAnimation(anim);
    }

    /**
     * Every constructor calls this.
     */
    private void init(Context context) {
        this.context = context;
        radius = new MethodsUtil().roundDIP(context, (int) radius);
        margin = new MethodsUtil().roundDIP(context, (int) margin);
    }

    /**
     * clearAnimation drops the fill-after translations so they do not add to the new layout
     * positions; animating is cleared first so onToggleEnd sees the final state through isOpen.
     */
    void finishToggle(boolean open) {
        animating = false;
        if (mainButton == null || items.size() <= 0) {
            return;
        }
        mainButton.clearAnimation();
        for (View item : items) {
            item.clearAnimation();
        }
        // Actual update of the opened state
        opened = open;

        // Layout again
        requestLayout();

        // Notify listener
        if (stateListener != null) {
            stateListener.onToggleEnd(isOpen());
        }
    }

    public boolean isOpen() {
        return opened || animating;
    }

    public void open() {
        if (!Restriction.isAllow(getContext()))
            return;
        if (mainButton == null || items.size() <= 0 || animating) {
            return;
        }
        // Listener
        if (stateListener != null) {
            // Called before animating is set, so it reports the state from before this toggle.
            stateListener.onToggleStart(isOpen());
        }
        // Animation status
        animating = true;

        // Geometry
        int w = getWidth();
        int h = getHeight();
        int centerX = w / 2;
        int centerY = h / 2;

        // Background
        setBackgroundColor(Color.parseColor(openBackground));


        // Animate the central button
        AnimationSet animSet = new AnimationSet(true);
        // Example: a 56-wide button at left 334 in a 400-wide layout gives 200 - 28 - 334 = -162.
        float xOffset = centerX - mainButton.getWidth() / 2f - (float) mainButton.getLeft();
        float yOffset = centerY - mainButton.getHeight() / 2f - (float) mainButton.getTop();
        Animation anim = new TranslateAnimation(0, xOffset, 0, yOffset);
        anim.setStartOffset(0);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.addAnimation(anim);

        // Holds the button at the center until finishToggle clears the animation and the open
        // layout places it there.
        animSet.setFillAfter(true);
        animSet.setAnimationListener(new OpenAnimationListener(this, centerX, centerY));
        mainButton.startAnimation(animSet);
    }

    /**
     * Rotates the main button back and slides every item to the center; CloseAnimationListener
     * hides each item and, after item 0, sends the button to the corner.
     */
    public void close() {
        if (!Restriction.isAllow(getContext()))
            return;
        if (mainButton == null || items.size() <= 0 || animating) {
            return;
        }
        // Listener
        if (stateListener != null) {
            stateListener.onToggleStart(isOpen());
        }
        // Animation status
        animating = true;

        // Geometry
        int w = getWidth();
        int h = getHeight();
        int centerX = w / 2;
        int centerY = h / 2;

        ObjectAnimator rotation = ObjectAnimator.ofFloat(mainButton, "rotation", -45f, 0f);
        rotation.setDuration(duration).start();

        // Prepare the animation for all items
        for (int i = 0; i < items.size(); i++) {
            int delay = items.size() - 1 - i;
            View item = items.get(i);
            Rect frame = calculateItemRect(centerX, centerY, 0, startAngle + angleStep * i, item.getWidth(), item.getHeight());
            int xOffset = frame.left - item.getLeft();
            int yOffset = frame.top - item.getTop();
            // Example with duration 500 and three items: item 0 (delay 2) starts at 500 - 125 =
            // 375 ms, item 1 at 125 ms, item 2 at 0, so item 0 lands last.
            long startOffset = duration * delay / 2;
            if (skipDelay) {
                startOffset = 0;
            } else if (startOffset != 0) {
                startOffset -= duration / 4;
            }
            // No fill after: the item is set GONE when its move ends instead.
            Animation anim = createMoveAnimation(0, xOffset, 0, yOffset, startOffset, duration / 2);
            anim.setAnimationListener(new CloseAnimationListener(this, item, delay, w, h));
            item.startAnimation(anim);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after RelativeLayout has placed the children, so these positions replace theirs.
        layoutItems(startAngle);
    }

    /**
     * When closed, returning false lets touches reach what lies below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume all touch events while the menu is opened or animating
        return opened || animating;
    }

    /**
     * Emptying items and mainButton makes open, close and finishToggle return early until new
     * views are added.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        items.clear();
        mainButton = null;
    }
}
