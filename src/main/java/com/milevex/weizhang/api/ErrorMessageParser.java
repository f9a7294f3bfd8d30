package com.milevex.weizhang.api;

import org.json.JSONObject;

class ErrorMessageParser implements ResponseParser {
	final WeizhangApi owner;

	ErrorMessageParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// Returns "" when "message" is missing.
		return obj.optString("message");
	}
}
