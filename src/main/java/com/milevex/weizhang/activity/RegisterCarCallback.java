/*
 * Handles the car-registration reply. On code "00" it reports success, returns RESULT_OK and
 * closes the screen. Otherwise it shows the error.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;

import com.milevex.weizhang.entity.BaseBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullZCParser;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.view.ToastUtil;

import java.io.ByteArrayInputStream;

/**
 * 注册（00W01）的应答：成功后带 RESULT_OK 关闭，注册页随之关闭
 */
class RegisterCarCallback implements WebServiceClient.WebServiceCallBack {
	final RegisterCarActivity activity;

	RegisterCarCallback(RegisterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		BaseBean bean;
		try {
			// A null or non-XML reply ends up as a null bean, which is reported as a network
			// failure.
			bean = new PullZCParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		ProgressDialogUtil.dismiss();
		if (bean != null && "00".equals(bean.getCode())) {
			ToastUtil.show(activity, "注册成功");
			// The result is set before finish() so that the calling activity receives it.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			ToastUtil.show(activity, bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
		}
	}
}
