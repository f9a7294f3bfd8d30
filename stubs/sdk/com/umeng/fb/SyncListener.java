package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's sync callback (not the SDK): a sync hands on the new
 * service replies and the user replies that it sent.
 */
public interface SyncListener {
	void onReceiveDevReply(List<Reply> replies);

	void onSendUserReply(List<Reply> replies);
}
