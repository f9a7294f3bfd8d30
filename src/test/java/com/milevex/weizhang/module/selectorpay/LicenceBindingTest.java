/*
 * Robolectric tests for three screens, each run against the StubServerRule server: binding a car
 * (S08), the car and score tabs (S04), and binding another licence (S11). The validation tests
 * fill one field at a time and submit after each one, so every toast shows which check comes next
 * in the form's order. The flow tests register a new user through WeizhangApi with the SMS code
 * the server issued, and save that user as logged in. They then submit the form, wait for the
 * ConfirmDialog and confirm it, and check the result code, the saved preferences and what a later
 * screen loads. The await, confirm and text helpers from LicenceQueryScreensTest run the main
 * looper while background requests answer.
 */
package com.milevex.weizhang.module.selectorpay;

import static com.milevex.weizhang.module.selectorpay.LicenceQueryScreensTest.await;
import static com.milevex.weizhang.module.selectorpay.LicenceQueryScreensTest.confirm;
import static com.milevex.weizhang.module.selectorpay.LicenceQueryScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** S08 (bind car and licence), S04 (car and score tabs) and S11 (bind another licence). */
@RunWith(RobolectricTestRunner.class)
public class LicenceBindingTest {

	/**
	 * The server that the screens and WeizhangApi call during each test; smsCode(phone) gives the
	 * code it issued to that phone.
	 */
	@Rule
	public StubServerRule server = new StubServerRule();

	/**
	 * The application context, shared by the direct API calls and by AppPreferences.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** A new user of the stand-in, logged in, with nothing bound. */
	private void newUser(String phone) throws Throwable {
		// The SMS code is requested first because registerAccount needs the code the server issued
		// for this phone.
		WeizhangApi api = new WeizhangApi();
		api.requestSmsCode(context, phone);
		// The password is encoded with ParamEncoder for registration, but the plain string is what
		// goes into preferences below.
		api.registerAccount(context, phone, ParamEncoder.encode("pass1234"), server.smsCode(phone));
		// With username and password in AppPreferences, the screens built afterwards act as this
		// user.
		AppPreferences.getInstance(context).setUsername(phone);
		AppPreferences.getInstance(context).setPassword("pass1234");
	}

	/**
	 * setText runs any filters or watchers the field has, which is why typing "a1" into the plate
	 * field reads back as "A1".
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks submit and gives the toast it shows, or null. */
	private static String submit(Activity a, int id) {
		// Resetting first keeps a toast from an earlier submit from being read as this click's
		// toast, so null really means this click showed none.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		// Work posted by the click runs here, before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** A finger's press and release: the AnimationButton clicks only from its touch events. */
	private static void tap(View v) {
		// Pending looper work settles before the touch, so the view has its laid-out size when the
		// centre point is computed.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// The press lands at the view's centre; the release below reuses down time t with an event
		// time 50 ms later, which forms a single tap.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2, v.getHeight() / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2, v.getHeight() / 2, 0));
	}

	/**
	 * Opens the picker by clicking the field, turns the wheel to index and confirms the choice.
	 */
	private static void pick(S08_BindCar s08, int field, int index) {
		s08.findViewById(field).performClick();
		s08.wheel.setCurrentItem(index);
		s08.popup.getContentView().findViewById(R.id.picker_confirm).performClick();
		// The popup must be closed so the next pick opens a fresh picker.
		assertFalse(s08.popup.isShowing());
	}

	@Test
	public void theBindCarFormNamesTheFirstBadField() {
		// The form is checked in this order: plate format, the engine-number message on et_vin,
		// presence of et_engine (the licence number), et_code (the owner's name), and only after
		// all of these the licence number's format.
		S08_BindCar s08 = Robolectric.buildActivity(S08_BindCar.class).setup().get();
		type(s08, R.id.et_plate_number, "a1");
		assertEquals("A1", text(s08, R.id.et_plate_number));
		// A two-character plate fails the format check before any empty field is reported.
		assertEquals("请输入正确格式的车牌号码", submit(s08, R.id.btn_submit_bind));
		type(s08, R.id.et_plate_number, "B67890");
		// Five characters are rejected; the six typed next pass.
		type(s08, R.id.et_vin, "B6789");
		assertEquals("请输入正确格式的发动机号", submit(s08, R.id.btn_submit_bind));
		type(s08, R.id.et_vin, "B67890");
		assertEquals("请输入驾驶证号", submit(s08, R.id.btn_submit_bind));
		// A 16-digit value satisfies the presence check; its format is only judged after the name
		// is given.
		type(s08, R.id.et_engine, "4301031990020212");
		assertEquals("请输入车主姓名", submit(s08, R.id.btn_submit_bind));
		type(s08, R.id.et_code, "李四");
		// With every field filled, the 16-digit licence number now fails the format check.
		assertEquals("请输入正确格式的驾驶证号", submit(s08, R.id.btn_submit_bind));
	}

	@Test
	public void bindingACarSavesLicenceAndOwnerAndS04ShowsTheCarThenTheScoreWhenItsTabIsShown() throws Throwable {
		// Each flow test uses its own phone, so each registers a separate account on the server.
		newUser("13600000801");
		S08_BindCar s08 = Robolectric.buildActivity(S08_BindCar.class).setup().get();
		// Index 0 is picked only to check the label; the pick of index 17 that follows gives the
		// plate its province prefix.
		pick(s08, R.id.tv_select_province, 0);
		assertEquals("京", text(s08, R.id.tv_select_province));
		pick(s08, R.id.tv_select_province, 17);
		// The second picker sets the plate type; index 1 shows the small-car label.
		pick(s08, R.id.tv_select_letter, 1);
		assertEquals("小型汽车", text(s08, R.id.tv_select_letter));
		// A lowercase plate is accepted and upper-cased.
		type(s08, R.id.et_plate_number, "b67890");
		type(s08, R.id.et_vin, "B67890");
		type(s08, R.id.et_engine, "430103199002021234");
		type(s08, R.id.et_code, "李四");
		// No toast means every check passed and the bind request was sent.
		assertNull(submit(s08, R.id.btn_submit_bind));
		await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
		// Confirming the success dialog finishes S08 with RESULT_OK.
		confirm();
		assertEquals(Activity.RESULT_OK, shadowOf(s08).getResultCode());
		assertTrue(s08.isFinishing());
		assertEquals("430103199002021234", AppPreferences.getInstance(context).getDrivingLicense());
		// The owner name is saved as "hn" plus the licence number, not as the typed name; the
		// login helper stores the same form.
		assertEquals("hn430103199002021234", AppPreferences.getInstance(context).getOwnerName());

		// S04 creates both fragments up front and keeps them in its fragments list, index 0 for
		// the car and index 1 for the score.
		S04_CarOrLicense s04 = Robolectric.buildActivity(S04_CarOrLicense.class).setup().get();
		CarInfoFragment car = (CarInfoFragment) s04.fragments.get(0);
		DrivingScoreFragment score = (DrivingScoreFragment) s04.fragments.get(1);
		// Waits until both fragments have built their views and the car page has loaded its
		// number.
		await(() -> car.rootView != null && score.rootView != null && text(car.rootView, R.id.s04_car_number).length() > 0);
		// The province from pick index 17 is prefixed to the upper-cased plate.
		assertEquals("湘B67890", text(car.rootView, R.id.s04_car_number));
		assertEquals("李四", text(car.rootView, R.id.s04_car_name));
		// The score tab is made beside it but loads only when shown.
		TextView points = (TextView) score.rootView.findViewById(R.id.s04_car_count);
		// The score fragment's view exists, but its points stay empty until its tab is shown.
		assertEquals("", points.getText().toString());
		// Clicking the licence tab shows the score page, which starts its load.
		s04.findViewById(R.id.tab_license).performClick();
		await(() -> points.getText().length() > 0);
		// The server reports 6 points for this licence, as it does in the S13 and S02 checks.
		assertEquals("6", points.getText().toString());
		assertEquals("430103199002021234", text(score.rootView, R.id.s04_car_number));
		// The selected tab is drawn in the red text colour.
		int red = s04.getResources().getColor(R.color.text_red);
		assertEquals(red, ((TextView) s04.findViewById(R.id.tab_license)).getCurrentTextColor());
		// A swipe back moves the highlight with it.
		s04.viewPager.setCurrentItem(0);
		// Moving the pager directly, as a swipe does, recolours the car tab.
		assertEquals(red, ((TextView) s04.findViewById(R.id.tab_car)).getCurrentTextColor());
	}

	@Test
	public void theBindLicenceFormNamesTheFirstBadFieldAndAsksForConsent() {
		// S11 checks in this order: licence number present, real name, SMS code, bank card, and
		// only then the licence number's format.
		S11_BindLicense s11 = Robolectric.buildActivity(S11_BindLicense.class).setup().get();
		assertEquals("请输入驾驶证号", submit(s11, R.id.btn_license_submit));
		// A 10-digit licence number passes the presence check and is rejected for its format only
		// once the other three fields are filled.
		type(s11, R.id.et_license_plate, "4301021985");
		assertEquals("请输入真实姓名", submit(s11, R.id.btn_license_submit));
		type(s11, R.id.et_license_username, "张三");
		assertEquals("请输入验证码", submit(s11, R.id.btn_license_submit));
		type(s11, R.id.et_license_code, "123456");
		assertEquals("请输入银行卡号", submit(s11, R.id.btn_license_submit));
		type(s11, R.id.et_license_id, "6222020200112233445");
		assertEquals("请输入正确格式的驾驶证号", submit(s11, R.id.btn_license_submit));
		type(s11, R.id.et_license_plate, "430102198501011234");
		// A valid form shows no toast; a consent dialog opens instead of a request.
		assertNull(submit(s11, R.id.btn_license_submit));
		assertNotNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void bindingALicenceWithTheSmsCodeAndCardAddsItToTheLicencesS07Lists() throws Throwable {
		String phone = "13600000811";
		newUser(phone);
		S11_BindLicense s11 = Robolectric.buildActivity(S11_BindLicense.class).setup().get();
		// tap, not performClick, because the fetch-code button reacts only to touch events.
		tap(s11.findViewById(R.id.btn_license_fetchcode));
		// This toast says the code was sent to the phone.
		await(() -> "已发送至手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
		// The send button stops taking clicks once a code has been sent.
		assertFalse(s11.sendCodeButton.isClickable());
		type(s11, R.id.et_license_plate, "430102198501011234");
		type(s11, R.id.et_license_username, "张三");
		type(s11, R.id.et_license_id, "6222020200112233445");
		// The code the server issued to this phone, fetched after the tap so it exists.
		type(s11, R.id.et_license_code, server.smsCode(phone));
		submit(s11, R.id.btn_license_submit);
		// The consent dialog is kept so the success dialog that follows can be told apart from it.
		Object consent = ShadowDialog.getLatestDialog();
		confirm();
		// Waits for a ConfirmDialog other than the consent dialog, which is the bind result.
		await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog() != consent);
		confirm();
		assertEquals(Activity.RESULT_OK, shadowOf(s11).getResultCode());
		assertTrue(s11.isFinishing());

		S07_LicenseSearch s07 = Robolectric.buildActivity(S07_LicenseSearch.class).setup().get();
		await(() -> s07.items.size() > 0);
		// The newly bound licence is the first row S07 lists for this user.
		assertEquals("430102198501011234", text(s07.adapter.getView(0, null, null), R.id.tv_jsz_info));
	}
}
