/*
 * Builds a StatusResponse from the first element of the response's "data" array only, and later
 * elements are never read.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.StatusResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderStatusParser implements ResponseParser {
	final WeizhangApi owner;

	OrderStatusParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// A missing or empty "data" array returns null.
		JSONArray jobjs = obj.optJSONArray("data");
		return jobjs != null && jobjs.length() > 0 ? StatusResponse.fromJson((JSONObject) jobjs
				.opt(0)) : null;
	}
}
