/*
 * Receives messages from the download thread and updates the progress dialog. A what of 1 reports
 * progress, 2 installs and closes the dialog, and 3 closes it and shows the error text.
 */
package com.milevex.weizhang.update;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milevex.weizhang.view.ConfirmDialog;

/**
 * 下载进度的消息处理器。
 * 
 */
class DownloadHandler extends Handler {
	private final ProgressBar progressBar;
	private final TextView statusText;

	final ApkDownloader updater;

	DownloadHandler(ApkDownloader updater, ProgressBar progressBar,
			TextView statusText) {
		this.updater = updater;
		this.progressBar = progressBar;
		this.statusText = statusText;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 更新进度条
			progressBar.setProgress(msg.arg1);
			// Text is capped for display, so an arg1 of 105 shows "100%".
			if (msg.arg1 > 100) {
				statusText.setText("100%");
			} else {
				statusText.setText(msg.arg1 + "%");
			}
			break;
		// Installation runs before the dismiss call, and a successful install exits the app inside
		// installApk.
		case 2:
			// 下载完成，安装
			updater.installApk(updater.context, updater.apkPath);

			updater.progressDialog.dismiss();
			break;
		case 3:
			// 关闭进度条
			updater.progressDialog.dismiss();

			// msg.obj must be a String, or this cast throws ClassCastException.
			String errorText = (String) msg.obj;
			// 弹出对话框
			new ConfirmDialog(updater.context,
					errorText, new StopDownloadListener(this), false);
			break;
		}
	}
}
