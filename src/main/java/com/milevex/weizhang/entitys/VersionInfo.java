/*
 * Holds update metadata parsed from JSON: version code, version name, force-update code, remark
 * and download URL, all kept as strings.
 */
package com.milevex.weizhang.entitys;

import org.json.JSONObject;

/**
 * 版本信息。
 * 
 */
public class VersionInfo {

	private String versionCode;
	private String versionName;
	private String forceUpdateCode;
	private String remark;
	private String downloadUrl;

	/**
	 * 从Json对象转换为版本信息。
	 * 
	 * @param json
	 */
	public static VersionInfo fromJson(JSONObject json) {
		VersionInfo version = new VersionInfo();
		// JSON keys are case-sensitive, so "verSionCode" and "verSionNumber" must match the JSON
		// exactly. A mismatch leaves an empty string.
		version.setVersionCode(json.optString("verSionCode"));
		version.setVersionName(json.optString("verSionNumber"));
		version.setForceUpdateCode(json.optString("qzCode"));
		version.setRemark(json.optString("bz"));
		// ApkDownloader uses the download URL as its source and the version code to name the saved
		// file. For example, code "25" becomes 25.apk.
		version.setDownloadUrl(json.optString("url"));
		return version;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getForceUpdateCode() {
		return forceUpdateCode;
	}

	public void setForceUpdateCode(String forceUpdateCode) {
		this.forceUpdateCode = forceUpdateCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

}
