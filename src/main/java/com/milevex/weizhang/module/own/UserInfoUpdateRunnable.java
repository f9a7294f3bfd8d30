package com.milevex.weizhang.module.own;

/**
 * Meant to run off the main thread; it only reports 1 or 2 to the page handler.
 */
class UserInfoUpdateRunnable implements Runnable {
	final O11_OpitionSend page;

	UserInfoUpdateRunnable(O11_OpitionSend page) {
		this.page = page;
	}

	public void run() {
		// Update the user information and report the result to the handler.
		if (page.feedbackAgent.updateUserInfo()) {
			page.handler.sendEmptyMessage(1);
		} else {
			page.handler.sendEmptyMessage(2);
		}
	}
}
