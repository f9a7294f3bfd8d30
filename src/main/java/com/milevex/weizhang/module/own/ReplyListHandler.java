/*
 * On a what-0 message, rebinds the page's current replies and calls onLoad. Unlike
 * ConversationLoadHandler, it does not read the conversation again first.
 */
package com.milevex.weizhang.module.own;

import android.os.Handler;
import android.os.Message;

class ReplyListHandler extends Handler {
	final O13_OpitionSend page;

	ReplyListHandler(O13_OpitionSend page) {
		this.page = page;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			page.replyAdapter.setReplies(page.replies);
			page.replyAdapter.notifyDataSetChanged();
			page.listView.onLoad();
			break;
		}
	}
}
