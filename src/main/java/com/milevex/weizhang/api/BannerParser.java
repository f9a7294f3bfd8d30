package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns banner replies into BannerInfo items. A JSON null or non-object element throws
 * ClassCastException, because opt returns JSONObject.NULL for null.
 */
class BannerParser implements ResponseParser {
	final WeizhangApi owner;

	BannerParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// Each element of "data" becomes a BannerInfo; missing or empty "data" gives an empty list.
		JSONArray list = obj.optJSONArray("data");
		List<BannerInfo> items = new ArrayList<BannerInfo>();
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				items.add(BannerInfo.fromJson((JSONObject) list.opt(i)));
			}
		}
		return items;
	}
}
