/*
 * Runnable that sends the feedback agent's user info and posts the outcome as a message.
 */
package com.milevex.weizhang.activity;

/**
 * 在后台提交反馈人的联系方式，结果交给页面的 handler（1 成功，0 失败）
 */
class FeedbackSubmitTask implements Runnable {
	final SetFeedBackActivity activity;

	FeedbackSubmitTask(SetFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		boolean sent = activity.feedbackAgent.updateUserInfo();
		// Uses what 1 or 0, matching the codes FeedbackHandler checks.
		activity.handler.sendEmptyMessage(sent ? 1 : 0);
	}
}
