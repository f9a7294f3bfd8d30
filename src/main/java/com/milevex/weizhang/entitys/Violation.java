/*
 * Holds one violation record as plain strings. fromJson fills every field except the driver record
 * from a JSON object, and setDriverRecord attaches the driver record afterwards. Several getters
 * return the same field under different names, so callers may use either name for one value. The
 * class is Serializable so VerifBeen can carry it whole in a Parcel.
 */
package com.milevex.weizhang.entitys;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 违章信息。
 * 
 */
public class Violation implements Serializable {

	/** 序号。 */
	private String recordNumber;
	/** 违法记分。 */
	private String points;
	/** 罚款金额。 */
	private String fine;
	/** 滞纳金。 */
	private String lateFee;
	/** 号牌号码。 */
	private String plate;
	/** 号牌种类。 */
	private String plateType;
	/** 违法时间。 */
	private String time;
	/** 违法地点。 */
	private String location;
	/** 违法行为。 */
	private String title;
	/** 违反的规定。 */
	private String act;
	/** 违法代码。 */
	private String code;
	/** 发现机关名称。 */
	private String city;
	/** 发现机关代码。 */
	private String areaCode;
	/** 处理状态。 */
	private String handle;
	/** 总金额。 */
	private String amount;
	/** 驾驶证号。 */
	private String licenseNumber;
	/** 处理所用的驾驶证。 */
	private DriverRecordList driverRecord;

	/**
	 * 从Json对象转换为违章信息。
	 * 
	 * @param json
	 */
	public static Violation fromJson(JSONObject json) {
		// optString returns an empty string for a missing key, so a record lacking, say, "znj"
		// gets lateFee "" rather than null.
		Violation v = new Violation();
		v.recordNumber = json.optString("xh");
		v.points = json.optString("wfjfs");
		v.fine = json.optString("fkje");
		v.lateFee = json.optString("znj");
		v.plate = json.optString("hphm");
		v.plateType = json.optString("hpzl");
		v.time = json.optString("wfsj");
		v.location = json.optString("wfdz");
		v.title = json.optString("wfxw");
		v.act = json.optString("wfgd");
		v.code = json.optString("wfdm");
		v.city = json.optString("fxjgmc");
		v.areaCode = json.optString("fxjg");
		v.handle = json.optString("ztxx");
		v.amount = json.optString("zje");
		// This value can later be replaced through setLicenseNumber.
		v.licenseNumber = json.optString("jszh");
		// driverRecord is left null here.
		return v;
	}

	public String getRecordNumber() {
		return recordNumber;
	}

	public String getPoints() {
		return points;
	}

	/**
	 * Same value as getPoints.
	 */
	public String getScore() {
		return points;
	}

	public String getFine() {
		return fine;
	}

	public String getLateFee() {
		return lateFee;
	}

	/**
	 * Same value as getLateFee.
	 */
	public String getSurcharge() {
		return lateFee;
	}

	public String getPlate() {
		return plate;
	}

	public String getPlateNumber() {
		return plate;
	}

	public String getPlateType() {
		return plateType;
	}

	public String getTime() {
		return time;
	}

	/**
	 * getTime, getDate and getOffenceTime all return the same time string.
	 */
	public String getDate() {
		return time;
	}

	public String getOffenceTime() {
		return time;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * Same value as getLocation.
	 */
	public String getOffenceAddress() {
		return location;
	}

	public String getTitle() {
		return title;
	}

	public String getAct() {
		return act;
	}

	public String getCode() {
		return code;
	}

	public String getCity() {
		return city;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getHandle() {
		return handle;
	}

	public String getAmount() {
		return amount;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	/**
	 * Returns the driver record, which stays null until setDriverRecord is called.
	 */
	public DriverRecordList getLicense() {
		return driverRecord;
	}

	public void setDriverRecord(DriverRecordList driverRecord) {
		this.driverRecord = driverRecord;
	}
}
