/*
 * Ignores the response content and returns an empty string for any input.
 */
package com.milevex.weizhang.api;

import org.json.JSONObject;

class SmsCodeParser implements ResponseParser {
	final WeizhangApi owner;

	SmsCodeParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return "";
	}
}
