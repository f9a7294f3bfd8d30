package com.milevex.weizhang.api;

import org.json.JSONObject;

class EmptyParserS implements ResponseParser {
	final WeizhangApi owner;

	EmptyParserS(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// The response content is ignored; success is signalled by "".
		return "";
	}
}
