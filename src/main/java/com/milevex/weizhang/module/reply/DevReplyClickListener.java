/*
 * Listener ReplyAdapter sets on developer reply text; onClick has an empty body, so taps do
 * nothing.
 */
package com.milevex.weizhang.module.reply;

import android.view.View;

class DevReplyClickListener implements View.OnClickListener{
    final ReplyAdapter adapter;
    
    DevReplyClickListener(ReplyAdapter adapter){
    	this.adapter=adapter;
    }
	@Override
	public void onClick(View v) {

	}

}
