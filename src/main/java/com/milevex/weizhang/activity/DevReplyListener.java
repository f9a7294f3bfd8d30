package com.milevex.weizhang.activity;

import com.milevex.weizhang.view.ConfirmDialog;
import com.umeng.fb.SyncListener;

import java.util.List;

/**
 * Feedback sync callback for the home screen. When at least one developer reply arrives, it builds
 * a confirm dialog whose action button opens the feedback screen through ReplyClickListener.
 * Replies sent by the user are ignored.
 */
class DevReplyListener implements SyncListener{
	final E03_HomeActivity homeActivity;

	DevReplyListener(E03_HomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}


	@Override
	public void onReceiveDevReply(List replies) {
		if (replies != null && replies.size() >= 1) {
			new ConfirmDialog(homeActivity.hostActivity,
					"您的问题反馈信息车缴客服已接受处理，并给您解答！\n是否去查看？", "查看", new ReplyClickListener(this));
		}
	}

	@Override
	public void onSendUserReply(List replies) {

	}
}
