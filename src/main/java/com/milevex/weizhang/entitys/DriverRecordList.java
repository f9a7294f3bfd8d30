/*
 * Parses a JSON object whose "data" array lists license entries. Each element becomes a
 * DriverRecordList carrying a license number and remark, and all of them are collected in the
 * records list of one outer instance. The outer instance's own licenseNumber and remark stay null.
 */
package com.milevex.weizhang.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverRecordList implements Serializable {

	private String licenseNumber;
	private String remark;

	/**
	 * Raw list filled by addRecord. getRecords returns this same list, so a caller's changes show
	 * up here.
	 */
	private List records = new ArrayList();

	/**
	 * 创建记录列表。
	 * 
	 * @param json
	 * @return
	 */
	public static DriverRecordList fromJson(JSONObject json) {
		DriverRecordList list = new DriverRecordList();
		JSONArray dataJson = json.optJSONArray("data");
		// A missing or empty "data" array returns the outer object with no records. Each element
		// is cast to JSONObject, so a non-object element throws ClassCastException.
		if (dataJson != null && dataJson.length() > 0) {
			for (int i = 0; i < dataJson.length(); i++) {
				JSONObject jsonObject = (JSONObject) dataJson.opt(i);
				DriverRecordList record = new DriverRecordList();
				record.setLicenseNumber(jsonObject.optString("jszh"));
				record.setRemark(jsonObject.optString("brjszbz"));
				list.addRecord(record);
			}
			return list;
		} else {
			return list;
		}
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void addRecord(DriverRecordList record) {
		records.add(record);
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public List getRecords() {
		return records;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

}
