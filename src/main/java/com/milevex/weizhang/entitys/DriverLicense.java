/*
 * Models one driver license record parsed from a JSON object. fromJson creates an instance and
 * copies eleven string keys into its fields through the setters. The getters and setters only
 * store and return values, with no checks or conversion.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 驾驶证。
 * 
 */
public class DriverLicense {

	// Fields

	/**
	 * 驾驶证号。
	 */
	private String licenseNumber;

	/**
	 * 档案编号。
	 */
	private String archiveNumber;

	/**
	 * 准驾车型。
	 */
	private String vehicleType;

	/**
	 * 有效期始。
	 */
	private String validPeriod;

	/**
	 * 首次领证日期。
	 */
	private String firstIssueDate;

	/**
	 * 下次审理日期。
	 */
	private String nextReviewDate;

	/**
	 * 操作人
	 */
	private String operator;

	/**
	 * 延扣方式。
	 */
	private String renewalMethod;

	/**
	 * 状态。
	 */
	private String status;

	/**
	 * 发证机关。
	 */
	private String issuingAuthority;

	/**
	 * 签发日期。
	 */
	private String issueDate;

	/**
	 * 从Json对象转换为驾驶证。
	 * 
	 * @param json
	 *            JSON结构。
	 */
	public static DriverLicense fromJson(JSONObject json) {
		// Each key is read with optString, so an absent key stores an empty string instead of
		// null. The order of the calls does not matter, because each setter touches only its own
		// field.
		DriverLicense dl = new DriverLicense();
		dl.setLicenseNumber(json.optString("jszh"));
		dl.setArchiveNumber(json.optString("dabh"));
		dl.setVehicleType(json.optString("zjcx"));
		dl.setOperator(json.optString("czr"));
		dl.setRenewalMethod(json.optString("ykfs"));
		dl.setStatus(json.optString("zt"));
		dl.setIssuingAuthority(json.optString("fzjg"));
		dl.setIssueDate(json.optString("qfrq"));
		// The valid-period, first-issue and next-review fields are kept as raw strings with no
		// date parsing. Callers receive whatever text the JSON carries and must parse it
		// themselves before comparing dates.
		dl.setValidPeriod(json.optString("yxqs"));
		dl.setFirstIssueDate(json.optString("cclzrq"));
		dl.setNextReviewDate(json.optString("xcslrq"));
		return dl;
	}

	public String getOperator() {
		return operator;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public void setArchiveNumber(String archiveNumber) {
		this.archiveNumber = archiveNumber;
	}

	public String getRenewalMethod() {
		return renewalMethod;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getStatus() {
		return status;
	}

	public void setRenewalMethod(String renewalMethod) {
		this.renewalMethod = renewalMethod;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssuingAuthority(String issuingAuthority) {
		this.issuingAuthority = issuingAuthority;
	}

	public String getFirstIssueDate() {
		return firstIssueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getNextReviewDate() {
		return nextReviewDate;
	}

	public void setValidPeriod(String validPeriod) {
		this.validPeriod = validPeriod;
	}

	public void setFirstIssueDate(String firstIssueDate) {
		this.firstIssueDate = firstIssueDate;
	}

	public void setNextReviewDate(String nextReviewDate) {
		this.nextReviewDate = nextReviewDate;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

}
