package com.milevex.weizhang.activity;

import com.milevex.weizhang.entity.BaseBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullDXYZMParser;
import com.milevex.weizhang.xutils.a.a.c;

import java.io.ByteArrayInputStream;

/**
 * 手机号检查（01W01）的应答："00" 为未注册；已注册时提示
 */
class RegisterCheckCallback implements WebServiceClient.WebServiceCallBack {
	final RegisterActivity activity;

	RegisterCheckCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(String result) {
		BaseBean bean;
		try {
			bean = new PullDXYZMParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		if (bean != null && !"00".equals(bean.getCode())) {
			c.b(activity, bean.getMessage());
		}
	}
}
