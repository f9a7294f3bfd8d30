/*
 * Starts a version check as an UpdateTask. The static loadingDialog is shared across checks so
 * UpdateTask can replace or dismiss it.
 */
package com.milevex.weizhang.update;

import android.content.Context;

import com.ellalio.library.methods.networking.AsyncTask;

/**
 * 更新检查程序
 */
public class UpdateChecker {
	static LoadingDialog loadingDialog = null;

	public static void check(Context context, boolean showLoading) {
		new AsyncTask().startThread(0, new UpdateTask(showLoading, context));
	}
}
