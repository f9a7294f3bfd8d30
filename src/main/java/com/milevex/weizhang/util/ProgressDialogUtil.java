/*
 * Shows at most one waiting dialog at a time through a static field.
 */
package com.milevex.weizhang.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待框：同一时间只显示一个
 */
public class ProgressDialogUtil {

	/**
	 * Shared by all callers. A dialog shown from one screen can be closed by dismiss from another.
	 */
	private static ProgressDialog dialog;

	public static void show(String message, Context context, boolean cancelable) {
		// Any earlier dialog is closed before the new one replaces the field.
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	public static void showProgress(String message, Context context) {
		// Cancelable by default.
		show(message, context, true);
	}

	public static void showProgress(String message, Context context, boolean cancelable) {
		show(message, context, cancelable);
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when the dialog was not showing, so the old dialog and its context are no
		// longer referenced.
		dialog = null;
	}
}
