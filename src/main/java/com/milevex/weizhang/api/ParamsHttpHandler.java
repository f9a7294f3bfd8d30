/*
 * Supplies the request body and the response post-processing for NetworkingService. getData turns
 * the params map into a JSON object string with URL-encoded values, and analyticData passes each
 * response Message to ApiClient.cleanMessage.
 */
package com.milevex.weizhang.api;

import android.os.Message;

import com.ellalio.library.methods.networking.OnHttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class ParamsHttpHandler implements OnHttp {
	final ApiClient owner;
	private final Map            params;

	ParamsHttpHandler(ApiClient apiClient, Map params) {
		owner = apiClient;
		this.params = params;
	}
	
	@Override
	public void analyticData(Message msg) {
		owner.cleanMessage(msg);
	}

	@Override
	public Object getData() {

		// A null or empty map sends an empty string as the body instead of "{}".
		if (params != null && params.size() > 0) {
			JSONObject json = new JSONObject();
			Set<?> entries = params.entrySet();
			for (Iterator<?> it = entries.iterator(); it.hasNext();) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
				try {
					try {
						// Each value is turned into a string and URL-encoded before it goes into
						// the JSON, so "a b" is stored as "a+b" and null is stored as "null".
						json.put((String) entry.getKey(), URLEncoder.encode(
								entry.getValue() + "", "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						json.put((String) entry.getKey(), entry.getValue());
					}
				} catch (JSONException e) {
					// An entry whose put throws JSONException is logged and skipped, and the loop
					// goes on with the remaining entries.
					e.printStackTrace();
				}
			}
			return json.toString();
		} else {
			return "";
		}
	}

}
