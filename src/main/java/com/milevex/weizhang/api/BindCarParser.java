/*
 * Builds a VehicleInfo from the response's "data" object, and optJSONObject hands it null when
 * that key is absent.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.VehicleInfo;

import org.json.JSONObject;

class BindCarParser implements ResponseParser {
	final WeizhangApi owner;

	BindCarParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		JSONObject json = obj.optJSONObject("data");
		return VehicleInfo.fromJson(json);
	}
}
