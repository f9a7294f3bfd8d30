/*
 * Order reply that extends BaseBean. OrderPayCallback passes tn to UnionPay and hands both fields
 * to its subclass.
 */
package com.milevex.weizhang.entity;

/**
 * 缴费下单的结果：订单号和银联交易流水号
 */
public class JiaoFeiBean extends BaseBean {

	private String orderId;
	private String tn;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}
}
