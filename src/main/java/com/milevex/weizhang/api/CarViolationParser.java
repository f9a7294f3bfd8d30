/*
 * Turns the response's "data" array into a list of VerifBeen, each wrapping one Violation parsed
 * from the matching array element.
 */
package com.milevex.weizhang.api;

import com.milevex.weizhang.entitys.VerifBeen;
import com.milevex.weizhang.entitys.Violation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CarViolationParser implements ResponseParser {
	final WeizhangApi owner;

	CarViolationParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		JSONArray list = obj.optJSONArray("data");
		List<VerifBeen> items = new ArrayList<VerifBeen>();
		// A missing or empty array returns an empty list, not null; each element is cast to
		// JSONObject, so any element must be a JSON object.
		if (list != null && list.length() > 0) {
			for (int i = 0; i < list.length(); i++) {
				JSONObject json = (JSONObject) list.opt(i);
				VerifBeen p = new VerifBeen();
				p.setViolation(Violation.fromJson(json));
				items.add(p);
			}
			return items;
		} else {
			return items;
		}
	}
}
