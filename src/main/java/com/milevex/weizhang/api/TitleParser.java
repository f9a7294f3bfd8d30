/*
 * Returns the "title" string inside the response's "data" object; "data" must be present, and a
 * missing title gives "".
 */
package com.milevex.weizhang.api;

import org.json.JSONObject;

class TitleParser implements ResponseParser {
	final WeizhangApi owner;

	TitleParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		JSONObject json = obj.optJSONObject("data");
		return json.optString("title");
	}
}
