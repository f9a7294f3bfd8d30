package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.DriverRecordList;

import org.json.JSONObject;

/**
 * Builds a DriverRecordList from the whole response object.
 */
class SingleEntityParser implements ResponseParser {
	final WeizhangApi owner;

	SingleEntityParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return DriverRecordList.fromJson(obj);
	}
}
