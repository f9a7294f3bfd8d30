/*
 * Parses the XML reply to the bound-licence request and hides the loading view. On code "00" it
 * stores the list in both the activity and VehicleApp, then asks the activity to show the choice
 * dialog. Any other code shows the reply's message in place of the list, and an unparseable reply
 * shows a network error instead.
 */
package com.milevex.weizhang.activity;

import android.view.View;

import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.entity.QueryBoundList;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullBoundListParser;

import java.io.ByteArrayInputStream;

/**
 * 已绑定驾驶证（01Q12）的应答：记下列表，让用户选一个
 */
class BoundListCallback implements WebServiceClient.WebServiceCallBack {
	final WFListActivity activity;

	BoundListCallback(WFListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		QueryBoundList bean;
		try {
			// A null result throws inside the try and is handled like an unparseable reply.
			bean = new PullBoundListParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		activity.loadingLayout.setVisibility(View.GONE);
		if (bean != null && "00".equals(bean.getCode())) {
			activity.boundList = bean.getBoundList();
			VehicleApp.getInstance().setBoundList(activity.boundList);
			activity.showBoundLicenseDialog();
		} else {
			activity.hintText.setText(bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
			activity.hintText.setVisibility(View.VISIBLE);
			activity.wfListView.setVisibility(View.GONE);
		}
	}
}
