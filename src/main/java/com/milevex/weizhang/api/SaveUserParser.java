/*
 * Stores a login from the response and returns its message. It reads the phone, licence and user
 * name fields, saves them through AppPreferences, calls RequestLauncher.loadUserData and then
 * returns the "message" string.
 */
package com.milevex.weizhang.api;

import android.content.Context;

import com.milevex.weizhang.update.RequestLauncher;
import com.milevex.weizhang.data.AppPreferences;

import org.json.JSONObject;

class SaveUserParser implements ResponseParser {
	final WeizhangApi owner;
	private final Context context;

	SaveUserParser(WeizhangApi weizhangApi, Context applicationContext) {
		owner = weizhangApi;
		context = applicationContext;
	}

	@Override
	public Object parse(JSONObject obj) {
		// Absent keys come back as empty strings from optString, so missing fields are saved as ""
		// rather than null.
		String phone = obj.optString("sjhm");
		String licence = obj.optString("jszh");
		String userName = obj.optString("yhmc");
		AppPreferences prefs = AppPreferences.getInstance(context);
		prefs.saveLogin(phone, licence, userName);
		RequestLauncher.loadUserData(context);
		return obj.optString("message");
	}
}
