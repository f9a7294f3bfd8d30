/*
 * Models one traffic violation record. fromJson copies eight string keys into the record, and the
 * constructor starts every record as not processed. The processed flag is never read from JSON, so
 * it changes only through setProcessed.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 违章记录。
 * 
 */
public class ViolationRecord {

	/**
	 * Filled from the "jksj" key in fromJson. An absent key gives an empty string.
	 */
	private String paymentTime;
	/**
	 * 号牌号码。
	 */
	private String plateNumber;
	/**
	 * 违章时间。
	 */
	private String violationTime;
	/**
	 * 违章地点。
	 */
	private String violationPlace;
	/**
	 * 罚款金额。
	 */
	private String fineAmount;
	/**
	 * 违章扣分。
	 */
	private String penaltyPoints;
	/**
	 * 决定书编号。
	 */
	private String decisionNumber;
	/**
	 * 状态信息。
	 */
	private String statusMessage;
	/**
	 * 是否处理。
	 */
	private boolean processed;

	// Constructors

	public ViolationRecord() {
		// A boolean field already defaults to false, so this call makes the starting state
		// explicit. fromJson depends on that state, since it never sets processed.
		setProcessed(false);
	}

	// Statics

	/**
	 * 从Json对象转换为违章记录。
	 * 
	 * @param json
	 */
	public static ViolationRecord fromJson(JSONObject json) {
		ViolationRecord record = new ViolationRecord();
		record.setPaymentTime(json.optString("jksj"));
		record.setDecisionNumber(json.optString("jdsbh"));
		record.setPlateNumber(json.optString("hphm"));
		record.setViolationTime(json.optString("wfsj"));
		record.setViolationPlace(json.optString("wfdz"));
		// Fine amount and penalty points stay strings. A value such as "200" must be parsed before
		// any arithmetic, and an absent key gives an empty string that Integer.parseInt would
		// reject.
		record.setFineAmount(json.optString("fkje"));
		record.setPenaltyPoints(json.optString("wfjf"));
		record.setStatusMessage(json.optString("statusmsg"));
		return record;
	}

	// Methods

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getViolationTime() {
		return violationTime;
	}

	public void setViolationTime(String violationTime) {
		this.violationTime = violationTime;
	}

	public String getViolationPlace() {
		return violationPlace;
	}

	public void setViolationPlace(String violationPlace) {
		this.violationPlace = violationPlace;
	}

	public String getFineAmount() {
		return fineAmount;
	}

	public void setFineAmount(String fineAmount) {
		this.fineAmount = fineAmount;
	}

	public void setPenaltyPoints(String value) {
		this.penaltyPoints = value;
	}

	public boolean isProcessed() {
		return processed;
	}

	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	public String getPenaltyPoints() {
		return penaltyPoints;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setDecisionNumber(String decisionNumber) {
		this.decisionNumber = decisionNumber;
	}

	public String getDecisionNumber() {
		return decisionNumber;
	}

	public String getPaymentTime() {
		return paymentTime;
	}

	public void setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
	}
}
