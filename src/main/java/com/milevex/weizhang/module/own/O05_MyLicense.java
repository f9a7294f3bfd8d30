/*
 * Lists the user's driving licences: initViews creates the licenses list and a LicenseListAdapter,
 * attaches it, then starts LicenseQueryCallback through taskRunner with code 1. When a screen
 * started from here returns RESULT_OK, the no-data view is hidden and the same query runs again
 * with the same callback object.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.entitys.DriverRecordList;

import java.util.ArrayList;
import java.util.List;

public class O05_MyLicense extends BaseActivity {
	/**
	 * 我的驾驶证管理列表
	 */
	private ListView listView;
	/**
	 * 驾驶证数据
	 */
	List licenses;
	/**
	 * 我的驾驶证的数据适配器
	 */
    LicenseListAdapter adapter;
    /**
     * 驾驶证请求异步回调
     */
    OnMutual callback = new LicenseQueryCallback(this);
    DriverRecordList driverRecords;

	private void initViews() {
		// Created before the adapter and query are set up, so licenses is non-null from then on.
		licenses = new ArrayList();
		listView = (ListView) findViewById(R.id.license_listView);
		adapter = new LicenseListAdapter(this);
		listView.setAdapter(adapter);
		taskRunner.startThread(1, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On success the empty-state view is hidden and licenses are
		// loaded again.
		if (resultCode == RESULT_OK) {
			findViewById(R.id.my_license_nodata).setVisibility(View.INVISIBLE);
			taskRunner.startThread(1, callback);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_my_license);
		showBackIcon(R.drawable.back);
		setTitleBar("我的驾驶证", R.color.font_black2, R.color.color_base);
		initViews();
	}
}
