/*
 * Holds an order id and a transaction number read from JSON by fromJson. The remaining methods
 * just store and return them.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 支付订单。
 * 
 */
public class PaymentOrder {
	// Fields

	/**
	 * 订单号。
	 */
	private String orderId;

	/**
	 * 交易流水号。
	 */
	private String transactionNumber;

	// Statics

	/**
	 * 从Json对象转换为订单。
	 * 
	 * @param json
	 */
	public static PaymentOrder fromJson(JSONObject json) {
		PaymentOrder order = new PaymentOrder();
		order.setOrderId(json.optString("orderId"));
		// The transaction number comes from the "tn" key. An absent key gives an empty string, not
		// null.
		order.setTransactionNumber(json.optString("tn"));
		return order;
	}

	// Methods

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}
}
