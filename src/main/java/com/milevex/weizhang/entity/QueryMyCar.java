/*
 * Expiry data for one vehicle: insurance end and annual inspection end. Getters turn null or empty
 * values into "", while setters store them as given.
 */
package com.milevex.weizhang.entity;

import android.text.TextUtils;

/**
 * 我的车辆-到期时间
 * 
 */
public class QueryMyCar extends BaseBean {

	private String bxdq;// 保险终止
	private String njdq;// 年检终止

	public String getBxdq() {
		return TextUtils.isEmpty(bxdq)?"":bxdq;
	}

	public void setBxdq(String bxdq) {
		this.bxdq = bxdq;
	}

	public String getNjdq() {
		return TextUtils.isEmpty(njdq)?"":njdq;
	}

	public void setNjdq(String njdq) {
		this.njdq = njdq;
	}

	@Override
	public String toString() {
		// Reads the fields directly, so an unset date prints as "null" here even though its getter
		// returns "".
		return "head_code:" + code + ", head_msg:" + message + ", njdq:" + njdq  + ", bxdq:" + bxdq;
	}

}
