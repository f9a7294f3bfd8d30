/*
 * Handles the result of a user-info update for the O13_OpitionSend page. The loading dialog is
 * closed for every message. On what 1, the conversation and reply list are reloaded from the
 * page's agent, the list scrolls to the newest reply and the input box is cleared.
 */
package com.milevex.weizhang.module.own;

import android.os.Handler;
import android.os.Message;

class ConversationUpdateHandler extends Handler {
	final O13_OpitionSend page;

	ConversationUpdateHandler(O13_OpitionSend page) {
		this.page = page;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
				
		if (page.loadingDialog != null) {
			page.loadingDialog. dismiss();
		}
		
		switch (msg.what) {
		case 1:
			page.conversation = page.feedbackAgent
					.getDefaultConversation();
			page.replies.clear();
			page.replies.addAll(page.conversation
					.getReplyList());
			page.replyAdapter.setReplies(page.replies);
			page.replyAdapter.notifyDataSetChanged();
			page.listView.setSelection(page.replies.size() - 1);
			page.inputView.setText("");
			break;
		// What 2, like any other value, only closes the dialog; the replies and the input text
		// stay as they were.
		case 2:
			//更新用户信息失败
			
			break;
		default:
			break;
		}
	}
}
