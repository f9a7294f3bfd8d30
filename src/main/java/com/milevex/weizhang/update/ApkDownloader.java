/*
 * Downloads and installs an app update described by a VersionInfo. startUpdate fixes the URL and
 * target path, shows a non-cancelable progress dialog, and starts a DownloadThread whose
 * DownloadHandler drives the bar and calls installApk on completion. CancelClickListener and
 * DownloadHandler use this object's package-private fields, so progressDialog, apkPath and context
 * must be set before the thread starts.
 */
package com.milevex.weizhang.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.R;
import com.milevex.weizhang.data.AppState;
import com.milevex.weizhang.entitys.VersionInfo;
import com.milevex.weizhang.view.ConfirmDialog;

import java.io.File;

/**
 * Apk更新器。
 * 
 */
public class ApkDownloader {

	/**
	 * Computed once, when the class loads, by appending a fixed folder to the SD card path that
	 * MethodsUtil returns.
	 */
	final static String apkDir = new MethodsUtil().getSDCardPath()
			+ "/.chejiaoapp/chejiaoapp/APK";

	Context context;

	private Boolean exitOnCancel = false;

	private VersionInfo versionInfo;

	Dialog progressDialog;
	boolean cancelled = false;
	String apkPath;
	String downloadUrl;

	public ApkDownloader(Context context, boolean exitOnCancel,
			VersionInfo versionInfo) {
		this.context = context;
		this.versionInfo = versionInfo;
		this.exitOnCancel = exitOnCancel;
	}

	final void installApk(Context context, String apkPath) {
		try {
			File apkFile = new File(apkPath);
			if (apkFile.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(
						Uri.parse("file://" + apkFile.toString()),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
				// The app exits right after the installer is launched, and only when the file
				// exists. A missing file does nothing, and any exception shows an install-failed
				// dialog instead.
				AppState.getInstance().exitApp(this.context);
			}
		} catch (Exception e) {
			new ConfirmDialog(this.context, "安装失败", new ActionClickListener(
					this), false);
		}
	}

	private void startDownloadTask(View view) {
		// 视图内的一些控件
		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.downloadProgressBar);
		TextView statusText = (TextView) view
				.findViewById(R.id.downloadStatusText);

		new DownloadThread(this, new DownloadHandler(this, progressBar,
				statusText)).start();
	}

	final void exitIfRequired() {
		if (exitOnCancel) {
			AppState.getInstance().exitApp(context);
		}
	}

	/**
	 * 显示Apk文件下载进度的对话框。
	 */
	private void showProgressDialog() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.apk_download_progress, null);
		progressDialog = new Dialog(context, R.style.defaultDialogTheme);
		progressDialog.setContentView(view);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

		// 标题和按钮
		TextView titleText = (TextView) view.findViewById(R.id.titleText);
		Button cancelBtn = (Button) view.findViewById(R.id.cancelDownloadBtn);
		titleText.setText("正在更新");
		// When exitOnCancel is set, the label says the app will exit, matching what exitIfRequired
		// does on cancel.
		cancelBtn.setText(exitOnCancel ? "退出程序" : "取消下载");
		cancelBtn.setOnClickListener(new CancelClickListener(this));

		progressDialog.show();

		// 启动下载线程
		startDownloadTask(view);
	}

	public void startUpdate() {
		// 允许更新,弹出对话框
		downloadUrl = versionInfo.getDownloadUrl();
		// For example, version code "25" makes apkPath end in /APK/25.apk. Both fields must be set
		// before showProgressDialog starts the thread.
		apkPath = apkDir + "/" + versionInfo.getVersionCode() + ".apk";
		showProgressDialog();
	}
}
