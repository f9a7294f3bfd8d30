/*
 * Waits one second off the main thread, then posts a what-0 message to the page's
 * ConversationLoadHandler, which reloads the replies on that handler's thread.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

class OpinionRefreshThread extends Thread {

	final OpinionRefreshListener listener;

	OpinionRefreshThread(OpinionRefreshListener listener) {
		this.listener=listener;
	}

	public void run() {
		try {
			sleep(1000L);
			Message message = listener.page.conversationLoadHandler.obtainMessage(0);
			listener.page.conversationLoadHandler.sendMessage(message);
		} catch (InterruptedException e) {
			// If the wait is interrupted, no message is sent, so this refresh never reloads or
			// calls onLoad.
			e.printStackTrace();
		}
	}
}
