/*
 * Receives the result of sending feedback from the O11_OpitionSend page. Every message closes the
 * loading dialog; what 1 finishes the page, and what 2 leaves it open.
 */
package com.milevex.weizhang.module.own;

import android.os.Handler;
import android.os.Message;

class OpinionSendHandler extends Handler {
	final O11_OpitionSend page;

	OpinionSendHandler(O11_OpitionSend page) {
		this.page = page;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
				
		if (page.loadingDialog != null) {
			page.loadingDialog. dismiss();
		}
		
		switch (msg.what) {
		case 1:
			//更新用户信息成功
			page.finish();
			break;
		case 2:
			//更新用户信息失败
			
			break;
		default:
			break;
		}
	}
}
