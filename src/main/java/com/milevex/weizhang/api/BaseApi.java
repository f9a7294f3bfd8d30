package com.milevex.weizhang.api;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {

	protected void handleResponse(Message msg, ResponseParser parser) {
		if (msg.what == 151585172) {
			try {
				JSONObject root = new JSONObject((String) msg.obj);
				msg.arg2 = root.optInt("code");
				if (msg.arg2 == 1
						|| msg.arg2 == 2) {
					msg.what = 151585172;
					msg.obj = parser.parse(root);
				} else {
					msg.what = 151585171;
					msg.arg1 = 151585171;
					msg.obj = root.optString("message");
				}
			} catch (JSONException e) {
				msg.what = 151585169;
				msg.arg1 = 151585169;
				msg.obj = "数据格式不对";
			}
		}
	}
}
