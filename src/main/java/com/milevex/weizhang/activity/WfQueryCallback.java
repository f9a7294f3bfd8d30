/*
 * Handles the licence-query reply. On code "00" it keeps the licence on the activity and shows the
 * notice. Otherwise it shows an error and closes the screen.
 */
package com.milevex.weizhang.activity;

import com.milevex.weizhang.entity.QueryJSZ;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullJSZParser;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.view.ToastUtil;

import java.io.ByteArrayInputStream;

/**
 * 所选驾驶证信息（00Q01）的应答：用持证人的信息显示告知书
 */
class WfQueryCallback implements WebServiceClient.WebServiceCallBack {
	final WFGZSActivity activity;

	WfQueryCallback(WFGZSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		QueryJSZ bean;
		try {
			bean = new PullJSZParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		ProgressDialogUtil.dismiss();
		if (bean != null && "00".equals(bean.getCode())) {
			// Stored first, so the field is already set when showNoticeForLicense runs.
			activity.driverLicenseInfo = bean;
			activity.showNoticeForLicense(bean);
		} else {
			ToastUtil.show(activity, bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
			// The screen closes on failure, since there is no licence to build the notice from.
			activity.finish();
		}
	}
}
