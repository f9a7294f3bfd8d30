/*
 * Shared handler for order replies. It parses the XML into a JiaoFeiBean, lets the subclass store
 * the order, then starts UnionPay with the transaction number.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;

import com.milevex.weizhang.entity.JiaoFeiBean;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullHandlerWFParser;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.view.ToastUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.ByteArrayInputStream;

/**
 * 缴款下单的应答：记下订单号和交易流水号，交银联支付
 */
abstract class OrderPayCallback implements WebServiceClient.WebServiceCallBack {
	private final Activity payActivity;

	OrderPayCallback(Activity payActivity) {
		this.payActivity = payActivity;
	}

	/** 记下订单号和交易流水号 */
	abstract void keepOrder(JiaoFeiBean bean);

	@Override
	public void callBack(String result) {
		JiaoFeiBean bean;
		try {
			// A null result throws on getBytes and lands in the catch. It is then reported as a
			// network failure.
			bean = new PullHandlerWFParser().parse(new ByteArrayInputStream(result.getBytes("UTF-8")));
		} catch (Exception e) {// 没有应答或应答不是 XML
			bean = null;
		}
		// Dismissed before the branch, so the dialog closes in both outcomes.
		ProgressDialogUtil.dismiss();
		if (bean != null && "00".equals(bean.getCode())) {
			// The subclass stores the order first, so the activity already holds it once the
			// payment screen starts.
			keepOrder(bean);
			UPPayAssistEx.startPayByJAR(payActivity, PayActivity.class, null, null, bean.getTn(), "00");
		} else {
			ToastUtil.show(payActivity, bean == null ? "网络连接失败，请检查网络设置" : bean.getMessage());
		}
	}
}
