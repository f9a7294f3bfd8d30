/*
 * Reloads the feedback reply list when a what-0 message arrives. The conversation is read again,
 * the page's replies are replaced, the adapter is refreshed and the list's onLoad is called.
 */
package com.milevex.weizhang.module.own;

import android.os.Handler;
import android.os.Message;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

class ConversationLoadHandler extends Handler {
	final O13_OpitionSend page;

	ConversationLoadHandler(O13_OpitionSend page) {
		this.page = page;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// A new FeedbackAgent is built here; ConversationUpdateHandler instead uses the page's
			// agent and also stores the conversation on the page.
			FeedbackAgent agent = new FeedbackAgent(page.hostActivity);
			Conversation defaultConversation = agent.getDefaultConversation();
			page.replies.clear();
			page.replies.addAll(defaultConversation.getReplyList());
			page.replyAdapter.setReplies(page.replies);
			page.replyAdapter.notifyDataSetChanged();
			// Scrolls to the newest reply. With no replies, the index passed is -1.
			page.listView.setSelection(page.replies.size() - 1);
			page.listView.onLoad();
			break;
		}
	}
}
