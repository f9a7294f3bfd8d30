/*
 * Payment history screen on a pull-to-load XListView: initViews sets up the records list,
 * PayHistoryAdapter and a refresh listener, then starts PayHistoryCallback with code 1.
 * pageNumber, totalPages and selectedIndex start at 1, 1 and 0 and are package fields for those
 * helper classes.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.XListView.XListView;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.entitys.ViolationRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的历史缴款页面
 */
public class O08_HistoryPay extends BaseActivity {

	/**
	 * 历史罚款记录列表
	 */
	XListView listView;

	/**
	 * 历史缴款记录数据适配器
	 */
	PayHistoryAdapter adapter;
	/**
	 * 历史缴款数据
	 */
	List records;
	
	/**
	 * 页码
	 */
	int pageNumber = 1;
	/**
	 * 总页数
	 */
	int totalPages = 1;
	/**
	 * 展开的行
	 */
	int selectedIndex = 0;
	/**
	 * 历史缴款记录异步回调
	 */
	OnMutual callback = new PayHistoryCallback(this);

	private void initViews() {
		listView = (XListView) findViewById(R.id.history_pay_listView);
		records = new ArrayList();
		adapter = new PayHistoryAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new PayHistoryRefreshListener(this));
		taskRunner.startThread(1, callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_history_pay);
		setTitleBar("历史缴款", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}

	/**
	 * Marks exactly one record processed and all others unprocessed; with 3 records and index 1
	 * the flags become false, true, false.
	 */
	void selectRecord(int selectedIndex) {
		// An empty list or an index at or past the end returns with no flag changed; a negative
		// index passes this check and clears every flag.
		if (records.size() <= 0 || records.size() <= selectedIndex) {
			return;
		}
		for (int index = 0; index < records.size(); index++) {
			if (selectedIndex == index) {
				((ViolationRecord) records.get(index)).setProcessed(true);
			} else {
				((ViolationRecord) records.get(index)).setProcessed(false);
			}
		}
	}

}
