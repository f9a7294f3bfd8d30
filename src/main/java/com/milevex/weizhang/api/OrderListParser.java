/*
 * Wraps a response in an ItemList of ViolationRecord. The total comes from "sum" and the items
 * come from each object in the "data" array, parsed in array order.
 */
package com.milevex.weizhang.api;

import java.util.ArrayList;
import java.util.List;

import com.milevex.weizhang.entitys.ItemList;
import com.milevex.weizhang.entitys.ViolationRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderListParser implements ResponseParser {
	final WeizhangApi owner;

	OrderListParser(WeizhangApi weizhangApi) {
		owner = weizhangApi;
	}

	@Override
	public Object parse(JSONObject obj) {
		ItemList<ViolationRecord> result = new ItemList<ViolationRecord>();
		// The count comes from the server's "sum" and does not depend on how many items this page
		// holds; it is 0 when "sum" is absent.
		result.setCount(obj.optInt("sum"));
		JSONArray list = obj.optJSONArray("data");
		List<ViolationRecord> items = new ArrayList<ViolationRecord>();
		// A missing or empty "data" array still gives an ItemList, with an empty items list rather
		// than null.
		if (list != null && list.length() > 0) {
			for (int i = 0; i < list.length(); i++) {
				JSONObject json = (JSONObject) list.opt(i);
				items.add(ViolationRecord.fromJson(json));
			}
		}
		result.setItems(items);
		return result;
	}
}
