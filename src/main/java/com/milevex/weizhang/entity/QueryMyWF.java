/*
 * Counts for one driver or vehicle: points pending, unprocessed records and processed records, all
 * held as strings. Every getter maps null or empty to "", so a count that is missing reads as ""
 * and not as "0".
 */
package com.milevex.weizhang.entity;

import android.text.TextUtils;

/**
 * 查询我的未处理等数量
 * 
 */
public class QueryMyWF extends BaseBean {

	private String wclkf;//未处理扣分
	private String wclts;//未处理条数
	private String yclts;//已处理条数

	public String getWclts() {
		// Returns "" rather than "0" when empty; code that parses this as a number must handle
		// that case.
		return TextUtils.isEmpty(wclts)?"":wclts;
	}

	public void setWclts(String wclts) {
		this.wclts = wclts;
	}

	public String getWclkf() {
		return TextUtils.isEmpty(wclkf)?"":wclkf;
	}

	public void setWclkf(String wclkf) {
		this.wclkf = wclkf;
	}

	public String getYclts() {
		return TextUtils.isEmpty(yclts)?"":yclts;
	}

	public void setYclts(String yclts) {
		this.yclts = yclts;
	}



	@Override
	public String toString() {
		return "head_code:" + code + ", head_msg:" + message;
	}



}
