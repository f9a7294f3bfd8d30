/*
 * Turns a JSON reply carried in a Message into a parsed result or an error, changing that same
 * Message in place.
 */
package com.milevex.weizhang.api;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {

	protected void handleResponse(Message msg, ResponseParser parser) {
		// A Message whose what is not SUCCESS is left untouched, so transport failures pass
		// through.
		if (msg.what == OnMutual.SUCCESS) {
			try {
				JSONObject root = new JSONObject((String) msg.obj);
				msg.arg2 = root.optInt("code");
				// Codes 1 and 2 both count as success. A missing code reads as 0 through optInt
				// and falls into the SERVICE_ERROR branch.
				if (msg.arg2 == 1
						|| msg.arg2 == 2) {
					msg.what = OnMutual.SUCCESS;
					msg.obj = parser.parse(root);
				} else {
					msg.what = OnMutual.SERVICE_ERROR;
					msg.arg1 = OnMutual.SERVICE_ERROR;
					msg.obj = root.optString("message");
				}
			} catch (JSONException e) {
				msg.what = OnMutual.DATA_ERROR;
				msg.arg1 = OnMutual.DATA_ERROR;
				msg.obj = "数据格式不对";
			}
		}
	}
}
