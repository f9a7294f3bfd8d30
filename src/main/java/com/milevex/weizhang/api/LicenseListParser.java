/*
 * Passes the whole response object, not just its "data" field, to DriverRecordList.fromJson and
 * returns what it builds.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.DriverRecordList;

import org.json.JSONObject;

class LicenseListParser implements ResponseParser {
	final WeizhangApi owner;

	LicenseListParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return DriverRecordList.fromJson(obj);
	}
}
