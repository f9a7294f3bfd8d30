package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's conversation (not the SDK): no service is reached. It
 * keeps the replies; a sync hands on those not yet handed on. The service's replies come only
 * from addDevReply.
 */
public class Conversation {
	private final List<Reply> replies = new ArrayList<Reply>();
	private final List<Reply> unsentUserReplies = new ArrayList<Reply>();
	private final List<Reply> unreadDevReplies = new ArrayList<Reply>();

	public synchronized void addUserReply(String content) {
		Reply reply = new Reply("user_reply", content);
		replies.add(reply);
		unsentUserReplies.add(reply);
	}

	/** For tests: the service answers with content; the next sync hands it on. */
	public synchronized void addDevReply(String content) {
		Reply reply = new Reply("dev_reply", content);
		replies.add(reply);
		unreadDevReplies.add(reply);
	}

	public synchronized List<Reply> getReplyList() {
		return new ArrayList<Reply>(replies);
	}

	/**
	 * Answers at once on the caller's thread; the SDK first reaches its service.
	 */
	public void sync(SyncListener listener) {
		List<Reply> devReplies;
		List<Reply> userReplies;
		synchronized (this) {
			devReplies = new ArrayList<Reply>(unreadDevReplies);
			userReplies = new ArrayList<Reply>(unsentUserReplies);
			unreadDevReplies.clear();
			unsentUserReplies.clear();
		}
		if (listener != null) {
			listener.onReceiveDevReply(devReplies);
			listener.onSendUserReply(userReplies);
		}
	}
}
