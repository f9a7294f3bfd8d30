/*
 * Reads the data object of a successful reply into a KeyValue, with tpyzm as its key and token as
 * its value.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.KeyValue;

import org.json.JSONObject;

class VerifCodeParser implements ResponseParser {

	final WeizhangApi api;

	VerifCodeParser(WeizhangApi api) {
		this.api = api;
	}

	@Override
	public Object parse(JSONObject root) {
		JSONObject object = root.optJSONObject("data");
		KeyValue keyValue = new KeyValue();
		keyValue.setKey(object.optString("tpyzm"));
		keyValue.setValue(object.optString("token"));
		return keyValue;
	}

}
