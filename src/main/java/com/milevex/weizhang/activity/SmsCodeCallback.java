/*
 * Handles the SMS-code reply. On code "00" it starts the given countdown and confirms. Otherwise
 * it shows the error.
 */
package com.milevex.weizhang.activity;

import android.content.Context;
import android.os.CountDownTimer;

import com.milevex.weizhang.entity.BaseBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullDXYZMParser;
import com.milevex.weizhang.view.ToastUtil;

import java.io.ByteArrayInputStream;

/**
 * 获取短信验证码（01Q05）的应答：成功后开始倒计时
 */
class SmsCodeCallback implements WebServiceClient.WebServiceCallBack {
	private final Context context;
	private final CountDownTimer countDownTimer;

	SmsCodeCallback(Context context, CountDownTimer countDownTimer) {
		this.context = context;
		this.countDownTimer = countDownTimer;
	}

	@Override
	public void callBack(String result) {
		BaseBean bean;
		try {
			// A null or non-XML reply gives a null bean and the network-failure toast.
			bean = new PullDXYZMParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		if (bean != null && "00".equals(bean.getCode())) {
			// The timer starts only on success, so a failed request leaves the button free for
			// another try.
			countDownTimer.start();
			ToastUtil.show(context, "验证码已发送");
		} else {
			ToastUtil.show(context, bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
		}
	}
}
