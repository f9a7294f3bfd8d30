/*
 * Calls the feedback agent's updateUserInfo and reports the outcome to the page's
 * ConversationUpdateHandler: what 1 when it returns true, what 2 when it returns false.
 */
package com.milevex.weizhang.module.own;

class UserInfoSyncRunnable implements Runnable {
	final O13_OpitionSend page;

	UserInfoSyncRunnable(O13_OpitionSend page) {
		this.page = page;
	}

	@Override
	public void run() {
		if (page.feedbackAgent.updateUserInfo()) {
			page.conversationUpdateHandler.sendEmptyMessage(1);
		} else {
			page.conversationUpdateHandler.sendEmptyMessage(2);
		}
	}
}
