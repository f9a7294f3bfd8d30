package com.milevex.weizhang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收消息广播，转交给所属的Activity
 */
class MessageReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	MessageReceiver(BaseActivity broadcastReceiver) {
		super();
		this.activity = broadcastReceiver;
	}

	@Override
	public void onReceive(Context context, Intent intentPush) {
		activity.onMessageReceived(
				context,
				Integer.valueOf(intentPush
						.getStringExtra("message")));
	}
}
