/*
 * Holds one news list entry. fromJson copies the create_time, info_url and title keys into string
 * fields.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 新闻列表项
 * 
 */
public class NewsItem {

	private String createTime;
	private String infoUrl;
	private String title;
	
	public static NewsItem fromJson(JSONObject json){
		NewsItem item = new NewsItem();
		// The create time is stored as raw JSON text, not parsed into a date. An absent key gives
		// an empty string.
		item.setCreateTime(json.optString("create_time"));
		item.setInfoUrl(json.optString("info_url"));
		item.setTitle(json.optString("title"));
		return item;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getInfoUrl() {
		return infoUrl;
	}
	public void setInfoUrl(String infoUrl) {
		this.infoUrl = infoUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}	
}
