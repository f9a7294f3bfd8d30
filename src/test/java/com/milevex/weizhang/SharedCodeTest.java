package com.milevex.weizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.methods.util.MethodsUtil;
import com.ellalio.library.view.XListView.IXListViewListener;
import com.ellalio.library.view.XListView.XListView;
import com.ellalio.library.view.wheelview.OnWheelScrollListener;
import com.ellalio.library.view.wheelview.WheelView;
import com.ellalio.library.view.wheelview.adapter.StringWheelAdapter;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.data.AppConstants;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.data.AppState;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.RongDivisionEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {

	/** A screen as the app builds them: layout_main beside the progress and error views. */
	public static class Screen extends BaseActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout root = new FrameLayout(this);
			for (int id : new int[] { R.id.layout_main, R.id.progressLayout, R.id.layout_error }) {
				View v = new View(this);
				v.setId(id);
				root.addView(v);
			}
			setContentView(root);
		}
	}

	@Test
	public void screenShowsProgressWhileLoadingThenItsContentAndExitClosesIt() throws Exception {
		final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		final CountDownLatch release = new CountDownLatch(1);
		final List<String> done = new ArrayList<String>();
		screen.taskRunner.startThread(1, new OnMutual() {
			public void showView() { screen.showMainView(); }
			public Message inPut() {
				try { release.await(); } catch (InterruptedException e) { }
				Message m = new Message();
				m.what = SUCCESS;
				return m;
			}
			public void operationWin(Message msg) { screen.showListView(); done.add("win"); }
			public void serviceExceptionError(Message msg) { }
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.progressLayout).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.layout_main).getVisibility());
		release.countDown();
		for (int i = 0; i < 500 && done.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_main).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());

		Activity other = Robolectric.buildActivity(Screen.class).setup().get();
		AppState.getInstance().exitApp(other);
		assertTrue(screen.isFinishing() && other.isFinishing());
	}

	@Test
	public void preferencesReadEmptyAndForgetTheLogin() {
		AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		assertEquals("", prefs.getUsername());
		assertEquals("", prefs.getDrivingLicense());
		prefs.saveLogin("13812345678", "430102199001011234", "张三");
		prefs.setPassword("secret");
		assertEquals("张三", prefs.getOwnerName());
		prefs.clearLogin();
		assertEquals("", prefs.getUsername());
		assertEquals("", prefs.getPassword());
		assertEquals("", prefs.getDrivingLicense());
		assertEquals("", prefs.getOwnerName());
	}

	@Test
	public void confirmDialogRunsItsListenerAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> clicks = new ArrayList<String>();
		View.OnClickListener listener = v -> clicks.add("ok");

		ConfirmDialog dialog = new ConfirmDialog(activity, "确定要退出登录吗？", "确定", listener);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.confirm_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(clicks.isEmpty());

		dialog = new ConfirmDialog(activity, "安装失败", listener, false);
		assertEquals(View.GONE, dialog.findViewById(R.id.confirm_cancel).getVisibility());
		dialog.findViewById(R.id.confirm_ok).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("[ok]", clicks.toString());

		new ConfirmDialog(activity, "该违章为湖南省外违章，暂不支持处理", null);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void phoneNumbersAreElevenDigitMobileNumbers() {
		MethodsUtil util = new MethodsUtil();
		assertTrue(util.checkPhoneNumber("13812345678"));
		assertFalse(util.checkPhoneNumber("1381234567"));
		assertFalse(util.checkPhoneNumber("138123456789"));
		assertFalse(util.checkPhoneNumber("23812345678"));
		assertFalse(util.checkPhoneNumber("1381234567a"));
		assertFalse(util.checkPhoneNumber(""));
	}

	@Test
	public void divisionEditTextGroupsAndGivesThePlainValue() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RongDivisionEditText card = new RongDivisionEditText(activity);
		card.setText("6222021234567890123");
		assertEquals("6222 0212 3456 7890 123", card.getText().toString());
		assertEquals("6222021234567890123", card.getPlainText());

		RongDivisionEditText id = new RongDivisionEditText(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.totalLength, "18").addAttribute(R.attr.type, "idcard").build());
		id.setText("43010219900101123X99");
		assertEquals("430102 19900101 123X", id.getText().toString());
		assertEquals("43010219900101123X", id.getValue());
	}

	@Test
	public void wheelScrollsByTouchToTheNearestItem() {
		android.content.Context activity = RuntimeEnvironment.getApplication();
		WheelView wheel = new WheelView(activity);
		final List<String> calls = new ArrayList<String>();
		wheel.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) { calls.add("start"); }
			public void onScrollingFinished(WheelView w) { calls.add("end:" + w.getCurrentItem()); }
		});
		StringWheelAdapter adapter = new StringWheelAdapter(activity, AppConstants.provinceNames);
		adapter.setLabel("");
		wheel.setVisibleItems(5);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(17);
		new FrameLayout(activity).addView(wheel);
		wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
		wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
		int item = wheel.getHeight() / 5;
		drag(wheel, -item * 12 / 5);
		drag(wheel, item * 40);
		wheel.setCyclic(true);
		drag(wheel, item);
		assertEquals("[start, end:19, start, end:0, start, end:30]", calls.toString());
	}

	private static void drag(View view, int dy) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
		for (int i = 1; i <= 10; i++) {
			view.onTouchEvent(MotionEvent.obtain(0, i * 1000, MotionEvent.ACTION_MOVE, 10, 500 + dy * i / 10, 0));
		}
		view.onTouchEvent(MotionEvent.obtain(0, 12000, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
	}

	@Test
	public void listLoadsMoreOnlyWhenEnabledAndOnLoadEndsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity);
		final List<String> calls = new ArrayList<String>();
		list.setXListViewListener(new IXListViewListener() {
			public void onRefresh() { calls.add("refresh"); }
			public void onLoadMore() { calls.add("more"); }
		});
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a" }));
		View more = ((ViewGroup) list.getAdapter().getView(2, null, list)).getChildAt(0);
		more.performClick();
		list.setPullLoadEnable(true);
		more.performClick();
		more.performClick();
		list.onLoad();
		pull(list);
		pull(list);
		more.performClick();
		list.onLoad();
		pull(list);
		assertEquals("[more, refresh, refresh]", calls.toString());
	}

	private static void pull(XListView list) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 400, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 400, 0));
	}
}
