/*
 * Receives the outcome of FeedbackSubmitTask, closes the progress dialog and reports success or
 * failure.
 */
package com.milevex.weizhang.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.view.ToastUtil;

/**
 * 反馈提交的结果：成功后关闭页面
 */
class FeedbackHandler extends Handler {
	final SetFeedBackActivity activity;

	FeedbackHandler(SetFeedBackActivity activity) {
		// Bound to the main looper, so a background sender can post here while the dialog and
		// finish() still run on the main thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ProgressDialogUtil.dismiss();
		if (msg.what == 1) {
			ToastUtil.show(activity, "反馈成功，谢谢您的意见");
			activity.finish();
		} else {
			ToastUtil.show(activity, "反馈失败，请稍后重试");
		}
	}
}
