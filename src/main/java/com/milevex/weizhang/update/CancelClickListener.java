/*
 * Handles the cancel button: it closes the progress dialog, marks the download cancelled, then
 * exits the app if exitOnCancel was set.
 */
package com.milevex.weizhang.update;

import android.view.View;

/**
 * 取消对话框按钮的监听器。
 * 
 */
class CancelClickListener implements View.OnClickListener {

	final ApkDownloader updater;

	CancelClickListener(ApkDownloader updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(View v) {
		// 取消对话框
		updater.progressDialog.dismiss();
		updater.cancelled = true;
		updater.exitIfRequired();
	}
}
