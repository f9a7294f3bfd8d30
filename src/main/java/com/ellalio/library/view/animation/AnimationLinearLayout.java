/*
 * Gives a LinearLayout a press effect: it shrinks toward its centre on ACTION_DOWN and grows back
 * when the touch ends. The click comes after the grow-back through a LayoutAnimationListener, or
 * at once when animateEnabled is false. onTouchEvent works out the action and the inside flag,
 * finishPress undoes the shrink, and getInsetScale gives the shrink factor from the width. draw
 * clips children and background to a white rounded rect in two saved layers sized by onLayout. All
 * of this runs only when Restriction.isAllow is true.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalio.library.handler.Restriction;

public class AnimationLinearLayout extends LinearLayout {

	private float insetDp = 10; // 缩小尺寸(dp)
	private boolean animating = false;
	private TextView textView;
	/**
	 * When false, touches go to LinearLayout's own handling and no press effect runs.
	 */
	private boolean clickEnabled = true;

	View.OnClickListener clickListener;
	private final RectF bounds = new RectF();
	/**
	 * Starts at 0, so even after scaling by density the clip is a plain rectangle.
	 */
	private float cornerRadius = 0;
	private final Paint clipPaint = new Paint();
	private final Paint backgroundPaint = new Paint();
	private boolean animateEnabled = true; // 动画

	public AnimationLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	public AnimationLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public AnimationLinearLayout(Context context) {
		super(context);
		initPaints(context);
	}

	/**
	 * 初始化画笔
	 */
	private void initPaints(Context context) {
		clipPaint.setAntiAlias(true);
		clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(Color.WHITE);
		float density = context.getResources().getDisplayMetrics().density;
		cornerRadius *= density;
		if (Restriction.isAllow(getContext())) {
			textView = new TextView(context);
		}
	}

	/**
	 * 触摸完毕
	 */
	private void finishPress(ScaleAnimation animation, final boolean inside,
			final boolean notifyClick) {
		if (Restriction.isAllow(getContext())) {
			setPressed(false);
			// Runs only while a shrink is pending; a second call, such as UP after an outside
			// MOVE, only clears the pressed state and sends no click.
			if (animating) {
				animating = false;
				// 对象大小变为正常
				animation = new ScaleAnimation(getInsetScale(), 1,
						getInsetScale(), 1, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				animation.setDuration(100);
				// 需要执行事件
				if (notifyClick) {
					animation.setAnimationListener(new LayoutAnimationListener(
							this, inside));
				}
				// 是否有动画
				if (animateEnabled) {
					startAnimation(animation);
				} else if (notifyClick) {
					if (clickListener != null && inside) {
						clickListener.onClick(this);
					}
				}
			}
		}
	}

	/**
	 * 获取放大缩小比例 1 不变
	 */
	public float getInsetScale() {
		// Scale is 1 minus the inset in px divided by the width; e.g. 10 dp at density 2 is 20 px,
		// so a 400 px wide layout scales to 0.95. Returns 0 when Restriction.isAllow is false.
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
	 * Draws the content clipped to a rounded rectangle
	 */
	public void draw(Canvas canvas) {
		// The first layer holds the white rounded rect; the second, composited with SRC_IN, keeps
		// only the parts of background and children that fall on it. The two restore calls pop the
		// layers in reverse order.
		canvas.saveLayer(bounds, backgroundPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(bounds, cornerRadius, cornerRadius,
				backgroundPaint);
		canvas.saveLayer(bounds, clipPaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		canvas.restore();
		canvas.restore();
	}

	/**
	 * 界面重布局时调用
	 */
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = getWidth();
		int height = getHeight();
		// Bounds cover the whole view in local coordinates and are read by draw.
		bounds.set(0, 0, width, height);
	}

	/**
	 * 触屏
	 */
	public boolean onTouchEvent(MotionEvent event) {

		boolean handled = false;
		if (Restriction.isAllow(getContext())) {
			// 可以点击
			if (clickEnabled) {
				Rect rect = new Rect();
				// 可以看到的区域
				getLocalVisibleRect(rect);
				// 判断是否在点击中区域
				boolean inside = false;
				// Strict comparisons: a touch exactly on an edge counts as outside.
				if (event.getX() < rect.right && event.getX() > rect.left
						&& event.getY() < rect.bottom
						&& event.getY() > rect.top) {
					inside = true;
				} else {
					inside = false;
				}

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Keeps a second DOWN from stacking another shrink while one is active.
					if (!animating) {
						ScaleAnimation animation = new ScaleAnimation(1,
								getInsetScale(), 1, getInsetScale(),
								Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						animation.setDuration(100);
						// Fill-after keeps the view shrunk after the 100 ms until finishPress
						// starts the restore.
						animation.setFillAfter(true);
						// 是否有动画
						if (animateEnabled) {
							startAnimation(animation);
						}
						animating = true;
						setPressed(true);
					}
					break;
				case MotionEvent.ACTION_UP:
					// 手指抬起,对象恢复原状,执行事件
					finishPress(null, inside, true);
					break;
				case MotionEvent.ACTION_MOVE:
					// 移动中,如果超出点击区域,对象恢复原状,恢复原状
					if (!inside) {
						finishPress(null, inside, false);
					}
					break;

				default:
					// 触摸取消,对象恢复原状
					finishPress(null, inside, false);
					break;
				}
				// Returning true keeps the rest of the gesture coming to this view, which the UP
				// and MOVE branches rely on.
				handled = true;
			} else {
				handled = super.onTouchEvent(event);
			}
		}
		return handled;
	}

	public void setOnClickListener(OnClickListener clickListener) {
		// Stored only; LinearLayout's own click handling never gets it, and the only direct call
		// is in finishPress.
		this.clickListener = clickListener;
	}
}
