/*
 * Handles the password-reset reply. On code "00" it shows success and closes the screen. Otherwise
 * it shows the error.
 */
package com.milevex.weizhang.activity;

import com.milevex.weizhang.entity.BaseBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullZHMMParser;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.view.ToastUtil;

import java.io.ByteArrayInputStream;

/**
 * 重置密码（01W03）的应答：成功后关闭页面
 */
class ResetPasswordCallback implements WebServiceClient.WebServiceCallBack {
	final RetrieveActivity activity;

	ResetPasswordCallback(RetrieveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		BaseBean bean;
		try {
			// A null or non-XML reply becomes a null bean, which is shown as a network failure.
			bean = new PullZHMMParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		// Dismissed before the branch, so the dialog closes in both outcomes.
		ProgressDialogUtil.dismiss();
		if (bean != null && "00".equals(bean.getCode())) {
			ToastUtil.show(activity, "密码修改成功");
			activity.finish();
		} else {
			ToastUtil.show(activity, bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
		}
	}
}
