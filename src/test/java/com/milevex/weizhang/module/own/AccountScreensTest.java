/*
 * Robolectric tests for the login, register, registration result, settings, forgotten-password,
 * guide, web, about and feedback screens, each checked against the StubServerRule server.
 * Assertions look at what the screens leave behind: saved preferences, toasts, dialogs and started
 * intents. Some tests prepare an account first through WeizhangApi, taking the SMS code from the
 * rule. Afterwards they prove a password took effect by logging in through the same API. Because
 * server answers come back off the main thread, waitUntil repeatedly idles the main looper until a
 * condition holds. tap sends real touch events for buttons that do not react to performClick, and
 * type writes field text directly.
 */
package com.milevex.weizhang.module.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.XListView.XListView;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.E03_HomeActivity;
import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.data.AppConstants;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.reply.ReplyAdapter;
import com.milevex.weizhang.module.selectorpay.S08_BindCar;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ConfirmDialog;
import com.umeng.fb.FeedbackAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	@Rule
	public StubServerRule server = new StubServerRule();

	/**
	 * A client used outside the screens, both to set up accounts and to check passwords after a
	 * screen has changed them.
	 */
	private final WeizhangApi api = new WeizhangApi();

	@Test
	public void loginSavesTheUserAndClosesTheScreen() throws Throwable {
		O02_Login login = Robolectric.setupActivity(O02_Login.class);
		login.findViewById(R.id.login_zhu_ce).performClick();
		// The register link is tried before logging in, and its intent is taken off the record so
		// later reads start clean.
		assertEquals(O03_Regiest.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		type(login, R.id.login_username_et, "13800138000");
		type(login, R.id.login_password_et, "123456");
		login.findViewById(R.id.login_login_btn).performClick();
		// The screen finishes only after the login answer arrives, so the preference checks below
		// run on the saved result.
		waitUntil(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		AppPreferences prefs = AppPreferences.getInstance(login);
		assertEquals("13800138000", prefs.getUsername());
		assertEquals("123456", prefs.getPassword());
		// The licence is not typed in anywhere; it comes from the login answer.
		assertEquals("430102198501011234", prefs.getDrivingLicense());
	}

	@Test
	public void registeringWithTheSmsCodeLeadsToTheResultScreen() throws Throwable {
		// A number that no other test in this class registers, so the registration here starts
		// from an account that does not yet exist.
		String phone = "13555000301";
		O03_Regiest register = Robolectric.setupActivity(O03_Regiest.class);
		type(register, R.id.register_phone_et, phone);
		// The code button needs a real touch, not performClick.
		tap(register.findViewById(R.id.register_code_btn));
		waitUntil(() -> "已发送至手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
		// The code is read only after the toast confirms it was sent, because before the request
		// the server has no code for this number.
		type(register, R.id.register_code_et, server.smsCode(phone));
		type(register, R.id.register_password_et, "regpass1");
		register.findViewById(R.id.register_btn).performClick();
		waitUntil(register::isFinishing);
		assertEquals(O10_RegestResult.class.getName(),
				shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertEquals(phone, AppPreferences.getInstance(register).getUsername());
		// Logging in through the API with the encoded password proves the account was created with
		// it.
		assertEquals(OnMutual.SUCCESS, api.login(register, phone, ParamEncoder.encode("regpass1")).what);
	}

	@Test
	public void theResultScreenLogsInThenGoesHomeOrToBindACar() throws Throwable {
		String phone = "13555000302";
		AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		// The code is requested first so that smsCode has a code to return for this number in the
		// next line.
		api.requestSmsCode(RuntimeEnvironment.getApplication(), phone);
		api.registerAccount(RuntimeEnvironment.getApplication(), phone, ParamEncoder.encode("regpass2"), server.smsCode(phone));
		prefs.setUsername(phone);
		prefs.setPassword("regpass2");
		O10_RegestResult result = Robolectric.setupActivity(O10_RegestResult.class);
		// result_first goes home. result_second goes to S08_BindCar for this new account, which
		// has no licence.
		result.findViewById(R.id.result_first).performClick();
		assertEquals(E03_HomeActivity.class.getName(), nextStarted(result));
		result.findViewById(R.id.result_second).performClick();
		assertEquals(S08_BindCar.class.getName(), nextStarted(result));

		// A user whose licence is bound is told so.
		prefs.setUsername("13900139000");
		prefs.setPassword("654321");
		result.findViewById(R.id.result_second).performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
		assertEquals("您的账号已经绑定过车证", dialogText(R.id.confirm_message));
	}

	private static String nextStarted(Activity page) throws Throwable {
		// peek leaves the intent in place while polling; only the final get removes it.
		waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void settingsCheckForUpdatesAndLogOut() throws Throwable {
		// Seeds a logged-in state, so the settings button starts out labelled for logging out.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveLogin("13800138000", "430102198501011234", "hn");
		O09_Set set = Robolectric.setupActivity(O09_Set.class);
		assertEquals("V 1.0", ((TextView) set.findViewById(R.id.version_name)).getText().toString());
		// The update check answers with a ConfirmDialog, once its background check has returned.
		set.findViewById(R.id.xiaoxi_tuis).performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
		assertEquals("您使用的版本是最新的版本", dialogText(R.id.confirm_message));

		TextView button = set.findViewById(R.id.login_welcome);
		assertEquals("退出登录", button.getText().toString());
		tap(button);
		// Logging out needs the dialog's confirmation; after it, the username is empty and the
		// same button switches to logging in.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		assertEquals("", AppPreferences.getInstance(set).getUsername());
		assertEquals("登录", button.getText().toString());
		tap(button);
		assertEquals(O02_Login.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void aForgottenPasswordIsChangedWithTheSmsCode() throws Throwable {
		String phone = "13555000401";
		api.requestSmsCode(RuntimeEnvironment.getApplication(), phone);
		api.registerAccount(RuntimeEnvironment.getApplication(), phone, ParamEncoder.encode("oldpass1"), server.smsCode(phone));

		O04_ForgetPwd page = Robolectric.setupActivity(O04_ForgetPwd.class);
		type(page, R.id.zhaohui_phone_et, phone);
		tap(page.findViewById(R.id.zhaohui_code_btn));
		waitUntil(() -> "已发送至手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
		// While the resend countdown runs, the code button's text ends in " s".
		assertTrue(((TextView) page.findViewById(R.id.zhaohui_code_btn)).getText().toString().endsWith(" s"));

		type(page, R.id.zhaohui_code_et, server.smsCode(phone));
		type(page, R.id.zhaohui_password_et1, "newpass1");
		page.findViewById(R.id.zhaohui_btn).performClick();
		waitUntil(page::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		// Logging in with the new encoded password shows that the reset changed the account.
		assertEquals(OnMutual.SUCCESS, api.login(page, phone, ParamEncoder.encode("newpass1")).what);
	}

	@Test
	public void theGuideOpensEachOfItsPagesInTheWebScreen() {
		O01_Guide guide = Robolectric.setupActivity(O01_Guide.class);
		// The links are listed in the same order as titles and AppConstants.guideUrls, so index i
		// pairs each link with its expected title and URL.
		int[] links = { R.id.guide_link_text, R.id.guide_agreement_text, R.id.guide_serve_text, R.id.guide_privacy_text,
				R.id.guide_link_text2 };
		String[] titles = { "领证指南", "服务协议", "服务说明", "隐私政策", "违法处理指南" };
		for (int i = 0; i < links.length; i++) {
			guide.findViewById(links[i]).performClick();
			Intent web = shadowOf(guide).getNextStartedActivity();
			assertEquals(E04_PublicWebActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(titles[i], web.getStringExtra("title"));
			assertEquals(AppConstants.guideUrls[i], web.getStringExtra("url"));
		}
	}

	@Test
	public void theWebScreenLoadsThePageAndHandsPhoneAndAppLinksOn() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), E04_PublicWebActivity.class)
				.putExtra("title", "").putExtra("url", AppConstants.guideUrls[1]);
		E04_PublicWebActivity page = Robolectric.buildActivity(E04_PublicWebActivity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.web_news_detail);
		assertEquals(AppConstants.guideUrls[1], shadowOf(web).getLastLoadedUrl());
		// No title given: the page's own title is shown.
		shadowOf(web).pushEntryToHistory(AppConstants.guideUrls[1]);
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, "x");
		assertEquals(web.getTitle(), ((TextView) page.findViewById(R.id.title)).getText().toString());

		// A tel: link opens the dialler, finishes the web screen, and the method still returns
		// false.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:073112345"));
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:073112345", dial.getDataString());
		assertTrue(page.isFinishing());

		// An app link starts the intent that it carries.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://pay#Intent;scheme=upwrp;package=com.example.bank;end");
		Intent app = shadowOf(page).getNextStartedActivity();
		assertEquals("com.example.bank", app.getPackage());
		assertEquals("upwrp://pay", app.getDataString());
	}

	@Test
	public void aboutUsShowsTheVersionAndOpensTheCompanyPages() {
		O12_AboutUs about = Robolectric.setupActivity(O12_AboutUs.class);
		assertEquals("V 1.0", ((TextView) about.findViewById(R.id.video_fee_instruction)).getText().toString());
		about.findViewById(R.id.about_us_content).performClick();
		assertEquals("公司简介", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
		about.findViewById(R.id.about_website).performClick();
		assertEquals("http://www.traffic-portal.example", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void feedbackIsSentListedAndTheServicesAnswerArrivesOnPull() throws Throwable {
		O13_OpitionSend page = Robolectric.setupActivity(O13_OpitionSend.class);
		type(page, R.id.opinion_send_et, "缴费后多久能查到记录？");
		tap(page.findViewById(R.id.opinion_send_btn));
		// After sending, the list holds exactly the one user row, and the input field is cleared.
		waitUntil(() -> rows(page) == 1);
		assertEquals("", ((TextView) page.findViewById(R.id.opinion_send_et)).getText().toString());
		assertEquals("缴费后多久能查到记录？", rowText(page, 0, R.id.user_reply_text));

		new FeedbackAgent(page).getDefaultConversation().addDevReply("一般在一个工作日内");
		XListView list = page.findViewById(R.id.opinion_replay_listview);
		// Dragging down from y 10 to y 400 pulls the list's refresh header. The refresh brings in
		// the developer reply as a second row.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 400, 0));
		waitUntil(() -> rows(page) == 2);
		assertEquals("一般在一个工作日内", rowText(page, 1, R.id.dev_reply_text));
		// A developer-reply row hides the user-reply part of its layout.
		assertEquals(View.GONE, row(page, 1).findViewById(R.id.user_reply_layout).getVisibility());
	}

	@Test
	public void theOpinionFormSendsTheContentWithTheContactPhone() throws Throwable {
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUsername("13800138000");
		O11_OpitionSend page = Robolectric.setupActivity(O11_OpitionSend.class);
		// The contact field is filled in advance from the saved username.
		assertEquals("13800138000", ((TextView) page.findViewById(R.id.opinion_contact)).getText().toString());
		type(page, R.id.opinion_content, "希望增加年审提醒");
		page.findViewById(R.id.opinion_submit).performClick();
		waitUntil(page::isFinishing);
		FeedbackAgent agent = new FeedbackAgent(page);
		assertEquals("希望增加年审提醒", agent.getDefaultConversation().getReplyList().get(0).content);
		// Both the content and the contact phone end up in the FeedbackAgent's local data.
		assertEquals("13800138000", agent.getUserInfo().getContact().get("phone"));
	}

	@Test
	public void theFormsRefuseMissingOrMalformedFields() throws Throwable {
		O11_OpitionSend opinion = Robolectric.setupActivity(O11_OpitionSend.class);
		opinion.findViewById(R.id.opinion_submit).performClick();
		// Empty content is refused before the phone is checked.
		assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
		type(opinion, R.id.opinion_content, "意见");
		// Ten digits, one short of a mobile number, is refused by the format check.
		type(opinion, R.id.opinion_contact, "1380013800");
		opinion.findViewById(R.id.opinion_submit).performClick();
		assertEquals("输入的手机号码格式不对", ShadowToast.getTextOfLatestToast());

		O02_Login login = Robolectric.setupActivity(O02_Login.class);
		login.findViewById(R.id.login_login_btn).performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_username_et, "13800138000");
		// A wrong password is refused by the server, and the screen stays open.
		type(login, R.id.login_password_et, "000000");
		login.findViewById(R.id.login_login_btn).performClick();
		waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());

		O04_ForgetPwd forget = Robolectric.setupActivity(O04_ForgetPwd.class);
		tap(forget.findViewById(R.id.zhaohui_code_btn));
		assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
		// Eleven digits that do not start with 1 are refused.
		type(forget, R.id.zhaohui_phone_et, "23800138000");
		tap(forget.findViewById(R.id.zhaohui_code_btn));
		assertEquals("手机号码输入出错", ShadowToast.getTextOfLatestToast());
		// A five-character password fails the length rule. At six characters the form passes that
		// rule and fails next on the missing code.
		type(forget, R.id.zhaohui_password_et1, "12345");
		forget.findViewById(R.id.zhaohui_btn).performClick();
		assertEquals("密码位数必须不少于六位", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.zhaohui_password_et1, "123456");
		forget.findViewById(R.id.zhaohui_btn).performClick();
		assertEquals("请填写手机号码和验证码信息", ShadowToast.getTextOfLatestToast());
		assertFalse(forget.isFinishing());
	}

	private static ReplyAdapter replies(O13_OpitionSend page) {
		ListView list = page.findViewById(R.id.opinion_replay_listview);
		// The list wraps its adapter in a HeaderViewListAdapter because of its header and footer,
		// so the wrapped adapter is unwrapped to count only real rows.
		return (ReplyAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static int rows(O13_OpitionSend page) {
		return replies(page).getCount();
	}

	private static View row(O13_OpitionSend page, int i) {
		// A null convertView makes the adapter build a new row reflecting the current data.
		return replies(page).getView(i, null, null);
	}

	private static String rowText(O13_OpitionSend page, int i, int id) {
		return ((TextView) row(page, i).findViewById(id)).getText().toString();
	}

	/**
	 * setText bypasses key events, but any TextWatcher on the field still sees the change.
	 */
	static void type(Activity page, int id, String text) {
		((TextView) page.findViewById(id)).setText(text);
	}

	/** A finger put down and lifted in the middle of the view (AnimationButton clicks only so). */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Both events land in the centre of the view, computed from its laid-out width and height.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The looper clock is moved on 300 ms so anything the button posts after the touch gets to
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
	}

	/** Idles the main looper until the background task has answered. */
	static void waitUntil(Check done) throws Throwable {
		// Each round idles the main looper before sleeping, so answers posted from the background
		// are delivered. At most 500 rounds of 20 ms sleep each gives about 10 seconds of waiting.
		for (int i = 0; i < 500 && !done.ok(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.ok());
	}

	interface Check {
		/**
		 * Allowed to throw, so a condition can call code that declares checked exceptions.
		 */
		boolean ok() throws Throwable;
	}
}
