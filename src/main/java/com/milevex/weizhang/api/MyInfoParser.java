package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns each "data" element into a NewsItem. A JSON null or non-object element throws
 * ClassCastException.
 */
class MyInfoParser implements ResponseParser {
	final WeizhangApi owner;

	MyInfoParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// Each element of "data" becomes a NewsItem; missing or empty "data" gives an empty list.
		JSONArray list = obj.optJSONArray("data");
		List<NewsItem> items = new ArrayList<NewsItem>();
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				items.add(NewsItem.fromJson((JSONObject) list.opt(i)));
			}
		}
		return items;
	}
}
