/*
 * Collects feedback text and an optional contact and hands them to the Umeng feedback agent.
 * onCreate builds the title bar and the send button, then gets the agent and its default
 * conversation. The button's listener rejects empty text or calls submitFeedback, which appends
 * the reply, attaches contact details, syncs, shows a progress dialog and starts a
 * FeedbackSubmitTask on a new thread.
 */
package com.milevex.weizhang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.milevex.weizhang.R;
import com.milevex.weizhang.util.NetworkUtils;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class SetFeedBackActivity extends VehicleActivity {

	FeedbackAgent feedbackAgent;
	Handler handler = new FeedbackHandler(this);
	private Button sendButton;

	@ViewInject(R.id.et_feedback)
	EditText contentEdit;

	@ViewInject(R.id.et_contact)
	private EditText contactEdit;

	private Conversation conversation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setContentView(R.layout.activity_feedback);
		super.initTitleBar();
		setPageTitle("意见反馈");
		initViews();
		feedbackAgent = new FeedbackAgent(this);
		// Only set here, so submitFeedback relies on onCreate having run first.
		conversation = feedbackAgent.getDefaultConversation();
	}

	/**
	 * 提交反馈
	 */
	final void submitFeedback() {
		conversation.addUserReply(contentEdit.getText().toString());// 内容
		UserInfo userInfo = feedbackAgent.getUserInfo();
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		Map<String, String> contact = userInfo.getContact();
		// Emptiness is tested on the trimmed text but the untrimmed text is stored, so " 123 "
		// keeps its spaces.
		if (!TextUtils.isEmpty(contactEdit.getText().toString().trim())) {
			if (contact == null) {
				contact = new HashMap<String, String>();
			}
			String contactText = contactEdit.getText().toString();
			// Checks run phone, qq, email in that order, so text accepted by several of them lands
			// under the first matching key; anything else goes under "plain".
			if (NetworkUtils.getInstance().isPhone(contactText)) {
				contact.put("phone", contactText);
			} else if (NetworkUtils.getInstance().isQq(contactText)) {
				contact.put("qq", contactText);
			} else if (NetworkUtils.getInstance().isEmail(contactText)) {
				contact.put("email", contactText);
			} else {
				contact.put("plain", contactText);
			}
			userInfo.setContact(contact);
		}
		// Set even when no contact was entered; the info is then the agent's existing one or a new
		// empty one.
		feedbackAgent.setUserInfo(userInfo);
		feedbackAgent.sync();
		
		ProgressDialogUtil.showProgress("正在反馈,请稍候...", this);
		new Thread(new FeedbackSubmitTask(this)).start();
	}

	public void initViews() {
		sendButton = (Button) findViewById(R.id.action_btn);
		contentEdit = (EditText) findViewById(R.id.et_feedback);
		contactEdit = (EditText) findViewById(R.id.et_contact);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送");
		sendButton.setBackground(null);
		sendButton.setTextColor(getResources().getColor(R.color.white));
		// Replaces the listener initTitleBar put on the same button, so VehicleActivity.onClick
		// never sees this button's clicks.
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
					ToastUtil.show(SetFeedBackActivity.this, "反馈内容不能为空");
				} else {
					submitFeedback();
				}
			}
		});

	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
