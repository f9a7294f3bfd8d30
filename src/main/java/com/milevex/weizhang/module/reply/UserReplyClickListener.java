/*
 * Listener ReplyAdapter sets on user reply text; its onClick body is empty, so taps do nothing.
 */
package com.milevex.weizhang.module.reply;

import android.view.View;

class UserReplyClickListener implements View.OnClickListener{
	final ReplyAdapter adapter;
	
	UserReplyClickListener(ReplyAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {

	}

}
