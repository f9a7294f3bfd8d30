/*
 * Builds a DriverLicense from the response's "data" object, and optJSONObject hands it null when
 * that key is absent.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.DriverLicense;

import org.json.JSONObject;

class LicenseParser implements ResponseParser {
	final WeizhangApi owner;

	LicenseParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		JSONObject json = obj.optJSONObject("data");
		return DriverLicense.fromJson(json);
	}
}
