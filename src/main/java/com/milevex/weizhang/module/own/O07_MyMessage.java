/*
 * Message center: initViews creates the messages list and MyMessageAdapter, attaches it, then
 * starts MyMessageCallback with code 0. That callback refills messages, notifies the adapter, and
 * calls back into this activity to show the list, main, empty or error views.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.widget.ListView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 *
 */
public class O07_MyMessage extends BaseActivity {
	/**
	 * 消息列表ListView
	 */
	private ListView listView;
	/**
	 * 消息列表ListView适配器
	 */
	MyMessageAdapter adapter;
	/**
	 * 消息列表数据
	 */
	List messages;
	/**
	 * 消息列表异步回调
	 */
	OnMutual callback = new MyMessageCallback(this);

	private void initViews() {
		listView = (ListView) findViewById(R.id.my_message_listView);
		// messages must exist before the task starts, because the callback clears and refills this
		// list.
		messages = new ArrayList();
		adapter = new MyMessageAdapter(this);
		listView.setAdapter(adapter);
		taskRunner.startThread(0,callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_message);
		setTitleBar("消息中心", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}
	
}
