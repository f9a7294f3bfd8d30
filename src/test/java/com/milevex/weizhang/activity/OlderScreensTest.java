/*
 * Robolectric tests that walk the older screens end to end: the welcome guide, registration and
 * password reset by SMS code, feedback, listing and paying the violations of bound licences, the
 * notice-and-decision path, and the guide list. Each test builds real activities, fills in their
 * fields, clicks, and then waits through until for toasts, dialogs or finishing, which runs the
 * main looper while background requests answer. Started activities are read from Robolectric's
 * record of started intents and built by hand, and their results are fed back with receiveResult.
 * The outcome of the payment screen is fixed per call through pay.
 */
package com.milevex.weizhang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entity.QueryWF;
import com.milevex.weizhang.fragment.ZhinanFragment;
import com.milevex.weizhang.module.selectorpay.S14_PayResult;
import com.milevex.weizhang.update.ParamEncoder;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;
import com.unionpay.uppay.PayActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The older screens against the SOAP service's stand-in on 8501 (started with the JSON one). */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

	/**
	 * Starts the stub services once per JVM. The data is shared across tests, and the two tests
	 * that register accounts use different phone numbers.
	 */
	@Rule
	public StubServerRule server = new StubServerRule();

	/**
	 * The application Robolectric creates for the test; it is used for intents, preferences and
	 * API calls.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Creates, starts and resumes the activity with the given intent, and returns it in the
	 * resumed state.
	 */
	private <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(app, cls));
	}

	/**
	 * Polls done every 20 ms of real time for up to 10 s, running the main looper's due tasks each
	 * round. On timeout the failure message includes the latest toast's text.
	 */
	private static void until(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Runs the looper once more after done turns true, so work posted by the step that made it
		// true is handled before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The latest toast stays recorded across steps, so an earlier toast with the same text
	 * satisfies this at once.
	 */
	private static void untilToast(String text) throws InterruptedException {
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Sets the text directly. Text watchers on the field still fire, which the number checks made
	 * while typing, further down, depend on.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for the latest alert dialog to carry this title. String.valueOf compares a missing
	 * title as "null" instead of throwing.
	 */
	private static AlertDialog dialog(String title) throws InterruptedException {
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Lets the UnionPay stand-in answer the pay screen that the activity started, as the platform would. */
	private static void pay(Activity a, boolean paid) throws InterruptedException {
		// A one-element array lets the lambda keep the intent it finds.
		Intent[] next = new Intent[1];
		until(() -> {
			// Each poll takes one started-for-result intent off the record. Intents for other
			// screens are dropped, and polling stops at the first one for the pay screen.
			ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
			if (started != null && PayActivity.class.getName().equals(started.intent.getComponent().getClassName())) next[0] = started.intent;
			return next[0] != null;
		});
		Intent started = next[0];
		assertFalse(started.getStringExtra("tn").isEmpty());
		// Set before create, so the pay screen ends with the chosen outcome.
		PayActivity.setPaidForTest(paid);
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).create().get();
		// Delivers the pay screen's result code and data to the starting activity, matched to the
		// original request intent.
		shadowOf(a).receiveResult(started, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
	}

	private void login() {
		// Saves a logged-in account in preferences, so screens that need a login open as that
		// user.
		AppPreferences.getInstance(app).saveLogin("13800138000", "430102198501011234", "hn430102198501011234");
	}

	@Test
	public void theGuideEndsOnTheHomeScreen() {
		WelComeActivity welcome = start(WelComeActivity.class);
		// The first start of the welcome screen stores isFirstLoad as true.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isFirstLoad", false));
		((ViewPager) welcome.findViewById(R.id.welcome_pager)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, welcome.findViewById(R.id.indicator_layout).getVisibility());
		welcome.findViewById(R.id.StartButton).performClick();
		assertEquals(E03_HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registersWithTheSmsCodeThenTheCar() throws Throwable {
		String phone = "15800158003";
		// The controller is kept so the screen can later be paused, stopped, restarted and
		// resumed.
		ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
		RegisterActivity register = screen.get();
		type(register, R.id.register_phone_number, phone);
		register.findViewById(R.id.register_sms_code_button).performClick();
		untilToast("验证码已发送");
		// Once the code is sent, the button stays unclickable while its countdown runs.
		assertFalse(register.findViewById(R.id.register_sms_code_button).isClickable());
		// Away (the SMS app, the screen off) and back: the countdown still ends and the code can be asked again.
		screen.pause().stop().restart().resume();
		// Sixty seconds of looper time after coming back run the countdown out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(register.findViewById(R.id.register_sms_code_button).isClickable());
		// The code the stub recorded for this phone is typed, and mismatched passwords are tried
		// first.
		type(register, R.id.register_verify_code, server.smsCode(phone));
		type(register, R.id.register_input_password, "abc123");
		type(register, R.id.register_confirm_password, "abc124");
		register.findViewById(R.id.register_button).performClick();
		assertEquals("请确保两次密码输入一致", ShadowToast.getTextOfLatestToast());
		type(register, R.id.register_confirm_password, "abc123");
		register.findViewById(R.id.register_button).performClick();
		// Registering starts the car step for a result; that intent is replayed into a new
		// RegisterCarActivity.
		Intent toCar = shadowOf(register).getNextStartedActivityForResult().intent;

		RegisterCarActivity car = start(RegisterCarActivity.class, toCar);
		// The service-terms link opens the public web screen, titled with the agreement's name.
		car.findViewById(R.id.tv_service).performClick();
		Intent web = shadowOf(car).getNextStartedActivity();
		assertEquals(E04_PublicWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("车缴APP使用协议", web.getStringExtra("title"));
		// The plate is typed in lower case, and registration still succeeds below.
		type(car, R.id.et_carplate, "b67890");
		type(car, R.id.et_fadongji, "B67890");
		type(car, R.id.et_jiashizheng, "430103199002021234");
		type(car, R.id.et_carname, "李四");
		// While the agreement box is unticked, registering only shows a toast.
		car.findViewById(R.id.register_button).performClick();
		assertEquals("请勾选同意车缴APP使用协议", ShadowToast.getTextOfLatestToast());
		// Tapping the row ticks the agreement box.
		car.findViewById(R.id.rl_check).performClick();
		car.findViewById(R.id.register_button).performClick();
		until(car::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// The car step's result code reaches the register screen, which then finishes as well.
		shadowOf(register).receiveResult(toCar, shadowOf(car).getResultCode(), null);
		assertTrue(register.isFinishing());

		// The number is taken now: the check as it is typed says so.
		type(start(RegisterActivity.class), R.id.register_phone_number, phone);
		untilToast("该手机号已注册");
	}

	@Test
	public void resetsThePasswordOfARegisteredPhone() throws Throwable {
		String phone = "15800158001";
		// The account is set up directly through the API: request a code, then register with the
		// encoded old password and the code the stub recorded.
		WeizhangApi api = new WeizhangApi();
		api.requestSmsCode(app, phone);
		api.registerAccount(app, phone, ParamEncoder.encode("old123"), server.smsCode(phone));
		ActivityController<RetrieveActivity> screen = Robolectric.buildActivity(RetrieveActivity.class).setup();
		RetrieveActivity retrieve = screen.get();
		// An unregistered number draws a toast while it is being typed.
		type(retrieve, R.id.register_phone_number, "15800158002");
		untilToast("该手机号未注册");
		type(retrieve, R.id.register_phone_number, phone);
		retrieve.findViewById(R.id.register_sms_code_button).performClick();
		untilToast("验证码已发送");
		// Leaving, coming back and sixty seconds of looper time must make the code button
		// clickable again.
		screen.pause().stop().restart().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(retrieve.findViewById(R.id.register_sms_code_button).isClickable());
		type(retrieve, R.id.register_verify_code, server.smsCode(phone));
		type(retrieve, R.id.register_input_password, "new123");
		type(retrieve, R.id.register_confirm_password, "new123");
		retrieve.findViewById(R.id.register_button).performClick();
		until(retrieve::isFinishing);
		// The new password now logs in through the API, which shows the reset reached the service.
		assertEquals(OnMutual.SUCCESS, api.login(app, phone, ParamEncoder.encode("new123")).what);
	}

	@Test
	public void sendsFeedbackWithTheContact() throws Throwable {
		SetFeedBackActivity feedback = start(SetFeedBackActivity.class);
		// Sending empty feedback only shows a toast.
		feedback.findViewById(R.id.action_btn).performClick();
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.et_feedback, "缴款后违法记录没有消除");
		type(feedback, R.id.et_contact, "123456789");
		feedback.findViewById(R.id.action_btn).performClick();
		until(feedback::isFinishing);
		// A new FeedbackAgent reads back what was stored: the last reply of the default
		// conversation holds the text, and the contact is stored under the key qq.
		FeedbackAgent agent = new FeedbackAgent(app);
		List<Reply> replies = agent.getDefaultConversation().getReplyList();
		assertEquals("缴款后违法记录没有消除", replies.get(replies.size() - 1).content);
		assertEquals("123456789", agent.getUserInfo().getContact().get("qq"));
	}

	@Test
	public void listsTheOwnLicencesViolationsAndPaysThemThenOne() throws Throwable {
		login();
		WFListActivity list = start(WFListActivity.class,
				new Intent(app, WFListActivity.class).putExtra("mywf", true).putExtra("ksjk", true));
		ShadowAlertDialog licences = shadowOf(dialog("已绑定的驾驶证"));
		// 一键缴款 before there is a list: nothing to sum, and the screen stays.
		list.findViewById(R.id.buttom_pay_btn).performClick();
		assertEquals(View.GONE, list.findViewById(R.id.summary_layout).getVisibility());
		// Item 0 is the account's own licence; item 1 is another bound licence.
		assertEquals("430103199002021234", licences.getItems()[1]);
		licences.clickOnItem(0);
		ListView rows = list.findViewById(R.id.wf_list);
		// The adapter is only set once the violations have arrived.
		until(() -> rows.getAdapter() != null);
		// "9" sorts after any time string that begins with a lower digit, so the first row passes
		// the order check. Each later time must be no greater than the one before it.
		String last = "9";
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			QueryWF wf = (QueryWF) rows.getAdapter().getItem(i);
			assertEquals("430102198501011234", wf.getJszh());
			assertFalse("settled", wf.getXh().equals("1005"));
			assertTrue("newest first", wf.getWfsj().compareTo(last) <= 0);
			last = wf.getWfsj();
		}
		// With rows listed, the one-tap pay now shows the summary and its total.
		list.findViewById(R.id.buttom_pay_btn).performClick();
		assertTrue(text(list, R.id.sum_text).startsWith("合计："));
		type(list, R.id.bank_cart_edit, "6222020200112233445");
		list.findViewById(R.id.pay_detail_btn).performClick();
		// The pay screen reports failure; the result dialog says so, and its negative button
		// closes the list.
		pay(list, false);
		AlertDialog failed = dialog("支付结果通知");
		assertEquals("支付失败！", shadowOf(failed).getMessage().toString());
		failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		until(list::isFinishing);

		// A new list for the own licence. The first violation that has a decision number opens a
		// detail screen that offers paying directly.
		WFDetailActivity detail = start(WFDetailActivity.class, firstViolation(0, true));
		assertEquals("缴款", text(detail, R.id.btn_handle));
		assertTrue(detail.findViewById(R.id.btn_handle).isShown());
		detail.findViewById(R.id.btn_handle).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_layout).getVisibility());
		type(detail, R.id.et_card_number, "6222020200112233445");
		detail.findViewById(R.id.btn_confirm).performClick();
		// This time payment succeeds, and closing the dialog starts the pay-result screen with the
		// order id.
		pay(detail, true);
		AlertDialog result = dialog("支付结果通知");
		assertEquals("支付成功！", shadowOf(result).getMessage().toString());
		result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		until(detail::isFinishing);
		Intent toResult = shadowOf(detail).getNextStartedActivity();
		assertEquals(S14_PayResult.class.getName(), toResult.getComponent().getClassName());
		// A real order of the store: the service knows it, unpaid until the bank says so.
		assertEquals("订单尚未支付", new WeizhangApi().queryOrderStatus(app, "13800138000", toResult.getStringExtra("orderid")).obj);
	}

	/**
	 * Picks a bound licence in a new list of "my" violations (item 1 is another's: the warning, then 继续) and opens its
	 * first violation with a decision number, or without one.
	 */
	private Intent firstViolation(int licence, boolean decided) throws InterruptedException {
		WFListActivity list = start(WFListActivity.class, new Intent(app, WFListActivity.class).putExtra("mywf", true));
		shadowOf(dialog("已绑定的驾驶证")).clickOnItem(licence);
		// Picking the other licence brings up a warning first, and its negative button carries on.
		if (licence == 1) dialog("警告").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ListView rows = list.findViewById(R.id.wf_list);
		until(() -> rows.getAdapter() != null);
		int row = 0;
		while (TextUtils.isEmpty(((QueryWF) rows.getAdapter().getItem(row)).getJdsbh()) == decided) row++;
		// Position and id are both the row index; no row view is needed for the click.
		rows.performItemClick(null, row, row);
		return shadowOf(list).getNextStartedActivity();
	}

	/** Handles a violation without a decision number: 处理, the notice, 接受. */
	private WFJDSActivity decision(Intent toDetail, String holder) throws InterruptedException {
		WFDetailActivity detail = start(WFDetailActivity.class, toDetail);
		assertTrue(detail.findViewById(R.id.btn_handle).isShown());
		detail.findViewById(R.id.btn_handle).performClick();
		// Handling opens the notice screen, which is built from the intent the detail screen
		// started.
		WFGZSActivity notice = start(WFGZSActivity.class, shadowOf(detail).getNextStartedActivity());
		// Waits until the notice text names the given holder, which shows the text has loaded and
		// belongs to that licence.
		until(() -> text(notice, R.id.text_gz_fay).startsWith("\t\t\t\t当事人" + holder + "驾驶"));
		// Accepting the notice opens the decision screen.
		notice.findViewById(R.id.button1).performClick();
		return start(WFJDSActivity.class, shadowOf(notice).getNextStartedActivity());
	}

	@Test
	public void theLicencePickedLastIsTheHoldersOnTheNoticeAndTheDecision() throws Throwable {
		login();
		// The other bound licence is handled first, so the own licence's screens below must not
		// carry over its details.
		WFJDSActivity other = decision(firstViolation(1, false), "李四");
		assertEquals("联系地址：株洲市芦淞区建设路50号", text(other, R.id.contactAddress));

		// The own licence, picked after: its record is the service's too, not the account's.
		WFJDSActivity own = decision(firstViolation(0, false), "张三");
		assertEquals("当事人：张三", text(own, R.id.partyName));
		assertEquals("联系地址：长沙市芙蓉区五一大道100号", text(own, R.id.contactAddress));
		assertEquals("驾驶证号：430102198501011234", text(own, R.id.driverLicenseNo));
		assertEquals("驾驶证档案编号：430100123456", text(own, R.id.driverArchiveNo));
		assertEquals("驾驶证发证机关：湘A", text(own, R.id.licenseIssueAuthority));
		assertEquals("准驾车型：C1", text(own, R.id.drivingClass));
		// More reveals the bank-card entry. Confirming starts the pay screen, which is answered
		// with failure.
		own.findViewById(R.id.more).performClick();
		type(own, R.id.et_bankcard, "6222020200112233445");
		own.findViewById(R.id.et_confrim).performClick();
		pay(own, false);
		assertEquals("支付失败！", shadowOf(dialog("支付结果通知")).getMessage().toString());
	}

	@Test
	public void theGuideListOpensEachGuidePage() {
		// A plain FragmentActivity hosts the guide fragment in the content area.
		// executePendingTransactions makes the fragment's views exist before the lookup.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZhinanFragment()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		ListView rows = host.findViewById(R.id.lv_zhinan);
		// There are five guide rows. Row 3's view is built fresh, and its title is clicked.
		assertEquals(5, rows.getAdapter().getCount());
		rows.getAdapter().getView(3, null, rows).findViewById(R.id.older_zhinan_title).performClick();
		Intent web = shadowOf(host).getNextStartedActivity();
		assertEquals(E04_PublicWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("指南", web.getStringExtra("title"));
		// Row 3 leads to the web screen titled 指南, which loads the process-flow page of the guide.
		assertTrue(web.getStringExtra("url").endsWith("/guide/toProcessFlow"));
	}
}
