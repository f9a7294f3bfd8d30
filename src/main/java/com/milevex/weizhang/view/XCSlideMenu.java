/*
 * Horizontal scroll view that acts as a left slide-out menu. On first measure it sizes the menu
 * and content children. On layout changes it jumps straight to the open or closed position. On
 * release it snaps open or closed by how far the menu has slid out. Scroll offset 0 shows the
 * menu; offset menuWidth shows only the content.
 */
package com.milevex.weizhang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左侧滑出的菜单: 唯一的子视图是横向的LinearLayout, 其中第一个是菜单, 第二个是内容;
 * 菜单宽度为屏幕宽度减去80dp, 内容为屏幕宽度. 关闭时只显示内容, 松手时按滑出的距离打开或关闭
 */
public class XCSlideMenu extends HorizontalScrollView {

	/**
	 * Public and updated together with the listener by setOpen.
	 */
	public boolean isOpen;

	private VisibilityListener menuListener;
	private int menuWidth;
	/**
	 * Widths are set on the first measure only; later size changes do not recompute them.
	 */
	private boolean measured;

	public XCSlideMenu(Context context) {
		this(context, null);
	}

	public XCSlideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	public void setMenuListener(VisibilityListener listener) {
		this.menuListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!measured && getChildCount() > 0) {
			ViewGroup wrapper = (ViewGroup) getChildAt(0);
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			// Example: a screen 1080 px wide at density 3 gives 80 dp = 240 px, so menuWidth is
			// 840.
			menuWidth = screenWidth - Math.round(80 * getResources().getDisplayMetrics().density);
			wrapper.getChildAt(0).getLayoutParams().width = menuWidth;
			wrapper.getChildAt(1).getLayoutParams().width = screenWidth;
			measured = true;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// Jumps without animation to the current state whenever the layout changes.
			scrollTo(isOpen ? 0 : menuWidth, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Example with menuWidth 840: releasing at scrollX 300 (below 420) opens the menu, and
			// releasing at 500 closes it.
			if (getScrollX() < menuWidth / 2) {
				openMenu();
			} else {
				closeMenu();
			}
			// Returning true keeps HorizontalScrollView from handling the release.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void openMenu() {
		smoothScrollTo(0, 0);
		// setOpen fires the listener immediately, while the scroll animation is still running.
		setOpen(true);
	}

	public void closeMenu() {
		smoothScrollTo(menuWidth, 0);
		setOpen(false);
	}

	public void toggleMenu() {
		if (isOpen) {
			closeMenu();
		} else {
			openMenu();
		}
	}

	/**
	 * The only place that changes isOpen and notifies the listener.
	 */
	private void setOpen(boolean open) {
		isOpen = open;
		if (menuListener != null) {
			menuListener.onMenuToggled(open);
		}
	}
}
