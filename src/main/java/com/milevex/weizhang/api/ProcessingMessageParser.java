/*
 * Returns the response's "message" string, and optString gives an empty string when that key is
 * absent.
 */
package com.milevex.weizhang.api;

import org.json.JSONObject;

class ProcessingMessageParser implements ResponseParser {
	final WeizhangApi owner;

	ProcessingMessageParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return obj.optString("message");
	}
}
