/*
 * Handles the violation-query reply. It hides the loading view, then shows the list on code "00"
 * or a hint in its place.
 */
package com.milevex.weizhang.activity;

import android.view.View;

import com.milevex.weizhang.entity.QueryWFList;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullWFListParser;

import java.io.ByteArrayInputStream;

/**
 * 违法查询（00Q03）的应答：显示列表
 */
class WfListCallback implements WebServiceClient.WebServiceCallBack {
	final WFListActivity activity;

	WfListCallback(WFListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		QueryWFList bean;
		try {
			// A null or non-XML reply leaves the bean null, which is shown as a network failure.
			bean = new PullWFListParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		// Hidden before the branch, so loading ends in both outcomes.
		activity.loadingLayout.setVisibility(View.GONE);
		if (bean != null && "00".equals(bean.getCode())) {
			activity.showWfList(bean.getWfList());
		} else {
			activity.hintText.setText(bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
			activity.hintText.setVisibility(View.VISIBLE);
			activity.wfListView.setVisibility(View.GONE);
		}
	}
}
