/*
 * A Button that shrinks toward its centre while pressed and grows back when the touch ends, drawn
 * clipped to a white rounded rectangle. onTouchEvent starts a 100 ms ScaleAnimation on ACTION_DOWN
 * and sets the animating flag. finishPress reverses the scale and, on ACTION_UP, attaches a
 * ButtonAnimationListener built with the inside flag, or calls the stored listener directly when
 * animation is off. setOnClickListener keeps the listener in a field and does not pass it to
 * Button. Touches are handled only when Restriction.isAllow returns true for the context.
 */
package com.ellalio.library.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.ellalio.library.handler.Restriction;

public class AnimationButton extends Button {
	/**
	 * Total shrink across the width, in dp; getInsetScale turns it into a scale factor.
	 */
	private float insetDp = 10;
	/**
	 * True between the shrink on ACTION_DOWN and the first finishPress, which keeps both the
	 * shrink and the restore from running twice.
	 */
	private boolean animating = false;
	private final RectF bounds = new RectF();
	/**
	 * In dp until initPaints multiplies it by density, e.g. 4 dp becomes 12 px at density 3.
	 */
	private float cornerRadius = 4;
	private final Paint clipPaint = new Paint();
	private final Paint backgroundPaint = new Paint();
	View.OnClickListener clickListener;
	/**
	 * When false, no scale animation plays and the click fires at once inside finishPress.
	 */
	private boolean animated = true;

	public AnimationButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	public AnimationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public AnimationButton(Context context) {
		super(context);
		initPaints(context);
	}

	private void initPaints(Context context) {
		clipPaint.setAntiAlias(true);
		// SRC_IN keeps the button's pixels only where the rounded rectangle was already drawn; see
		// draw.
		clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(Color.WHITE);
		float density = context.getResources().getDisplayMetrics().density;
		cornerRadius *= density;
	}

	/**
	 * Callers pass null and a new restore animation is built here. Without a shrink in progress
	 * this only clears the pressed state, so a MOVE outside followed by UP restores once and sends
	 * no click.
	 */
	private void finishPress(ScaleAnimation animation, final boolean inside,
			final boolean notifyClick) {
		if (Restriction.isAllow(getContext())) {
			setPressed(false);
			if (animating) {
				animating = false;
				// Grows from the shrunk scale back to 1 with no fill-after, so the view ends at
				// full size.
				animation = new ScaleAnimation(getInsetScale(), 1, getInsetScale(),
						1, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(100);
				if (notifyClick) {
					animation.setAnimationListener(new ButtonAnimationListener(
							this, inside));
				}
				if (animated) {
					startAnimation(animation);
				} else if (notifyClick) {
					if (clickListener != null && inside) {
						clickListener.onClick(this);
					}
				}
			}
		}
	}

	public void prepareBackground() {
	}

	/**
	 * Scale is 1 minus the inset in px divided by the width; e.g. 10 dp at density 3 is 30 px, so
	 * a 300 px button scales to 0.9. Returns 0 when Restriction.isAllow is false.
	 */
	public float getInsetScale() {
		float scale = 0;
		if (Restriction.isAllow(getContext())) {
			scale = 1
					- (float) Math.round(TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, insetDp, getResources()
									.getDisplayMetrics()))
					/ getWidth();
		}
		return scale;
	}

	/**
	 * Draws a white rounded rect into an offscreen layer, then the button into a second layer
	 * composited with SRC_IN, so the button shows only inside the rounded corners.
	 */
	public void draw(Canvas canvas) {
		canvas.saveLayer(bounds, backgroundPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(bounds, cornerRadius, cornerRadius,
				backgroundPaint);
		canvas.saveLayer(bounds, clipPaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		// Pops the clip layer, then the outer layer.
		canvas.restore();
		canvas.restore();
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = getWidth();
		int height = getHeight();
		// Renewed on each layout so the clip follows the current size; before the first layout it
		// is empty.
		bounds.set(0, 0, width, height);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if (Restriction.isAllow(getContext())) {
			if (isClickable()) {
				// The visible rect is in the view's own coordinates, like event.getX/getY; the
				// strict comparisons count a touch on an edge as outside.
				Rect rect = new Rect();
				getLocalVisibleRect(rect);
				boolean inside = false;
				if (event.getX() < rect.right && event.getX() > rect.left
						&& event.getY() < rect.bottom
						&& event.getY() > rect.top) {
					inside = true;
				} else {
					inside = false;
				}
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (!animating) {
						ScaleAnimation animation = new ScaleAnimation(1,
								getInsetScale(), 1, getInsetScale(),
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						animation.setDuration(100);
						animation.setFillAfter(true);
						if (animated) {
							startAnimation(animation);
						}
						animating = true;
						setPressed(true);
					}
					break;
				case MotionEvent.ACTION_UP:
					finishPress(null, inside, true);
					break;
				case MotionEvent.ACTION_MOVE:
					if (!inside) {
						finishPress(null, inside, false);
					}
					break;

				// Any other action, such as ACTION_CANCEL, restores the size without a click.
				default:
					finishPress(null, inside, false);
					break;
				}
				// Clickable touches are always consumed, so Button's own click handling never runs
				// for them.
				handled = true;
			} else {
				handled = super.onTouchEvent(event);
			}
		}
		return handled;
	}

	public void setOnClickListener(OnClickListener clickListener) {
		if (getBackground() == null && getPaint().getFlags() != 8) {
			prepareBackground();
		}
		this.clickListener = clickListener;
	}
}
