/*
 * Parses the XML reply to the check on the chosen licence and hides the loading view. On "00" it
 * saves the activity's selectedJszh in VehicleApp and requests the violation list at once; on "01"
 * it shows the warning dialog, leaving the selection unsaved. Any other code, or a reply that
 * cannot be parsed, shows an error hint and hides the list.
 */
package com.milevex.weizhang.activity;

import android.view.View;

import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.entity.BaseBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullQueryBoundParser;

import java.io.ByteArrayInputStream;

/**
 * 所选驾驶证的检查（01Q13）的应答："00" 为本人驾驶证，记为所选的驾驶证，直接查违法；"01" 为他人驾驶证，先警告
 */
class BoundQueryCallback implements WebServiceClient.WebServiceCallBack {
	final WFListActivity activity;

	BoundQueryCallback(WFListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		BaseBean bean;
		try {
			// A null result throws inside the try and is handled like an unparseable reply.
			bean = new PullQueryBoundParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		activity.loadingLayout.setVisibility(View.GONE);
		if (bean != null && "00".equals(bean.getCode())) {
			// The selection is stored in VehicleApp before requestWfList is called.
			VehicleApp.getInstance().setSelectedJszh(activity.selectedJszh);
			activity.requestWfList();
		} else if (bean != null && "01".equals(bean.getCode())) {
			activity.showWarningDialog();
		} else {
			activity.hintText.setText(bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
			activity.hintText.setVisibility(View.VISIBLE);
			activity.wfListView.setVisibility(View.GONE);
		}
	}
}
