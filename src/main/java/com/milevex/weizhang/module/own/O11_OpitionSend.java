/*
 * Feedback form built on the Umeng FeedbackAgent: initViews loads the default conversation and
 * pre-fills the contact field with the stored username. submitOpinion adds the typed text as a
 * user reply, stores the contact text under the "phone" key of the user info, syncs the agent,
 * then starts a UserInfoUpdateRunnable on a new thread.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的意见反馈界面
 */
public class O11_OpitionSend extends BaseActivity {

	/**
	 *意见内容
	 */
	EditText contentInput;
	/**
	 * 意见联系方式
	 */
	EditText contactInput;
	private Conversation conversation;

	Handler handler = new OpinionSendHandler(this);

	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;

	/**
	 * 提交 异步回调
	 */
	OnMutual callback = new OpinionQueryCallback(this);

	private void initViews() {
		// feedbackAgent and conversation are set only here, so submitOpinion must not run before
		// onCreate.
		feedbackAgent = new FeedbackAgent(this);
		conversation = feedbackAgent.getDefaultConversation();
		contentInput = (EditText) findViewById(R.id.opinion_content);
		contactInput = (EditText) findViewById(R.id.opinion_contact);
		contactInput.setText(AppPreferences.getInstance(hostActivity).getUsername());
		findViewById(R.id.opinion_submit).setOnClickListener(new OpinionSubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_user_opinion);
		showBackIcon(R.drawable.back);
		initViews();
	}

	FeedbackAgent feedbackAgent;

	final void submitOpinion() {
		conversation.addUserReply(contentInput.getText().toString());
		UserInfo userinfo = feedbackAgent.getUserInfo();
		// A missing user info or contact map is replaced by a new one so the phone entry can
		// always be stored.
		if (userinfo == null) {
			userinfo = new UserInfo();
		}

		Map contact = userinfo.getContact();

		if (contact == null) {
			contact = new HashMap();
		}

		contact.put("phone", contactInput.getText().toString());
		userinfo.setContact(contact);

		// Any earlier dialog is dismissed before a new one is made, so repeated submits leave only
		// one dialog referenced.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = new LoadingDialog(hostActivity, "正在提交反馈信息", false);
		feedbackAgent.setUserInfo(userinfo);
		feedbackAgent.sync();
		new Thread(new UserInfoUpdateRunnable(this)).start();
	}
	
}
