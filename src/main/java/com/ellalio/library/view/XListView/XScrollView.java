/*
 * Adds pull-to-refresh to a ScrollView. A header, inflated by resource name through
 * ResourceLookup, sits at the top of an inner vertical LinearLayout and is hidden by a negative
 * top padding equal to its measured height. onTouchEvent moves a vertical drag from the top of the
 * scroll range through the states DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING, and
 * changeHeaderViewByState sets the arrow, progress bar and texts for each state. Touch handling
 * stays off until setonRefreshListener is called. A release past the threshold enters REFRESHING
 * and calls the listener, and the caller must then call onLoad to return to DONE and hide the
 * header.
 */
package com.ellalio.library.view.XListView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellalio.library.view.resource.ResourceLookup;

import java.util.Date;

public class XScrollView extends ScrollView {
	/**
	 * Finger travel is divided by this before it moves the header; e.g. a 300 px drag moves it 100
	 * px.
	 */
	private final static int RATIO = 3;// 实际的padding的距离与界面上偏移距离的比例
	private final static int PULL_To_REFRESH = 1;// 下拉刷新
	private final static int REFRESHING = 2;// 正在刷新
	private final static int DONE = 3;// 刷新结束
	/**
	 * Touch handling treats LOADING like REFRESHING: no state changes while in it.
	 */
	private final static int LOADING = 4;// load more
	private final static int RELEASE_To_REFRESH = 0;// 释放刷新

	private OnRefreshListener refreshListener;
	/**
	 * Current header state; init leaves it at DONE.
	 */
	private int state;
	/**
	 * Set when the drag crosses into RELEASE_To_REFRESH, so that a later return to PULL_To_REFRESH
	 * plays the reverse arrow rotation; cleared on that return and on ACTION_UP.
	 */
	private boolean isBack;// 是否释放刷新
	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;
	private View progressBar;
	private int startY;// 手指按下时记录的y
	/**
	 * True once startY is taken for the current gesture; it is only set while getScrollY() is 0
	 * and is cleared on ACTION_UP.
	 */
	private boolean isRecorded;// 控制是否按下
	/**
	 * Measured once in init; used both as the hidden offset and as the pull threshold after
	 * division by RATIO.
	 */
	private int headContentHeight;// 刷新部分的高度
	/**
	 * Holds dp here and is converted to pixels in init, so it is only valid as pixels after init.
	 */
	private int headPadding = 10;
	private LinearLayout headView;
	private LinearLayout innerLayout;
	private ImageView arrowImageView;
	private TextView tipsTextview;
	private TextView lastUpdatedTextView;

	private boolean isRefreshable;// 控制下拉刷新
	/**
	 * Reset right after it makes onTouchEvent return true, so it covers a single MOVE event.
	 */
	private boolean canReturn;// 拖动头部时消费本次移动事件，不交给ScrollView滚动

	public XScrollView(Context context) {
		super(context);

		init(context);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Applies the visuals for the current state; only REFRESHING and DONE set the header padding,
	 * while the two dragging states leave the padding to onTouchEvent.
	 */
	private void changeHeaderViewByState() {
		switch (state) {
		case PULL_To_REFRESH:
			// "下拉刷新"的切换
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			arrowImageView.clearAnimation();
			// isBack means the drag came back from RELEASE_To_REFRESH, so the arrow, left flipped
			// by the fill-after animation, is turned back.
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseAnimation);

				tipsTextview.setText(ResourceLookup.getResourceId(getContext(),
						"string", "pull_to_refresh_pull_label"));
			} else {
				tipsTextview.setText(ResourceLookup.getResourceId(getContext(),
						"string", "pull_to_refresh_pull_label"));
			}
			break;
		case RELEASE_To_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextview.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(animation);

			tipsTextview.setText(ResourceLookup.getResourceId(getContext(),
					"string", "pull_to_refresh_release_label"));

			break;

		case REFRESHING:
			// A top padding of headPadding pins the whole header into view while the refresh runs.
			headView.setPadding(0, headPadding, 0, headPadding);

			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextview.setText(ResourceLookup.getResourceId(getContext(),
					"string", "pull_to_refresh_refreshing_label"));
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			break;
		case DONE:
			// A top padding of minus the measured height moves the header fully out of view again.
			headView.setPadding(0, -1 * headContentHeight, 0, headPadding);

			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(ResourceLookup.getResourceId(
					getContext(), "drawable", "gicon"));
			tipsTextview.setText(ResourceLookup.getResourceId(getContext(),
					"string", "pull_to_refresh_pull_label"));
			lastUpdatedTextView.setVisibility(View.VISIBLE);

			break;
		}
	}

	/**
	 * Builds the view tree once per instance; headContentHeight must be measured before the hiding
	 * padding is applied and before any touch handling reads it.
	 */
	private void init(Context context) {

		// Converts the default 10 dp to pixels, e.g. 30 px at density 3.
		headPadding = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, headPadding, getResources()
						.getDisplayMetrics()));
		LayoutInflater inflater = LayoutInflater.from(context);

		// 由于自定义滚动控件只能拥有唯一子View，不能增加对象时，需要用一个容器将其包裹
		innerLayout = new LinearLayout(context);
		innerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		// Inflated with no parent, so it has no layout params and measureView falls back to
		// MATCH_PARENT by WRAP_CONTENT.
		headView = (LinearLayout) inflater.inflate(ResourceLookup
				.getResourceId(context, "layout", "lsitviewhead"), null);

		arrowImageView = (ImageView) headView
				.findViewById(ResourceLookup.getResourceId(context, "id",
						"head_arrowImageView"));

		progressBar = headView.findViewById(ResourceLookup.getResourceId(
				context, "id", "head_progressBar"));
		tipsTextview = (TextView) headView.findViewById(ResourceLookup
				.getResourceId(context, "id", "head_tipsTextView"));
		lastUpdatedTextView = (TextView) headView
				.findViewById(ResourceLookup.getResourceId(context, "id",
						"head_lastUpdatedTextView"));
		Drawable drawable = this.getResources().getDrawable(
				ResourceLookup.getResourceId(context, "drawable",
						"ico_timerecorad_load"));
		// Both sides use the same dimen, giving a square icon to the left of the timestamp.
		drawable.setBounds(0, 0, (int)getResources().getDimension(ResourceLookup.getResourceId(context, "dimen", "head_update_text")),
				(int)getResources().getDimension(ResourceLookup.getResourceId(context, "dimen", "head_update_text")));
		lastUpdatedTextView.setCompoundDrawables(drawable, null, null, null);
		lastUpdatedTextView.setText("\t" + new Date().toLocaleString());
		// Measured before it is attached, so the height is known during construction.
		measureView(headView);
		headContentHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -1 * headContentHeight, 0, headPadding);
		headView.invalidate();
		innerLayout.addView(headView);
		addView(innerLayout);
		// The arrow flips 180 degrees about its centre in 250 ms; fill-after keeps it flipped
		// until reverseAnimation (200 ms) or clearAnimation undoes it.
		animation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(250);
		animation.setFillAfter(true);
		reverseAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(200);
		reverseAnimation.setFillAfter(true);
		state = DONE;
		// Pull handling stays off until a listener is set.
		isRefreshable = false;
		canReturn = false;
	}

	/**
	 * Measures a view that has no parent yet. The width spec comes from getChildMeasureSpec
	 * against an UNSPECIFIED parent spec of 0. The height is EXACTLY when the params give a
	 * positive height and otherwise UNSPECIFIED, so WRAP_CONTENT or MATCH_PARENT yields the
	 * natural content height.
	 */
	private void measureView(View child) {

		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	private void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}
	
	/**
	 * Content goes into the inner layout below the header; with the index overload, index 0 would
	 * place a view above the header.
	 */
	public void addChildView(View view){
		innerLayout.addView(view);
	}
	
	public void addChildView(View view,int index){
		innerLayout.addView(view, index);
	}

	/**
	 * loading 完成
	 */
	public void onLoad() {

		// Ends a refresh: back to DONE with the header hidden, the timestamp renewed and the view
		// scrolled to the top.
		state = DONE;
		lastUpdatedTextView.setText("\t" + new Date().toLocaleString());
		changeHeaderViewByState();
		invalidate();
		scrollTo(0, 0);
	}

	/**
	 * Runs the pull state machine only when isRefreshable; other events, and any MOVE that does
	 * not return early, still reach ScrollView scrolling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (isRefreshable) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A start point is taken only while the content is at its top, so a drag that
				// starts mid-scroll does not pull the header.
				if (getScrollY() == 0 && !isRecorded) {
					isRecorded = true;
					startY = (int) event.getY();
				}
				break;

			case MotionEvent.ACTION_UP:

				// A release while pulling short of the threshold hides the header, and a release
				// past it starts the refresh; during REFRESHING or LOADING the state is kept.
				if (state != REFRESHING && state != LOADING) {
					if (state == PULL_To_REFRESH) {
						state = DONE;
						changeHeaderViewByState();
					}
					if (state == RELEASE_To_REFRESH) {
						state = REFRESHING;
						changeHeaderViewByState();
						onRefresh(); // 刷新监听
					}
				}
				isRecorded = false;
				isBack = false;

				break;

			case MotionEvent.ACTION_MOVE:
				int nowY = (int) event.getY();
				// If the gesture began below the top, the start point is taken on the first MOVE
				// seen at scrollY 0, so pull distance counts from there.
				if (!isRecorded && getScrollY() == 0) {
					isRecorded = true;
					startY = nowY;
				}
				if (state != REFRESHING && isRecorded && state != LOADING) {
					// The checks run in sequence, so one MOVE can pass through several states.
					// With headContentHeight 150 and RATIO 3 the threshold is 450 px of travel: at
					// 300 px the state is PULL_To_REFRESH, at 450 px or more it becomes
					// RELEASE_To_REFRESH, and travel of 0 or less returns to DONE.
					if (state == RELEASE_To_REFRESH) {
						canReturn = true;
						if (((nowY - startY) / RATIO < headContentHeight)
								&& (nowY - startY) > 0) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
						} else if (nowY - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
						}
					}
					if (state == PULL_To_REFRESH) {
						canReturn = true;
						if ((nowY - startY) / RATIO >= headContentHeight) {
							state = RELEASE_To_REFRESH;
							isBack = true;
							changeHeaderViewByState();
						} else if (nowY - startY <= 0) {
							state = DONE;
							changeHeaderViewByState();
						}
					}
					// Any downward travel from DONE starts a pull, so a header hidden earlier in
					// the gesture shows again when the finger comes back down.
					if (state == DONE) {
						if (nowY - startY > 0) {
							state = PULL_To_REFRESH;
							changeHeaderViewByState();
						}
					}

					// Top padding grows from -headContentHeight by travel / RATIO; e.g. height 150
					// and travel 300 px give -150 + 100 = -50, so 100 px of header shows.
					if (state == PULL_To_REFRESH) {
						headView.setPadding(0, -1 * headContentHeight
								+ (nowY - startY) / RATIO, 0, headPadding);
					}
					// Same formula; past the threshold the padding turns positive, e.g. travel 600
					// px gives 200 - 150 = 50 px of gap above the header.
					if (state == RELEASE_To_REFRESH) {
						headView.setPadding(0,
								(nowY - startY) / RATIO - headContentHeight, 0,
								headPadding);
					}
					// Returning true without calling super keeps ScrollView from also scrolling
					// while the header is dragged.
					if (canReturn) {
						canReturn = false;
						return true;
					}
				}
				break;
			}

		}
		return super.onTouchEvent(event);
	}

	/**
	 * 监听
	 */
	public void setonRefreshListener(OnRefreshListener refreshListener) {
		// This is the only place that turns pull handling on; a null listener still turns it on,
		// and the refresh then runs with no callback.
		this.refreshListener = refreshListener;
		isRefreshable = true;
	}

	/**
	 * 自动刷新
	 */
	public void startRefresh() {
		// Shows the refreshing header and calls the listener without any touch, even when no
		// listener was set; the caller still has to call onLoad to hide the header.
		state = REFRESHING;
		lastUpdatedTextView.setText("\t" + new Date().toLocaleString());
		changeHeaderViewByState();
		invalidate();
		scrollTo(0, 0);
		onRefresh();
	}

	/**
	 * Called when a refresh starts, either from a release past the threshold or from startRefresh.
	 */
	public interface OnRefreshListener {

		/**
		 * 刷新
		 */
		public void onRefresh();

	}
}
