/*
 * Driving licence lookup result. It keeps its own head_code and head_msg beside the inherited
 * fields, plus body fields such as holder name, permitted vehicle classes, accumulated points,
 * status, issuing office and several dates. Unlike QueryCar, every getter returns the stored value
 * unchanged, so any field that was never set reads as null.
 */
package com.milevex.weizhang.entity;

/**
 * 查询驾驶证信息列表
 * 
 */
public class QueryJSZH extends BaseBean {

	/**
	 * Separate from the inherited code field; setting one does not change the other, and toString
	 * here prints this one.
	 */
	private String head_code;// 安全校验 错误代码

	private String head_msg;// 安全校验 错误信息

	private String body_jszh;// 驾驶证号

	private String body_xm;// 姓名

	private String body_zjcx;// 准驾车型

	/**
	 * Points are kept as text, so a caller that needs a number must parse it and handle null or
	 * non-numeric values.
	 */
	private String body_ljjf;// 累积记分

	private String body_zt;// 驾照状态

	private String body_fzjg;// 发证机关

	private String body_cclzrq;// 初次领证日期

	/**
	 * Like the other dates here, a plain string with no format enforced by this class.
	 */
	private String body_syrq;// 开始使用时间

	private String body_qfrq;// 最近一次签发时间

	private String body_dabh;// 档案编号

	private String body_lxdz;// 联系地址

	public String getHead_code() {
		return head_code;
	}

	public void setHead_code(String head_code) {
		this.head_code = head_code;
	}

	public String getHead_msg() {
		return head_msg;
	}

	public void setHead_msg(String head_msg) {
		this.head_msg = head_msg;
	}

	public String getBody_jszh() {
		return body_jszh;
	}

	public void setBody_jszh(String body_jszh) {
		this.body_jszh = body_jszh;
	}

	public String getBody_xm() {
		return body_xm;
	}

	public void setBody_xm(String body_xm) {
		this.body_xm = body_xm;
	}

	public String getBody_zjcx() {
		return body_zjcx;
	}

	public void setBody_zjcx(String body_zjcx) {
		this.body_zjcx = body_zjcx;
	}

	public String getBody_ljjf() {
		return body_ljjf;
	}

	public void setBody_ljjf(String body_ljjf) {
		this.body_ljjf = body_ljjf;
	}

	public String getBody_zt() {
		return body_zt;
	}

	public void setBody_zt(String body_zt) {
		this.body_zt = body_zt;
	}

	public String getBody_fzjg() {
		return body_fzjg;
	}

	public void setBody_fzjg(String body_fzjg) {
		this.body_fzjg = body_fzjg;
	}

	public String getBody_cclzrq() {
		return body_cclzrq;
	}

	public void setBody_cclzrq(String body_cclzrq) {
		this.body_cclzrq = body_cclzrq;
	}

	public String getBody_syrq() {
		return body_syrq;
	}

	public void setBody_syrq(String body_syrq) {
		this.body_syrq = body_syrq;
	}

	public String getBody_qfrq() {
		return body_qfrq;
	}

	public void setBody_qfrq(String body_qfrq) {
		this.body_qfrq = body_qfrq;
	}

	@Override
	public String toString() {
		return "head_code:" + head_code + ", head_msg:" + head_msg + ", body_jszh:" + body_jszh + ", body_xm:" + body_xm + ", body_zjcx:" + body_zjcx + ", body_ljjf:"
				+ body_ljjf + ", body_zt:" + body_zt + ", body_fzjg:" + body_fzjg + ", body_cclzrq:" + body_cclzrq + ", body_syrq:" + body_syrq + ", body_qfrq:" + body_qfrq;
	}

	public String getBody_dabh() {
		return body_dabh;
	}

	public void setBody_dabh(String body_dabh) {
		this.body_dabh = body_dabh;
	}

	public String getBody_lxdz() {
		return body_lxdz;
	}

	public void setBody_lxdz(String body_lxdz) {
		this.body_lxdz = body_lxdz;
	}


}
