/*
 * Robolectric tests for the start flow and the home screen, each run against the server that
 * StubServerRule provides. A first launch lands on the welcome pager. A launch with a saved user
 * lands on E03_HomeActivity, and the tests check its login, banner, notice, tile routing, feedback
 * prompts and back key. Every test reads and writes the same AppPreferences for the application
 * context, so a username or licence set here decides where the home screen sends the next click.
 * The helpers at the end turn a click into the class name of the activity it started, taken from
 * Robolectric's record of started intents.
 */
package com.milevex.weizhang.activity;

import static com.milevex.weizhang.StartApp.launch;
import static com.milevex.weizhang.StartApp.savedUser;
import static com.milevex.weizhang.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.data.AppPreferences;
import com.umeng.fb.FeedbackAgent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

	/**
	 * JUnit builds a new test object for every test method, so each test gets its own rule and
	 * server.
	 */
	@Rule
	public StubServerRule server = new StubServerRule();

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Tests set the username or licence here directly to put the home screen into the state under
	 * test.
	 */
	private final AppPreferences prefs = AppPreferences.getInstance(app);

	@Test
	public void firstStartShowsTheWelcomePagesOnceThenHome() throws Exception {
		Activity welcome = launch();
		assertTrue(welcome instanceof E02_WelcomeActivity);
		// The guide value is already stored as 1 during this first launch, before any page is
		// turned.
		assertEquals(1, prefs.getWelcomeGuide());
		View start = welcome.findViewById(R.id.start_Button);
		// The start button stays hidden on the first page; moving the pager to index 2, the third
		// page, makes it visible.
		assertEquals(View.INVISIBLE, start.getVisibility());
		((ViewPager) welcome.findViewById(R.id.vp_welcome)).setCurrentItem(2);
		assertEquals(View.VISIBLE, start.getVisibility());
		welcome.findViewById(R.id.img_go_home).performClick();
		assertEquals(E03_HomeActivity.class.getName(), started(welcome));
		// The welcome screen finishes after starting home, so Back from home does not return to
		// it.
		assertTrue(welcome.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void laterStartLogsInWithTheSavedUserAndShowsTheServicesBannerAndNotice() throws Exception {
		savedUser("13800138000", "123456");
		Activity home = launch();
		assertTrue(home instanceof E03_HomeActivity);
		// the push alias is the user's phone
		assertEquals("TagAliasCallback =13800138000", ShadowLog.getLogsForTag("TAG").get(0).msg);
		// the login's answer saves the licence
		waitFor(() -> prefs.getDrivingLicense().equals("430102198501011234"));
		assertEquals("13800138000", text(home, R.id.user_name));
		waitFor(() -> home.findViewById(R.id.btn_load).getVisibility() == View.VISIBLE);
		assertEquals("春节期间交通违法处理窗口照常办公", text(home, R.id.btn_loadTxt));
		// While the notice button is showing, the main layout is GONE.
		assertEquals(View.GONE, home.findViewById(R.id.layout_main).getVisibility());
		// Two indicator dots means the server's answer held two banner entries.
		assertEquals(2, ((android.view.ViewGroup) home.findViewById(R.id.ll_banner_image_indicator)).getChildCount());

		// a tap on the first banner opens its page, which the stand-in serves
		ViewGroup banner = home.findViewById(R.id.vp_banner);
		// The tap is built from raw down and up events 50 ms apart, rather than performClick, so
		// it passes through the pager's own touch handling.
		long t = SystemClock.uptimeMillis();
		banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(E04_PublicWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://service.example:9511/news/1.html", page.getStringExtra("url"));
		// Opening the URL directly proves the server really serves the page that the banner points
		// to.
		assertEquals(200, ((HttpURLConnection) new URL(page.getStringExtra("url")).openConnection()).getResponseCode());
		// and its picture comes from the stand-in: lbt/1.png, plain teal
		waitFor(() -> {
			// Every child of the pager is searched, because the test does not rely on which page
			// sits at which child index.
			for (int i = 0; i < banner.getChildCount(); i++) {
				Drawable picture = ((ImageView) banner.getChildAt(i)).getDrawable();
				if (picture instanceof BitmapDrawable && ((BitmapDrawable) picture).getBitmap().getPixel(0, 0) == 0xFF00897B) {
					return true;
				}
			}
			return false;
		});

		// the banner turns every five seconds while the screen is there, and stops once it is finished
		ViewPager pager = (ViewPager) banner;
		int shown = pager.getCurrentItem();
		// idleFor moves Robolectric's main-looper clock forward 5 seconds, which is enough for
		// exactly one turn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(shown + 1, pager.getCurrentItem());
		home.finish();
		// After finish, one more period is let run so that any turn already queued lands before
		// the baseline is read. Then 15 seconds, three periods, must pass without a change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		shown = pager.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals(shown, pager.getCurrentItem());
	}

	@Test
	public void refusedSavedLoginIsForgotten() throws Exception {
		savedUser("13800138000", "wrong");
		assertTrue(launch() instanceof E03_HomeActivity);
		// The refused login clears the saved username to an empty string.
		waitFor(() -> prefs.getUsername().equals(""));
	}

	@Test
	public void tilesOpenTheirScreensOrLoginOrTheBindCarOffer() throws Exception {
		// The arrays are paired by index: open[i] must lead to openTo[i], and likewise for the
		// login and licence arrays.
		int[] open = { R.id.ll_act_illegal_delete, R.id.ll_act_manual, R.id.ll_act_setting };
		String[] openTo = { "selectorpay.S03_IllegalSeach", "own.O01_Guide", "own.O09_Set" };
		int[] needLogin = { R.id.rl_act_quick_repair, R.id.ll_act_my_news, R.id.ll_act_pay_history };
		String[] loggedInTo = { "selectorpay.S01_FastPay", "own.O07_MyMessage", "own.O08_HistoryPay" };
		int[] needLicence = { R.id.ll_act_illegal_search, R.id.rl_act_pay_instead, R.id.ll_act_my_payment,
				R.id.ll_act_my_car, R.id.rl_act_home_about_mine };
		String[] licenceTo = { "selectorpay.S07_LicenseSearch", "selectorpay.S04_CarOrLicense", "own.O05_MyLicense",
				"own.O06_MyCar", "selectorpay.S13_IllegalSelf" };

		// No user is saved at this point, so every guarded tile should fall back to the login
		// screen.
		Activity home = home();
		for (int i = 0; i < open.length; i++) {
			assertEquals(module(openTo[i]), click(home, open[i]));
		}
		// With no username, every login tile, every licence tile and the login text open
		// O02_Login.
		for (int id : concat(needLogin, needLicence, R.id.tv_act_home_login)) {
			assertEquals(module("own.O02_Login"), click(home, id));
		}

		// A username alone unlocks the login tiles. The licence tiles then start nothing
		// (assertNull) and instead show a confirm dialog offering to bind a car.
		prefs.setUsername("13800138000");
		for (int i = 0; i < needLogin.length; i++) {
			assertEquals(module(loggedInTo[i]), click(home, needLogin[i]));
		}
		assertNull(click(home, R.id.tv_act_home_login));
		for (int id : needLicence) {
			assertNull(click(home, id));
			Dialog offer = ShadowDialog.getLatestDialog();
			assertEquals("您的账号还没有绑定车证", ((TextView) offer.findViewById(R.id.confirm_message)).getText());
			// Confirming that dialog is what starts S08_BindCar.
			offer.findViewById(R.id.confirm_ok).performClick();
			assertEquals(module("selectorpay.S08_BindCar"), started(home));
		}

		prefs.setDrivingLicense("430102198501011234");
		for (int i = 0; i < needLicence.length; i++) {
			assertEquals(module(licenceTo[i]), click(home, needLicence[i]));
		}
	}

	@Test
	public void developerReplyAndPushMessageOpenTheFeedbackScreen() throws Exception {
		// The developer reply is added before the home screen is created, so the screen finds it
		// while starting and raises the confirm dialog read next.
		new FeedbackAgent(app).getDefaultConversation().addDevReply("已处理");
		Activity home = home();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		assertEquals(module("own.O13_OpitionSend"), started(home));

		app.sendBroadcast(new Intent("chejiaoapp_Message").putExtra("message", "1"));
		// idle() delivers the broadcast on the main looper before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(module("own.O13_OpitionSend"), started(home));
	}

	@Test
	public void backClosesTheMenuThenExitsOnTheSecondPress() throws Exception {
		E03_HomeActivity home = home();
		home.slideMenu.toggleMenu();
		// The click-catching overlay is visible only while the slide menu is open.
		assertEquals(View.VISIBLE, home.findViewById(R.id.e03_click_view).getVisibility());
		back(home);
		assertFalse(home.slideMenu.isOpen);
		assertFalse(home.isFinishing());
		// The second Back, with the menu closed, only shows the toast. The third Back, with no
		// clock advance in between, finishes the screen.
		back(home);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
	}

	private E03_HomeActivity home() {
		// setup() runs the activity through create, start, resume and the rest of the visible
		// lifecycle.
		return Robolectric.buildActivity(E03_HomeActivity.class).setup().get();
	}

	private static String click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns null when the click started nothing, which the tile test uses to tell dialogs
		// apart from navigation.
		return started(activity);
	}

	private static String started(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls never see the
		// same start twice.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static String module(String name) {
		return "com.milevex.weizhang.module." + name;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void back(Activity activity) {
		// Only a key-down is sent; the assertions show the home screen acts on it without a
		// matching key-up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static int[] concat(int[] a, int[] b, int c) {
		// The result is sized for a, then b, then c. For example, a of 3 and b of 5 gives 9 slots:
		// b fills indexes 3 to 7, and c goes at index 8.
		int[] all = java.util.Arrays.copyOf(a, a.length + b.length + 1);
		System.arraycopy(b, 0, all, a.length, b.length);
		all[all.length - 1] = c;
		return all;
	}
}
