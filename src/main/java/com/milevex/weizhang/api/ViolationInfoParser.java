/*
 * Ignores the response content and returns an empty string for any input.
 */
package com.milevex.weizhang.api;

import org.json.JSONObject;

class ViolationInfoParser implements ResponseParser {
	final WeizhangApi owner;

	ViolationInfoParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return "";
	}
}
