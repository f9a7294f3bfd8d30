package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay payment SDK (not the SDK): it starts the given pay screen for a
 * result; see com.unionpay.uppay.PayActivity for the answer.
 */
public class UPPayAssistEx {
	/** The callers' onActivityResult reads any request code; this one is the stand-in's own. */
	public static final int REQUEST_CODE = 10;

	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
