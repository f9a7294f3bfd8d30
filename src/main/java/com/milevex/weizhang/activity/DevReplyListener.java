package com.milevex.weizhang.activity;

import com.milevex.weizhang.view.ConfirmDialog;
import com.umeng.fb.SyncListener;

import java.util.List;

class DevReplyListener implements SyncListener{
	final E03_HomeActivity homeActivity;

	DevReplyListener(E03_HomeActivity homeActivity1) {
		super();
		this.homeActivity = homeActivity1;
	}


	@Override
	public void onReceiveDevReply(List arg0) {
		if (arg0 != null && arg0.size() >= 1) {
			new ConfirmDialog(homeActivity.hostActivity,
					"您的问题反馈信息车缴客服已接受处理，并给您解答！\n是否去查看？", "查看", new ReplyClickListener(this));
		}
	}

	@Override
	public void onSendUserReply(List arg0) {

	}
}
