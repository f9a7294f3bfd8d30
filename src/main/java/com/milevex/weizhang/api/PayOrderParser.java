/*
 * Passes the whole response object to PaymentOrder.fromJson and returns the order it builds.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.PaymentOrder;

import org.json.JSONObject;

class PayOrderParser implements ResponseParser {
	final WeizhangApi owner;

	PayOrderParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return PaymentOrder.fromJson(obj);
	}
}
