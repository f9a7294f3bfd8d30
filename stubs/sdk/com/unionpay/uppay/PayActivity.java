package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay pay screen (not the SDK): no bank is reached, so it finishes at once
 * with "pay_result" = "fail". Only a test's own call to setPaidForTest makes it answer "success".
 */
public class PayActivity extends Activity {
	private static boolean paidForTest;

	/** For tests: the next payment answers "success" when paid is true; later ones answer "fail". */
	public static synchronized void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	private static synchronized boolean takePaid() {
		boolean paid = paidForTest;
		paidForTest = false;
		return paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		// Never answers "cancel", unlike the UnionPay SDK.
		data.putExtra("pay_result", takePaid() ? "success" : "fail");
		setResult(RESULT_OK, data);
		finish();
	}
}
