package com.milevex.weizhang.api;

import org.json.JSONObject;

class EmptyParserU implements ResponseParser {
	final WeizhangApi owner;

	EmptyParserU(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// The response content is ignored; success is signalled by "".
		return "";
	}
}
