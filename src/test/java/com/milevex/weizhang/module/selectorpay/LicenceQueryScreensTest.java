/*
 * Robolectric tests for choosing a licence (S07), its payable violations (S02), the user's own
 * violations (S13) and licence details (S12). They also hold the static helpers the other test
 * classes import: await, login, confirm and text. Each test saves a login in AppPreferences,
 * builds a screen, waits with await until the screen's background answer is visible, then clicks
 * rows or buttons and checks the Intent that was started and its extras. All of them run against
 * the StubServerRule server, whose data holds the two licence numbers OWN and OTHERS.
 */
package com.milevex.weizhang.module.selectorpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.Violation;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** S07 (choose a licence), S02 (its open violations), S13 (my violations), S12 (licence details). */
@RunWith(RobolectricTestRunner.class)
public class LicenceQueryScreensTest {

	/**
	 * Two licence numbers from the server's data; which one counts as the user's own depends on
	 * each test's login call.
	 */
	static final String OWN = "430102198501011234", OTHERS = "430103199002021234";

	@Rule
	public StubServerRule server = new StubServerRule();

	/** Runs the main looper until the screen's background request has answered. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// The 15-second limit is measured on the wall clock, so slow background threads still get
		// real time to answer.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Each pass advances the main looper by 20 ms of simulated time, running posted and
			// delayed callbacks, before checking the condition; an answer that is already posted
			// is seen without sleeping.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			if (done.getAsBoolean()) return;
			// fail throws an AssertionError, which ends the loop when no answer arrives within the
			// limit.
			if (System.currentTimeMillis() > end) fail("no answer in time");
			// A real sleep gives background threads time to post their results.
			Thread.sleep(20);
		}
	}

	static void login(String phone, String jszh) {
		// Stores the phone, the licence and "hn" plus the licence, the same owner form that
		// binding a car saves.
		AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveLogin(phone, jszh, "hn" + jszh);
	}

	/** Confirms the ConfirmDialog showing now. */
	static void confirm() {
		// Clicks OK on the latest dialog, which must be a dialog with a confirm_ok view.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
		// Runs the work posted by the click, such as starting an activity or finishing the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(android.app.Activity a, int id) {
		// Searches the decor view, so ids anywhere in the window are found.
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		// The id must name a TextView or one of its subclasses, otherwise the cast fails.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void aLicenceChosenInS07OpensItsPayableViolationsAndThePopupSwitchesLicence() throws Exception {
		login("13800138000", OWN);
		S07_LicenseSearch s07 = Robolectric.buildActivity(S07_LicenseSearch.class).setup().get();
		ListView licences = (ListView) s07.findViewById(R.id.lv_selector_license);
		// The login's phone is linked to both licences, so the list reaches two rows.
		await(() -> licences.getAdapter().getCount() == 2);

		// Someone else's licence asks first; confirming opens S02 for it and closes S07.
		int others = indexOf(s07, OTHERS);
		// Clicking the row of a licence other than the saved one opens a confirmation before
		// anything starts.
		licences.getAdapter().getView(others, null, licences).performClick();
		assertTrue(shadowOf(s07).getNextStartedActivity() == null);
		confirm();
		// Only after confirming is S02 started, with the chosen licence in the "jszh" extra.
		Intent toS02 = shadowOf(s07).getNextStartedActivity();
		assertEquals(S02_IllegalPay.class.getName(), toS02.getComponent().getClassName());
		assertEquals(OTHERS, toS02.getStringExtra("jszh"));
		assertTrue(s07.isFinishing());

		S02_IllegalPay s02 = Robolectric.buildActivity(S02_IllegalPay.class, toS02).setup().get();
		ListView rows = (ListView) s02.findViewById(R.id.lv_illegal);
		await(() -> rows.getAdapter().getCount() > 0);
		// The other licence has two open rows, 6 points and a total of 300.0, formatted as a
		// double.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("6", text(s02, R.id.tv_count));
		assertEquals("300.0", text(s02, R.id.tv_total));
		View row = rows.getAdapter().getView(0, null, rows);
		// Rows show the amount with a decimal and the currency unit.
		assertEquals("200.0元", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());

		// The popup lists both licences; the own one switches at once and reloads its list.
		s02.findViewById(R.id.view_plate).performClick();
		// The licence popup is the latest PopupWindow the application shows; its view_content
		// holds one child per licence.
		ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.view_content);
		assertEquals(2, list.getChildCount());
		// With two rows, 1 - others picks the other one: for example others = 1 gives index 0.
		list.getChildAt(1 - others).performClick();
		// The plate label changes at once, before the list reloads.
		assertEquals(OWN, text(s02, R.id.tv_plate));
		// The wait ends only when the first row is no longer 1006, the first row of the other
		// licence, so the list has really reloaded.
		await(() -> rows.getAdapter().getCount() > 0
				&& !"1006".equals(((Violation) rows.getAdapter().getItem(0)).getRecordNumber()));

		// A row opens S06 for payment, stamped with the licence shown.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_query).performClick();
		// The row's button opens S06 for payment.
		Intent toS06 = shadowOf(s02).getNextStartedActivity();
		assertEquals(S06_IllegalDetails.class.getName(), toS06.getComponent().getClassName());
		// S02 sends status 1, while S13 sends no status extra.
		assertEquals(1, toS06.getIntExtra("status", -1));
		// The violation in the "violtion" extra carries the licence that was shown when it was
		// picked.
		assertEquals(OWN, ((Violation) toS06.getSerializableExtra("violtion")).getLicense().getLicenseNumber());
	}

	/**
	 * Finds the licence's position in the screen's items; an unknown number fails the test with an
	 * AssertionError naming it.
	 */
	private static int indexOf(S07_LicenseSearch s07, String jszh) {
		for (int i = 0; i < s07.items.size(); i++) {
			if (((com.milevex.weizhang.entitys.DriverRecordList) s07.items.get(i)).getLicenseNumber().equals(jszh)) return i;
		}
		throw new AssertionError(jszh);
	}

	@Test
	public void s13ListsAllOpenViolationsOfTheSavedLicenceAndARowOpensS06() throws Exception {
		// Logged in with OTHERS, whose open violations begin with 1006.
		login("13900139000", OTHERS);
		S13_IllegalSelf s13 = Robolectric.buildActivity(S13_IllegalSelf.class).setup().get();
		ListView rows = (ListView) s13.findViewById(R.id.lv_selector_illegallist);
		await(() -> rows.getAdapter().getCount() > 0);
		// The totals match what S02 showed for the same licence.
		assertEquals("6", text(s13, R.id.tv_total_points));
		assertEquals("300.0", text(s13, R.id.tv_total_cost));
		// The main layout becomes visible once the list has loaded.
		assertEquals(View.VISIBLE, s13.findViewById(R.id.layout_main).getVisibility());

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_query).performClick();
		Intent toS06 = shadowOf(s13).getNextStartedActivity();
		assertEquals(S06_IllegalDetails.class.getName(), toS06.getComponent().getClassName());
		assertEquals("1006", ((Violation) toS06.getSerializableExtra("violtion")).getRecordNumber());
		// Unlike S02, S13 starts S06 without a status extra.
		assertFalse(toS06.hasExtra("status"));
	}

	@Test
	public void s12ShowsTheLicenceOfItsExtraAndAnUnboundOneIsRefused() throws Exception {
		login("13800138000", OWN);
		S12_LicenseDetails s12 = Robolectric.buildActivity(S12_LicenseDetails.class,
				new Intent().putExtra("jszh", OWN)).setup().get();
		// The points text stays empty until the details have loaded.
		await(() -> text(s12, R.id.s04_car_count).length() > 0);
		assertEquals(OWN, text(s12, R.id.s04_car_number));
		// The server gives OWN 9 points.
		assertEquals("9", text(s12, R.id.s04_car_count));
		assertEquals("C1", text(s12, R.id.s04_car_fzjg));
		assertEquals("湘A", text(s12, R.id.s04_car_rzsj));
		// The clearing date is past: "cleared" and no day unit.
		assertEquals("已清分", text(s12, R.id.s04_car_scorltime));
		// With the clearing date past, the day unit is hidden.
		assertEquals(View.GONE, s12.findViewById(R.id.s04_car_scorlday).getVisibility());

		// Logging in as the other licence makes OWN a licence this login has not bound.
		login("13900139000", OTHERS);
		S12_LicenseDetails refused = Robolectric.buildActivity(S12_LicenseDetails.class,
				new Intent().putExtra("jszh", OWN)).setup().get();
		// The request for an unbound licence brings up the error layout instead of the details.
		await(() -> refused.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
		assertEquals("该驾驶证未绑定", text(refused, R.id.errorMessage));
	}
}
