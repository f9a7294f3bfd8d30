package com.milevex.weizhang.api;

import org.json.JSONObject;

class EmptyParserO implements ResponseParser {
	final WeizhangApi owner;

	EmptyParserO(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// The response content is ignored; success is signalled by "".
		return "";
	}
}
