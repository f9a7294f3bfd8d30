/*
 * Parses a phone-check reply and shows the server's message only when the number's state conflicts
 * with the current flow.
 */
package com.milevex.weizhang.activity;

import android.content.Context;

import com.milevex.weizhang.entity.BaseBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullDXYZMParser;
import com.milevex.weizhang.view.ToastUtil;

import java.io.ByteArrayInputStream;

/**
 * 手机号检查（01W01）的应答："00" 为未注册；注册时已注册、找回密码时未注册则提示
 */
class PhoneCheckCallback implements WebServiceClient.WebServiceCallBack {
	private final Context context;
	private final boolean mustBeRegistered;

	PhoneCheckCallback(Context context, boolean mustBeRegistered) {
		this.context = context;
		this.mustBeRegistered = mustBeRegistered;
	}

	@Override
	public void callBack(String result) {
		BaseBean bean;
		try {
			bean = new PullDXYZMParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		// Fires when equality with "00" matches the flag. With false, a code other than "00" shows
		// the toast. With true, "00" shows it. A null bean shows nothing.
		if (bean != null && "00".equals(bean.getCode()) == mustBeRegistered) {
			ToastUtil.show(context, bean.getMessage());
		}
	}
}
