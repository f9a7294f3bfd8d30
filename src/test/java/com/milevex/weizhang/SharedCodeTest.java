/*
 * Robolectric tests of shared pieces of the app: a screen's network-error page and its retry, the
 * wheel picker's touch scrolling and snapping, the save and restore balance of two rounded views,
 * and the drag distance of the two elastic scroll views. The helpers await and drag run the main
 * looper between steps, so that posted work and animations take effect. StubServerRule starts the
 * local JSON service that the screen under test calls.
 */
package com.milevex.weizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ellalio.library.view.animation.AnimationButton;
import com.ellalio.library.view.animation.AnimationLinearLayout;
import com.ellalio.library.view.animation.DownElasticScrollView;
import com.ellalio.library.view.animation.ElasticScrollView;
import com.ellalio.library.view.wheelview.OnWheelScrollListener;
import com.ellalio.library.view.wheelview.WheelView;
import com.ellalio.library.view.wheelview.adapter.StringWheelAdapter;
import com.milevex.weizhang.data.AppConstants;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O06_MyCar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {

	/**
	 * Starts the stub JSON service before each test; it is started only once per JVM and then
	 * shared.
	 */
	@Rule
	public StubServerRule server = new StubServerRule();

	@Test
	public void withoutANetworkAScreenShowsItsNetworkErrorAndRetriesOnceItIsBack() throws Exception {
		// The car screen is opened as a user whose phone number is saved in preferences.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUsername("13800138000");
		ActivityController<O06_MyCar> controller = Robolectric.buildActivity(O06_MyCar.class);
		O06_MyCar car = controller.get();
		ConnectivityManager manager = (ConnectivityManager) car.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The connected network info is kept so it can be put back for the retry.
		NetworkInfo connected = manager.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(manager);
		// Cleared before setup() creates the screen, so nothing the screen starts while being
		// created sees a network.
		network.setActiveNetworkInfo(null);
		controller.setup();
		await(() -> car.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
		assertEquals("网络出现故障,请检查手机网络！", ((TextView) car.findViewById(R.id.errorMessage)).getText().toString());

		network.setActiveNetworkInfo(connected);
		// Tapping the error page is the retry; this time it finds the network back and loads the
		// car, whose plate is the awaited text.
		car.findViewById(R.id.layout_error).performClick();
		await(() -> "湘A12345".equals(((TextView) car.findViewById(R.id.tv_pzhm)).getText().toString()));
		assertEquals(View.VISIBLE, car.findViewById(R.id.layout_main).getVisibility());
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 1500 rounds of a real 10 ms sleep, about 15 s in all. Each round runs the main
		// looper's due tasks, so results from background threads get delivered.
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked once more after the loop, so one met on the final round still
		// passes.
		assertTrue("the screen did not get there", done.getAsBoolean());
	}

	@Test
	public void wheelScrollsByTouchToTheNearestItem() {
		Context activity = RuntimeEnvironment.getApplication();
		WheelView wheel = new WheelView(activity);
		final List<String> calls = new ArrayList<String>();
		wheel.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) { calls.add("start"); }
			public void onScrollingFinished(WheelView w) { calls.add("end:" + w.getCurrentItem()); }
		});
		StringWheelAdapter adapter = new StringWheelAdapter(activity, AppConstants.provinceNames);
		// With five visible rows, one item is a fifth of the wheel's height, and the drag
		// distances below are counted in that unit.
		wheel.setVisibleItems(5);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(17);
		new FrameLayout(activity).addView(wheel);
		// The wheel gets a parent before it is measured. A height spec of 0 is UNSPECIFIED, so the
		// wheel picks its own height for five rows at a width of exactly 300.
		wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
		wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
		int item = wheel.getHeight() / 5;
		// Dragging up by 2.4 items from item 17 moves forward and snaps to the nearest item, 19,
		// as the first end event shows.
		drag(wheel, -item * 12 / 5);
		// Forty items down goes far past the top; without cycling the wheel stops at 0.
		drag(wheel, item * 40);
		wheel.setCyclic(true);
		// Once cyclic, dragging one item down from 0 wraps round to index 30.
		drag(wheel, item);
		// Each drag yields one start event and one end event, in that order, and the end event
		// carries the item the wheel settled on.
		assertEquals("[start, end:19, start, end:0, start, end:30]", calls.toString());
		// Row 30 built by the adapter shows the array's entry 30, so adapter positions and array
		// indexes line up.
		assertEquals(AppConstants.provinceNames[30], ((TextView) adapter.getItem(30, null, null)).getText().toString());
	}

	@Test
	public void roundedViewsRestoreEveryLayerTheySave() {
		Context context = RuntimeEnvironment.getApplication();
		// A fresh canvas has a save count of 1. Both views draw on this same canvas, so an
		// unmatched save from either one would raise the count.
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
		for (View view : new View[] {new AnimationButton(context), new AnimationLinearLayout(context)}) {
			view.layout(0, 0, 100, 40);
			view.draw(canvas);
			assertEquals(1, canvas.getSaveCount());
		}
	}

	@Test
	public void elasticScrollViewsScrollAsFarAsTheFingerMoves() {
		final Context context = RuntimeEnvironment.getApplication();
		// Each view gets a 2000 px child inside a 500 px viewport, which leaves room to scroll.
		// onFinishInflate is called by hand because these views are built in code rather than
		// inflated; the anonymous subclass can reach that protected method.
		for (ScrollView scroll : new ScrollView[] {
				new ElasticScrollView(context) {{ addView(new View(context)); getChildAt(0).setMinimumHeight(2000); onFinishInflate(); }},
				new DownElasticScrollView(context) {{ addView(new View(context)); getChildAt(0).setMinimumHeight(2000); onFinishInflate(); }}}) {
			scroll.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
			scroll.layout(0, 0, 300, 500);
			drag(scroll, -100);
			// The first touch-slop pixels of movement only start the drag, so a 100 px upward drag
			// scrolls 100 minus the slop.
			assertEquals(100 - ViewConfiguration.get(context).getScaledTouchSlop(), scroll.getScrollY());
		}
	}

	private static void drag(View view, int dy) {
		// Presses at (10, 500), then makes ten moves, each a tenth further and one second apart in
		// event time, then releases at 500 + dy. For example, dy = -100 moves through 490, 480 …
		// 400.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
		for (int i = 1; i <= 10; i++) {
			view.onTouchEvent(MotionEvent.obtain(0, i * 1000, MotionEvent.ACTION_MOVE, 10, 500 + dy * i / 10, 0));
		}
		view.onTouchEvent(MotionEvent.obtain(0, 12000, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
		// Two seconds of main-looper time let snapping and settling animations finish before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
	}
}
