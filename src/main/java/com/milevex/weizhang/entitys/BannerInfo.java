/*
 * Holds one banner entry. fromJson reads four string keys from a JSON object into the image,
 * content, source and back URL fields. The getters and setters store and return those values
 * unchanged.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 广告条信息。
 * 
 */
public class BannerInfo {

	/**
	 * 轮播图地址。
	 */
	private String imageUrl;
	/**
	 * 内容地址。
	 */
	private String contentUrl;
	/**
	 * 来源编号。
	 */
	private String sourceCode;
	private String backUrl;

	// Statics

	/**
	 * 从Json对象转换为广告条信息。
	 * 
	 * @param json
	 */
	public static BannerInfo fromJson(JSONObject json) {
		// A missing key leaves its field as an empty string rather than null, because optString
		// returns an empty string in that case. A null json argument throws NullPointerException
		// at the first call.
		BannerInfo banner = new BannerInfo();
		banner.setImageUrl(json.optString("lbtUrl"));
		banner.setContentUrl(json.optString("nrUrl"));
		banner.setSourceCode(json.optString("sourceCode"));
		banner.setBackUrl(json.optString("byUrl"));
		return banner;
	}

	// Methods

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}
}
