package com.umeng.fb.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the Umeng feedback SDK's reply (not the SDK): one message of the conversation.
 * type is "dev_reply" for the service's answers and "user_reply" for the user's.
 */
public class Reply {
	public String type;
	public String content;
	/** When it was written, as "yyyy-MM-dd HH:mm:ss" (what TimeAgoFormatter reads). */
	public String created_at;

	Reply(String type, String content) {
		this.type = type;
		this.content = content;
		this.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
