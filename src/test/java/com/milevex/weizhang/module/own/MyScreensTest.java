/*
 * Robolectric tests that open the licence, car, message and payment-history screens for a given
 * phone number and check what those screens build from the server's answers. open saves the number
 * as the username, builds the screen and waits until progressLayout is gone, which marks the first
 * request as answered. The tests then read the screen's adapter, its records, pageNumber and
 * totalPages fields, and its views. The payment-history test switches the shadow
 * ConnectivityManager off and on, to check that a failed load neither skips a page nor repeats
 * one. Accounts beyond the two seed users are created through WeizhangApi, using the SMS code from
 * the rule.
 */
package com.milevex.weizhang.module.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.DriverRecordList;
import com.milevex.weizhang.entitys.ViolationRecord;
import com.milevex.weizhang.module.selectorpay.S11_BindLicense;
import com.milevex.weizhang.module.selectorpay.S12_LicenseDetails;
import com.milevex.weizhang.update.DateUtils;
import com.milevex.weizhang.update.ParamEncoder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** O05-O08 against the JSON service's stand-in, for the seed users 13800138000 and 13900139000. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

	@Rule
	public StubServerRule server = new StubServerRule();

	private static <T extends Activity> T open(Class<T> screen, String phone) {
		// The username must be saved before the screen is built, because the first request is made
		// for it.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUsername(phone);
		T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
		await(activity, () -> activity.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
		return activity;
	}

	private static void await(Activity activity, BooleanSupplier done) {
		// A wall-clock deadline of 15 seconds. The condition is checked after every idle, so an
		// answer already posted ends the wait at once.
		long end = System.currentTimeMillis() + 15000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt is turned into a test failure, since the lambda callers cannot
				// throw checked exceptions.
				throw new AssertionError(e);
			}
		} while (System.currentTimeMillis() < end);
		throw new AssertionError("the request did not finish");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void myLicencesListsTheBoundLicencesAndOpensDetailsAndBinding() {
		O05_MyLicense screen = open(O05_MyLicense.class, "13800138000");
		// The first seed user has two bound licences; the second row carries the licence number
		// that is passed on.
		assertEquals(2, screen.adapter.getCount());
		View second = screen.adapter.getView(1, null, null);
		assertEquals("430103199002021234", text(second, R.id.o05_car_item_title));

		second.performClick();
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(S12_LicenseDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("430103199002021234", details.getStringExtra("jszh"));

		// One or two licences: the title bar offers binding another.
		assertTrue(screen.findViewById(R.id.btn2_right).performClick());
		assertEquals(S11_BindLicense.class.getName(),
				shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void myCarShowsTheBoundCarAndTheDaysLeft() {
		O06_MyCar screen = open(O06_MyCar.class, "13800138000");
		assertEquals("湘A12345", text(screen, R.id.tv_pzhm));
		assertEquals("张三", text(screen, R.id.tv_czmc));
		assertEquals("A12345", text(screen, R.id.tv_clhh));
		assertEquals("大众", text(screen, R.id.tv_clsbm));
		assertEquals("白", text(screen, R.id.tv_cccz));
		assertEquals("正常", text(screen, R.id.tv_syzt));
		assertEquals("2035-01-01", text(screen, R.id.tv_bfrq));
		assertEquals("2029-05-20", text(screen, R.id.tv_ccrq));
		assertEquals("2030-08-01", text(screen, R.id.tv_jdzk));
		// Days from today to the insurance date. The shown value may be one lower, for example 10
		// or 9 when the date is ten calendar days away, so either way of counting a partial day
		// passes.
		long insurance = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2029-05-20"));
		long shown = Long.parseLong(text(screen, R.id.time_xzsj));
		assertTrue(shown + " days", shown == insurance || shown == insurance - 1);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.time_layout).getVisibility());
	}

	@Test
	public void myMessagesListsTheUsersAndPublicMessagesAndOpensOne() throws Exception {
		O07_MyMessage screen = open(O07_MyMessage.class, "13800138000");
		assertEquals(2, screen.adapter.getCount());
		View first = screen.adapter.getView(0, null, null);
		assertEquals("交通违法网上缴款服务上线", text(first, R.id.firstLabel));
		assertEquals("2024-01-02", text(first, R.id.secondLabel));
		// a date that comes without its time is shown as it is
		assertEquals("2024-01-02", DateUtils.toDateString("2024-01-02"));

		// The second message opens the web screen with that message's title and URL.
		screen.adapter.getView(1, null, null).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(E04_PublicWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("您的车辆湘A12345有新的交通违法记录", web.getStringExtra("title"));
		assertEquals("https://service.example:9511/news/2.html", web.getStringExtra("url"));
		assertEquals(200, ((HttpURLConnection) new URL(web.getStringExtra("url")).openConnection()).getResponseCode());
	}

	@Test
	public void payHistoryExpandsARowAndLoadsTheNextPage() throws Throwable {
		final O08_HistoryPay screen = open(O08_HistoryPay.class, "13800138000");
		// The first page holds 10 records.
		assertEquals(10, screen.records.size());
		// A header height of 0 means the pull-to-refresh header is collapsed.
		assertEquals("the pull-to-refresh header at rest", 0, screen.listView.getChildAt(0).getHeight());
		ViolationRecord newest = (ViolationRecord) screen.records.get(0);
		// The newest record is flagged as processed, which makes its row start open.
		assertTrue("the first row opens", newest.isProcessed());
		View row = screen.adapter.getView(2, null, null);
		assertEquals("车牌号码：", text(row, R.id.labelText));
		assertEquals("湘A12345", text(row, R.id.valueText));

		// Opening row 2 closes row 0, so only one row is open at a time.
		row.findViewById(R.id.rowLayout).performClick();
		assertEquals(View.VISIBLE, screen.adapter.getView(2, null, null).findViewById(R.id.extraLayout).getVisibility());
		assertEquals(View.GONE, screen.adapter.getView(0, null, null).findViewById(R.id.extraLayout).getVisibility());

		// The footer's "查看更多" asks for page 2, which is added below page 1; without a network it fails, and the
		// next ask is for page 2 again.
		ListAdapter list = screen.listView.getAdapter();
		// The footer is the last item of the wrapping adapter, after all the records.
		ViewGroup footer = (ViewGroup) list.getView(list.getCount() - 1, null, screen.listView);
		assertEquals(View.VISIBLE, footer.getChildAt(0).getVisibility());
		ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		// A null active network makes the screen's network check fail; the saved info is put back
		// afterwards.
		shadowOf(network).setActiveNetworkInfo(null);
		footer.getChildAt(0).performClick();
		// The footer label returns to "查看更多" when the load ends, whether it failed or succeeded.
		await(screen, () -> "查看更多".equals(((TextView) footer.getChildAt(0)).getText().toString()));
		shadowOf(network).setActiveNetworkInfo(connected);
		footer.getChildAt(0).performClick();
		await(screen, () -> "查看更多".equals(((TextView) footer.getChildAt(0)).getText().toString()));
		// pageNumber reaches 2 only after the successful load, so the failed attempt did not
		// advance it.
		assertEquals(2, screen.pageNumber);
		ViolationRecord next = (ViolationRecord) screen.records.get(10);
		assertNotEquals(newest.getPaymentTime(), next.getPaymentTime());
		assertTrue("the opened row stays open", ((ViolationRecord) screen.records.get(2)).isProcessed());
		// The footer stays visible only while pages remain.
		assertEquals(screen.pageNumber < screen.totalPages ? View.VISIBLE : View.GONE, footer.getChildAt(0).getVisibility());

		// Three pages of orders: with two shown, a pull to refresh without a network fails, and the next load-more
		// asks for the third page, not the second again.
		String phone = "13600136008";
		WeizhangApi api = new WeizhangApi();
		api.requestSmsCode(RuntimeEnvironment.getApplication(), phone);
		api.registerAccount(RuntimeEnvironment.getApplication(), phone, ParamEncoder.encode("pass1234"), server.smsCode(phone));
		// Twenty-one payments fill three pages of 10, 10 and 1.
		for (int i = 0; i < 21; i++) {
			api.payViolation(RuntimeEnvironment.getApplication(), "1004", "0", "100", "0", "", "", "1", "100", phone, "", "",
					ParamEncoder.encode("6222020200112233445"));
		}
		final O08_HistoryPay three = open(O08_HistoryPay.class, phone);
		ListAdapter threeList = three.listView.getAdapter();
		TextView more = (TextView) ((ViewGroup) threeList.getView(threeList.getCount() - 1, null, three.listView)).getChildAt(0);
		more.performClick();
		await(three, () -> "查看更多".equals(more.getText().toString()));
		assertEquals(20, three.records.size());
		shadowOf(network).setActiveNetworkInfo(null);
		ShadowToast.reset();
		// Scrolling to the top puts the refresh header in reach of the pull below.
		three.listView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// Events run from y 0 to y 450 in steps of 50: down at 0, moves at 50 through 400, then up
		// at 450. The y position is capped at 400, so the drag ends 400 pixels down.
		for (int y = 0; y <= 450; y += 50) {
			int action = y == 0 ? MotionEvent.ACTION_DOWN : y < 450 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			three.listView.onTouchEvent(MotionEvent.obtain(t, t + y, action, 10, Math.min(y, 400), 0));
		}
		// The toast is the sign that the refresh failed without a network.
		await(three, () -> ShadowToast.getTextOfLatestToast() != null);
		shadowOf(network).setActiveNetworkInfo(connected);
		more.performClick();
		await(three, () -> "查看更多".equals(more.getText().toString()));
		// 21 records means the load after the failed refresh fetched page 3, the single remaining
		// record.
		assertEquals(21, three.records.size());
	}

	@Test
	public void emptyAnswersAndRefusalsShowTheScreensMessages() throws Throwable {
		// The second seed user has no payment records and no car. The car screen offers a retry
		// button.
		assertEquals("暂时还没有缴款记录", text(open(O08_HistoryPay.class, "13900139000"), R.id.errorMessage));
		Activity car = open(O06_MyCar.class, "13900139000");
		assertEquals("您还没有绑定车辆", text(car, R.id.errorMessage));
		assertEquals(View.VISIBLE, car.findViewById(R.id.btn_retry).getVisibility());

		// A new account has no licence bound yet.
		String phone = "13600136007";
		WeizhangApi api = new WeizhangApi();
		api.requestSmsCode(RuntimeEnvironment.getApplication(), phone);
		api.registerAccount(RuntimeEnvironment.getApplication(), phone, ParamEncoder.encode("pass1234"), server.smsCode(phone));
		O05_MyLicense licences = open(O05_MyLicense.class, phone);
		// With no licence bound, the screen shows a toast instead of an error view, and its list
		// is empty.
		assertEquals("无车证，去绑定", ShadowToast.getTextOfLatestToast());
		assertEquals(0, licences.adapter.getCount());

		for (Class<? extends Activity> screen : java.util.Arrays.asList(O05_MyLicense.class, O07_MyMessage.class,
				O08_HistoryPay.class)) {
			// An unregistered number is refused by each screen with the same message and a retry
			// button. The screen name goes into the assertion message.
			Activity refused = open(screen, "13600136999");
			assertEquals(screen.getSimpleName(), "该手机号未注册", text(refused, R.id.errorMessage));
			assertEquals(View.VISIBLE, refused.findViewById(R.id.btn_retry).getVisibility());
		}
	}
}
