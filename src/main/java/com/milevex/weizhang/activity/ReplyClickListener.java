/*
 * Click handler for the feedback-reply dialog. It reaches the home activity through the
 * DevReplyListener it holds and starts O13_OpitionSend.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.module.own.O13_OpitionSend;

class ReplyClickListener implements View.OnClickListener{
	final DevReplyListener listener;

	ReplyClickListener(DevReplyListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.homeActivity.startActivity(new Intent(listener.homeActivity.hostActivity, O13_OpitionSend.class));
	}
}
