/*
 * Wraps a status code and message parsed from JSON by fromJson.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 状态响应。
 * 
 */
public class StatusResponse {

	private int statusCode;
	private String statusMessage;

	public static StatusResponse fromJson(JSONObject json) {
		StatusResponse sr = new StatusResponse();
		// optInt yields 0 when "statuscode" is missing or not numeric, so a missing code cannot be
		// told apart from a real 0.
		sr.setStatusCode(json.optInt("statuscode"));
		sr.setStatusMessage(json.optString("statusmsg"));
		return sr;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
}
