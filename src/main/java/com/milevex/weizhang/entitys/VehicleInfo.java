/*
 * Models one vehicle record parsed from JSON. fromJson copies ten string keys into the plate,
 * owner, type, engine, brand, inspection, insurance, scrap-date, colour and status fields, and
 * each field has a plain getter and setter. No value is validated or converted, so date-like
 * fields keep the JSON's own text.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 车辆信息。
 * 
 */
public class VehicleInfo {
	// Fields

	/**
	 * 号牌号码。
	 */
	private String plateNumber;

	/**
	 * 车主姓名。
	 */
	private String ownerName;

	/**
	 * 号牌种类。
	 */
	private String plateType;

	/**
	 * 发动机号。
	 */
	private String engineNumber;

	/**
	 * 车辆品牌。
	 */
	private String brand;

	/**
	 * 年检到期。
	 */
	private String inspectionDue;

	/**
	 * 保险到期。
	 */
	private String insuranceExpiry;

	/**
	 * 强制报废。
	 */
	private String scrapDate;

	/**
	 * 车身颜色。
	 */
	private String color;

	/**
	 * 状态
	 */
	private String status;

	/**
	 * 从Json对象转换为车辆信息。
	 * 
	 * @param json
	 * @return
	 */
	public static VehicleInfo fromJson(JSONObject json) {
		// optString turns each absent key into an empty string, so no field is null after
		// fromJson. A default-constructed instance, by contrast, has every field null until a
		// setter runs.
		VehicleInfo vehicleInfo = new VehicleInfo();
		vehicleInfo.setStatus(json.optString("zt"));
		vehicleInfo.setPlateNumber(json.optString("hphm"));
		vehicleInfo.setColor(json.optString("csys"));
		vehicleInfo.setOwnerName(json.optString("czxm"));
		vehicleInfo.setPlateType(json.optString("hpzl"));
		vehicleInfo.setEngineNumber(json.optString("fdjh"));
		vehicleInfo.setBrand(json.optString("clpp"));
		// Inspection, insurance and scrap values are stored as strings. Any date comparison is
		// left to callers, who must parse whatever format the JSON carries.
		vehicleInfo.setInspectionDue(json.optString("njdq"));
		vehicleInfo.setInsuranceExpiry(json.optString("bxdq"));
		vehicleInfo.setScrapDate(json.optString("qzbf"));
		return vehicleInfo;
	}

	// Methods
	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getPlateType() {
		return plateType;
	}

	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getInspectionDue() {
		return inspectionDue;
	}

	public void setInspectionDue(String inspectionDue) {
		this.inspectionDue = inspectionDue;
	}

	public String getInsuranceExpiry() {
		return insuranceExpiry;
	}

	public void setInsuranceExpiry(String insuranceExpiry) {
		this.insuranceExpiry = insuranceExpiry;
	}

	public String getScrapDate() {
		return scrapDate;
	}

	public void setScrapDate(String scrapDate) {
		this.scrapDate = scrapDate;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
