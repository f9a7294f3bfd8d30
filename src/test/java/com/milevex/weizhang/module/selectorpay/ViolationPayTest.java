/*
 * Robolectric tests for paying violations through the StubServerRule server. They cover search by
 * decision number (S01) and by car (S03), the batch list and its payment (S05), and a single
 * violation reached through S07 and S02 and then paid or handled (S06). They also test the polling
 * result screen (S14). The UnionPay step is driven by hand: pay opens the card dialog and waits
 * until PayActivity is started for a result, and answerUnionPay builds that activity with a chosen
 * outcome and passes its result back. open and order call WeizhangApi directly to read or change
 * the server's state around these steps.
 */
package com.milevex.weizhang.module.selectorpay;

import static com.milevex.weizhang.module.selectorpay.LicenceQueryScreensTest.await;
import static com.milevex.weizhang.module.selectorpay.LicenceQueryScreensTest.confirm;
import static com.milevex.weizhang.module.selectorpay.LicenceQueryScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.VerifBeen;
import com.milevex.weizhang.entitys.Violation;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ConfirmDialog;
import com.unionpay.uppay.PayActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search (S01, S03), list and batch pay (S05), one violation (S07, S02, S06) and the result (S14), against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ViolationPayTest {

	/**
	 * The server the screens and direct WeizhangApi calls use during each test.
	 */
	@Rule
	public StubServerRule server = new StubServerRule();

	/**
	 * CARD has 19 digits and passes the card-format check; the 6-digit number used below is
	 * rejected.
	 */
	private static final String PHONE = "13800138000", CARD = "6222020200112233445";
	/** A driver of the stand-in's data whose decision 4301001000000017 lists 1007 and 1009, with 1008 between them. */
	private static final String PAYER = "13500135015", PAYER_LICENCE = "430104199503031234";
	/**
	 * The application context for AppPreferences and the direct WeizhangApi calls.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void fastPayListsTheDecisionAndItsOrderHoldsExactlyTheListedRows() throws Throwable {
		AppPreferences.getInstance(context).setUsername(PAYER);
		// The open violations are recorded before paying so the payment's effect can be compared
		// afterwards.
		List<String> open = open();
		S01_FastPay s01 = Robolectric.buildActivity(S01_FastPay.class).setup().get();
		// The captcha token starts empty and is filled once the captcha has loaded.
		await(() -> !s01.captchaToken.equals(""));
		// Eleven digits are rejected by the length check with a toast, before any captcha check;
		// R.id.back is the submit button here.
		s01.etDecisionNumber.setText("43010010000");
		s01.etDecisionNumberAgain.setText("43010010000");
		s01.findViewById(R.id.back).performClick();
		assertEquals("您输入的决定书编号位数不对", ShadowToast.getTextOfLatestToast());

		s01.etDecisionNumber.setText("4301001000000017");
		s01.etDecisionNumberAgain.setText("4301001000000017");
		// Appending "1" to the server's code makes the captcha wrong on purpose.
		s01.etCaptcha.setText(server.captchaCode(s01.captchaToken) + "1");
		s01.findViewById(R.id.back).performClick();
		// The submit asks for confirmation first; the captcha is judged after that confirmation.
		confirm();
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		String used = s01.captchaToken;
		// Clicking the captcha image fetches a new token; the wait ends once the token has
		// changed.
		s01.ivCaptcha.performClick();
		await(() -> !s01.captchaToken.equals(used));
		s01.etCaptcha.setText(server.captchaCode(s01.captchaToken));
		s01.findViewById(R.id.back).performClick();
		confirm();
		await(s01::isFinishing);
		Intent list = shadowOf(s01).getNextStartedActivity();
		assertEquals(S05_IllegalList.class.getName(), list.getComponent().getClassName());
		S05_IllegalList s05 = Robolectric.buildActivity(S05_IllegalList.class, list).setup().get();
		List<String> rows = new ArrayList<String>();
		// Each element of violations is a VerifBeen that wraps the listed Violation.
		for (Object been : s05.violations) rows.add(((VerifBeen) been).getViolation().getRecordNumber());
		// Only the decision's rows are listed; 1008, which falls between them, belongs to another
		// decision.
		assertEquals(Arrays.asList("1007", "1009"), rows);
		assertEquals("5", text(s05, R.id.tv_count));
		// The two rows add up to 5 points and 350.0.
		assertEquals("350.0", text(s05, R.id.tv_total));
		ListView shown = (ListView) s05.findViewById(R.id.lv_lishi);
		// populateItems lays out the list's rows, so getChildAt returns real views.
		shadowOf(shown).populateItems();
		shown.getChildAt(0).findViewById(R.id.tv_ed).performClick();
		// The row's tv_ed opens S06 for a result rather than with a plain start.
		assertEquals(S06_IllegalDetails.class.getName(), shadowOf(s05).getNextStartedActivityForResult().intent.getComponent().getClassName());

		// A 6-digit card fails the format check, so no order is made and pay does not wait.
		pay(s05, R.id.tv_pay, R.id.edit_card_number, R.id.button_credit_confirm_pay, "622202");
		assertEquals("请输入正确格式的银行卡号", ShadowToast.getTextOfLatestToast());
		pay(s05, R.id.tv_pay, R.id.edit_card_number, R.id.button_credit_confirm_pay, CARD);
		answerUnionPay(s05, false);
		// A failed UnionPay answer shows the payment-failure ConfirmDialog.
		assertEquals("支付失败！", dialogText());

		pay(s05, R.id.tv_pay, R.id.edit_card_number, R.id.button_credit_confirm_pay, CARD);
		answerUnionPay(s05, true);
		// A successful answer starts S14 with the order id.
		Intent result = shadowOf(s05).getNextStartedActivity();
		assertEquals(S14_PayResult.class.getName(), result.getComponent().getClassName());
		assertEquals(s05.order.getOrderId(), result.getStringExtra("orderid"));
		// Paid, the order settles the listed rows and only them: 1008, of another decision, stays open.
		server.markPaid(s05.order.getOrderId());
		open.removeAll(rows);
		// Removing the listed rows from the earlier list must give exactly the list still open.
		assertEquals(open, open());
	}

	@Test
	public void searchByCarListsItsViolationsAndKeepsTheChoice() throws Throwable {
		S03_IllegalSeach s03 = Robolectric.buildActivity(S03_IllegalSeach.class).setup().get();
		await(() -> !s03.captchaToken.equals(""));
		// Index 17 gives the province shown as the plate prefix and index 1 the small-car type, as
		// in the car-binding test.
		pick(s03, s03.tvProvince, 17);
		pick(s03, s03.tvPlateType, 1);
		assertEquals("湘", s03.tvProvince.getText().toString());
		assertEquals("小型汽车", s03.tvPlateType.getText().toString());
		// The plate is typed in lowercase to show it gets upper-cased.
		s03.etPlate.setText("a12345");
		s03.etEngine.setText("A12345");
		s03.etCaptcha.setText(server.captchaCode(s03.captchaToken));
		s03.findViewById(R.id.back).performClick();
		await(s03::isFinishing);

		Intent list = shadowOf(s03).getNextStartedActivity();
		// S03 starts the list with status 1 and the results as parcelables under "violtionList".
		assertEquals(1, list.getIntExtra("status", 0));
		List<VerifBeen> found = list.getParcelableArrayListExtra("violtionList");
		List<String> numbers = new ArrayList<String>();
		for (VerifBeen been : found) {
			// Every result carries the province prefix plus the upper-cased plate.
			assertEquals("湘A12345", been.getViolation().getPlate());
			numbers.add(been.getViolation().getRecordNumber());
		}
		// contains is used because the car may have other rows; the failure message lists the
		// numbers that were found.
		assertTrue(numbers.toString(), numbers.contains("1001"));
		AppPreferences prefs = AppPreferences.getInstance(context);
		// The choice is saved as the plate without its province, along with both picker indexes.
		assertEquals("A12345", prefs.getSelectedCar());
		assertEquals(17, prefs.getSelectedProvince());
		assertEquals(1, prefs.getSelectedType());
	}

	@Test
	public void oneViolationIsPaidHandledOrRefusedByItsArea() throws Throwable {
		S06_IllegalDetails paid = details(PHONE, "1001");
		// S06 shows the fine as a whole number with the unit, unlike the decimal form used in S02.
		assertEquals("200元", text(paid, R.id.tv_illegal_fine));
		// S06 has its own card dialog ids, passed to the shared pay helper.
		pay(paid, R.id.selector_handle_btn, R.id.et_bankcard, R.id.pay_confirm, CARD);
		answerUnionPay(paid, true);
		Intent result = shadowOf(paid).getNextStartedActivity();
		assertEquals(S14_PayResult.class.getName(), result.getComponent().getClassName());
		assertEquals(paid.order.getOrderId(), result.getStringExtra("orderid"));

		S06_IllegalDetails outside = details(PHONE, "1004");
		outside.handleButton.performClick();
		// Violation 1004 is outside the province the app handles, so the button only explains why
		// it cannot be handled.
		assertEquals("该违章为湖南省外违章，暂不支持处理", dialogText());

		S06_IllegalDetails warning = details(PAYER, "1003");
		// For this warning the button reads "handle" instead of offering payment; handling it
		// needs no card.
		assertEquals("处理", warning.handleButton.getText().toString());
		warning.handleButton.performClick();
		await(() -> "处理成功".equals(dialogText()));
		confirm();
		assertTrue(warning.isFinishing());
		// Once handled, 1003 is no longer among PAYER's open violations.
		assertFalse(open().contains("1003"));
	}

	@Test
	public void theResultPollsTheOrdersStatus() throws Throwable {
		AppPreferences.getInstance(context).setUsername(PHONE);
		// An order for 1001 that has never been paid.
		Robolectric.buildActivity(S14_PayResult.class, resultOf(order("1001"))).setup();
		// Ten seconds of simulated time let a delayed status poll run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		await(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));

		String orderId = order("1002");
		// The order is marked paid before S14 opens, so its first poll already finds it settled.
		server.markPaid(orderId);
		S14_PayResult paid = Robolectric.buildActivity(S14_PayResult.class, resultOf(orderId)).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		await(() -> "缴款成功".equals(dialogText()));
		confirm();
		// Confirming the success dialog closes S14.
		assertTrue(paid.isFinishing());
	}

	/**
	 * Returns null unless the latest dialog is a ConfirmDialog that is still showing, so await
	 * keeps polling while no dialog or a different one is up.
	 */
	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof ConfirmDialog && d.isShowing() ? ((TextView) d.findViewById(R.id.confirm_message)).getText().toString() : null;
	}

	/**
	 * Unlike the car-binding picker helper, this one does not check that the popup closed.
	 */
	private static void pick(S03_IllegalSeach s03, TextView field, int item) {
		field.performClick();
		s03.wheelView.setCurrentItem(item);
		s03.popup.getContentView().findViewById(R.id.tv_confirm).performClick();
	}

	/** Opens the card dialog, types the card and confirms; a valid card's order is awaited. */
	private static void pay(Activity a, int open, int card, int ok, String number) throws InterruptedException {
		// Robolectric keeps the starts that led to this screen among those for a result: they go first.
		while (shadowOf(a).getNextStartedActivityForResult() != null) {
		}
		// Opens the card dialog, which becomes the latest dialog.
		a.findViewById(open).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(card)).setText(number);
		d.findViewById(ok).performClick();
		// Only numbers of 10 or more characters wait for the UnionPay start; peek leaves it in
		// place for answerUnionPay, while shorter numbers end at the format toast.
		if (number.length() >= 10) await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
	}

	private static void answerUnionPay(Activity a, boolean paid) {
		// Takes the UnionPay start queued by pay; it must be PayActivity.
		IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(PayActivity.class.getName(), request.intent.getComponent().getClassName());
		// The outcome is chosen before PayActivity is created, and its result code and intent are
		// read right after.
		PayActivity.setPaidForTest(paid);
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, request.intent).create().get();
		// Hands PayActivity's result to the screen as if it came back from that activity.
		shadowOf(a).receiveResult(request.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
	}

	/** Opens the violation as the app does: S07, the phone's own licence (listed first), S02, the violation's row. */
	private S06_IllegalDetails details(String phone, String xh) throws InterruptedException {
		// The username decides which licences S07 lists, with the phone's own one first.
		AppPreferences.getInstance(context).setUsername(phone);
		S07_LicenseSearch s07 = Robolectric.buildActivity(S07_LicenseSearch.class).setup().get();
		ListView licences = (ListView) s07.findViewById(R.id.lv_selector_license);
		await(() -> licences.getAdapter().getCount() > 0);
		// Clicking the first row, the own licence, starts S02 without a confirmation step.
		licences.getAdapter().getView(0, null, licences).performClick();
		S02_IllegalPay s02 = Robolectric.buildActivity(S02_IllegalPay.class, shadowOf(s07).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) s02.findViewById(R.id.lv_illegal);
		await(() -> rows.getAdapter().getCount() > 0);
		// Looks for the row with record number xh and opens S06 from that row's button.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (((Violation) rows.getAdapter().getItem(i)).getRecordNumber().equals(xh)) {
				rows.getAdapter().getView(i, null, rows).findViewById(R.id.btn_query).performClick();
				return Robolectric.buildActivity(S06_IllegalDetails.class, shadowOf(s02).getNextStartedActivity()).setup().get();
			}
		}
		// The test fails if the violation is not among the licence's open rows.
		throw new AssertionError(xh + " is not listed");
	}

	/** The open violations of PAYER's licence at the stand-in. */
	private List<String> open() {
		List<String> xh = new ArrayList<String>();
		// Asks the server directly for PAYER's open violations, bypassing any screen; obj holds a
		// list of Violation.
		for (Violation v : (List<Violation>) new WeizhangApi().queryViolationByBindCar(context, "00Q03", PAYER, PAYER_LICENCE, "1").obj) {
			xh.add(v.getRecordNumber());
		}
		return xh;
	}

	private String order(String xh) {
		// Creates a payment order for one violation as PHONE with the encoded card, and returns
		// only its order id.
		return ((com.milevex.weizhang.entitys.PaymentOrder) new WeizhangApi().payViolation(context, xh, "0", "0", "0", "", "",
				"1", "0", PHONE, "", "", ParamEncoder.encode(CARD)).obj).getOrderId();
	}

	private Intent resultOf(String orderId) {
		// The Intent S14 is opened with; only the "orderid" extra is set.
		return new Intent(context, S14_PayResult.class).putExtra("orderid", orderId);
	}
}
