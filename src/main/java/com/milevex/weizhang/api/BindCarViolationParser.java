package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.Violation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns each "data" element into a Violation. A JSON null or non-object element throws
 * ClassCastException.
 */
class BindCarViolationParser implements ResponseParser {
	final WeizhangApi owner;

	BindCarViolationParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		// Each element of "data" becomes a Violation; missing or empty "data" gives an empty list.
		JSONArray list = obj.optJSONArray("data");
		List<Violation> items = new ArrayList<Violation>();
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				items.add(Violation.fromJson((JSONObject) list.opt(i)));
			}
		}
		return items;
	}
}
