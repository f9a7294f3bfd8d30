/*
 * Vehicle record with plate, owner, model, colour, status and several expiry dates, all held as
 * text. Each getter turns a null or empty field into "", so display code can use the values
 * without null checks. Setters store whatever they are given, including null.
 */
package com.milevex.weizhang.entity;

import android.text.TextUtils;

/**
 * 查车辆信息
 * 
 */
public class QueryCar extends BaseBean {

	/**
	 * Fields start null; each getter, not the setter, supplies the "" default.
	 */
	private String hphm;
	private String hpzl;
	private String syr;
	private String clpp1;
	private String csys;
	private String zt;
	private String yxqz;
	private String bxzzrq;
	private String qzbfqz;
	private String fdjh;

	/** 号牌号码 */
	public String getHphm() {
		// TextUtils.isEmpty is true for both null and "", so a plate never set, or set to null or
		// "", comes back as "".
		return TextUtils.isEmpty(hphm)?"":hphm;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	/** 号牌种类 */
	public String getHpzl() {
		return TextUtils.isEmpty(hpzl)?"":hpzl;
	}

	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}

	/** 所有人 */
	public String getSyr() {
		return TextUtils.isEmpty(syr)?"":syr;
	}

	public void setSyr(String syr) {
		this.syr = syr;
	}

	/** 厂牌型号 */
	public String getClpp1() {
		return TextUtils.isEmpty(clpp1)?"":clpp1;
	}

	public void setClpp1(String clpp1) {
		this.clpp1 = clpp1;
	}

	/** 车身颜色 */
	public String getCsys() {
		return TextUtils.isEmpty(csys)?"":csys;
	}

	public void setCsys(String csys) {
		this.csys = csys;
	}

	/** 车辆状态 */
	public String getZt() {
		return TextUtils.isEmpty(zt)?"":zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	/** 有效期止 */
	public String getYxqz() {
		return TextUtils.isEmpty(yxqz)?"":yxqz;
	}

	public void setYxqz(String yxqz) {
		this.yxqz = yxqz;
	}

	/** 保险终止日期 */
	public String getBxzzrq() {
		return TextUtils.isEmpty(bxzzrq)?"":bxzzrq;
	}

	public void setBxzzrq(String bxzzrq) {
		this.bxzzrq = bxzzrq;
	}

	/** 强制报废期止 */
	public String getQzbfqz() {
		// Dates are returned as text exactly as stored; any parsing or comparison is up to the
		// caller.
		return TextUtils.isEmpty(qzbfqz)?"":qzbfqz;
	}

	public void setQzbfqz(String qzbfqz) {
		this.qzbfqz = qzbfqz;
	}

	@Override
	public String toString() {
		// Only the inherited code and message appear here, so none of the vehicle fields show up
		// in the output.
		return "head_code:" + code + ", head_msg:" + message;
	}

	/** 发动机号 */
	public String getFdjh() {
		return TextUtils.isEmpty(fdjh)?"":fdjh;
	}

	public void setFdjh(String fdjh) {
		this.fdjh = fdjh;
	}

}
