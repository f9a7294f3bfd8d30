/*
 * Common contract for turning a JSON response into a result object, where each implementation
 * picks what to extract.
 */
package com.milevex.weizhang.api;

import org.json.JSONObject;

interface ResponseParser {
	public Object parse(JSONObject obj);
}
