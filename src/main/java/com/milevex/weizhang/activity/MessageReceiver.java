/*
 * Passes each received broadcast's message extra to its activity's onMessageReceived as an int. A
 * missing or non-numeric extra makes Integer.valueOf throw NumberFormatException.
 */
package com.milevex.weizhang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收消息广播，转交给所属的Activity
 */
class MessageReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	MessageReceiver(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onMessageReceived(
				context,
				Integer.valueOf(intent
						.getStringExtra("message")));
	}
}
