package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Umeng feedback SDK (not the SDK): no service is reached. It keeps one
 * conversation and one user info per app, so they outlive a screen.
 */
public class FeedbackAgent {
	private static final Map<Context, Conversation> conversations = new WeakHashMap<Context, Conversation>();
	private static final Map<Context, UserInfo> userInfos = new WeakHashMap<Context, UserInfo>();

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public Conversation getDefaultConversation() {
		synchronized (conversations) {
			Conversation conversation = conversations.get(context.getApplicationContext());
			if (conversation == null) {
				conversation = new Conversation();
				conversations.put(context.getApplicationContext(), conversation);
			}
			return conversation;
		}
	}

	public UserInfo getUserInfo() {
		synchronized (userInfos) {
			return userInfos.get(context.getApplicationContext());
		}
	}

	public void setUserInfo(UserInfo userInfo) {
		synchronized (userInfos) {
			userInfos.put(context.getApplicationContext(), userInfo);
		}
	}

	public void sync() {
		getDefaultConversation().sync(null);
	}

	/** Nothing to send it to: true when a user info is kept. */
	public boolean updateUserInfo() {
		return getUserInfo() != null;
	}

	/** Opens the program's own feedback screen. */
	public void startFeedbackActivity() {
		Intent intent = new Intent();
		intent.setClassName(context, "com.milevex.weizhang.module.own.O13_OpitionSend");
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
