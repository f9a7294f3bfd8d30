/*
 * Stores the order on WFJDSActivity in its tn and orderId fields.
 */
package com.milevex.weizhang.activity;

import com.milevex.weizhang.entity.JiaoFeiBean;

/**
 * 缴款下单（00W06）的应答：记下订单号和交易流水号，交银联支付
 */
class WfSubmitCallback extends OrderPayCallback {
	final WFJDSActivity activity;

	WfSubmitCallback(WFJDSActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void keepOrder(JiaoFeiBean bean) {
		activity.tn = bean.getTn();
		activity.orderId = bean.getOrderId();
	}
}
