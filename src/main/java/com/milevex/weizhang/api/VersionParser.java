/*
 * Passes the whole response object to VersionInfo.fromJson and returns the version info it builds.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.VersionInfo;

import org.json.JSONObject;

class VersionParser implements ResponseParser {
	final WeizhangApi owner;

	VersionParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		return VersionInfo.fromJson(obj);
	}
}
