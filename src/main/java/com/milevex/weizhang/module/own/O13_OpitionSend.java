/*
 * Chat-style feedback screen: initViews copies the default conversation's replies into a
 * LinkedList shown by ReplyAdapter, turns off pull-to-load and sets a refresh listener. Tapping
 * send stores the text in inputContent, and if it is non-empty submitReply adds it as a user
 * reply, syncs the agent and starts UserInfoSyncRunnable on a new thread. The three handlers and
 * the replies list are package fields for those helpers.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.ellalio.library.view.XListView.XListView;
import com.ellalio.library.view.animation.AnimationButton;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.module.reply.ReplyAdapter;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.MyEditText;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 意见反馈界面
 * 
 */
public class O13_OpitionSend extends BaseActivity implements View.OnClickListener {

	/**
	 * 输入控件
	 */
	MyEditText inputView;
	/**
	 * 发送按钮
	 */
	private AnimationButton sendButton;
	/**
	 * 回复列表控件
	 */
	XListView listView;
	/**
	 * 回复列表适配器
	 */
	ReplyAdapter replyAdapter;
	/**
	 * 意见反馈
	 */
	FeedbackAgent feedbackAgent;
	/**
	 * 会话聊天
	 */
	Conversation conversation;
	/**
	 * 回复列表
	 */
	LinkedList replies = new LinkedList();
	/**
	 * 用户输入内容
	 */
	private String inputContent = "";
	Handler conversationUpdateHandler = new ConversationUpdateHandler(this);

	private Handler replyListHandler = new ReplyListHandler(this);

	Handler conversationLoadHandler = new ConversationLoadHandler(this);

	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;

	private void initViews() {
		listView = (XListView) findViewById(R.id.opinion_replay_listview);
		feedbackAgent = new FeedbackAgent(hostActivity);
		conversation = feedbackAgent.getDefaultConversation();
		// addAll copies the current elements, so replies added to the conversation later appear
		// only if something adds them to this list and notifies replyAdapter.
		replies.addAll(conversation.getReplyList());
		replyAdapter = new ReplyAdapter(this, replies);
		listView.setAdapter(replyAdapter);
		inputView = (MyEditText) findViewById(R.id.opinion_send_et);
		// The input view is routed to onClick as well, where its id falls to the default branch
		// and nothing happens.
		inputView.setOnClickListener(this);
		this.sendButton = ((AnimationButton) findViewById(R.id.opinion_send_btn));
		this.sendButton.setOnClickListener(this);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new OpinionRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_opition_send);
		setTitleBar("用户反馈", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}

	private void submitReply() {
		// The text is read again from inputView, not from inputContent; both hold the same value
		// when called from onClick.
		conversation.addUserReply(inputView.getText().toString());
		UserInfo userinfo = feedbackAgent.getUserInfo();
		if (userinfo == null) {
			userinfo = new UserInfo();
		}
		Map contact = userinfo.getContact();
		if (contact == null) {
			contact = new HashMap();
		}
		// Unlike O11_OpitionSend, no phone entry is added, so the existing or empty contact map is
		// set back unchanged.
		userinfo.setContact(contact);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// The earlier dialog is dismissed first so only one stays referenced.
		loadingDialog = new LoadingDialog(hostActivity, "正在提交反馈信息", false);
		feedbackAgent.setUserInfo(userinfo);
		feedbackAgent.sync();
		new Thread(new UserInfoSyncRunnable(this)).start();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.opinion_send_btn:
			this.inputContent = inputView.getText().toString();
			// Empty input returns before any reply, dialog or sync; whitespace-only text is not
			// empty and is sent.
			if (TextUtils.isEmpty(this.inputContent)) {
				return;
			}
			submitReply();
			break;
		default:
			break;
	}
		
	}
}
