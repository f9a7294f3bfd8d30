/*
 * Licence reply that extends BaseBean. WfQueryCallback fills it through PullJSZParser and keeps it
 * on the activity when the code is "00". Every field is a string, including dates and points, so
 * nothing here parses or checks formats.
 */
package com.milevex.weizhang.entity;

/**
 * 驾驶证信息
 */
public class QueryJSZ extends BaseBean {

	private String jszh;// 驾驶证号
	private String xm;// 姓名
	private String syrq;// 有效期
	private String zjcx;// 准驾车型
	/**
	 * Held as text, so callers must convert it before doing any arithmetic.
	 */
	private String ljjf;// 累积记分
	private String zt;// 状态
	private String fzjg;// 发证机关
	private String cclzrq;// 初次领证日期
	private String qfrq;// 签发日期
	private String lxdz;// 联系地址
	private String dabh;// 档案编号

	public String getJszh() {
		return jszh;
	}

	public void setJszh(String jszh) {
		this.jszh = jszh;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public void setSyrq(String syrq) {
		this.syrq = syrq;
	}

	public String getZjcx() {
		return zjcx;
	}

	public void setZjcx(String zjcx) {
		this.zjcx = zjcx;
	}

	public void setLjjf(String ljjf) {
		this.ljjf = ljjf;
	}

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	public String getFzjg() {
		return fzjg;
	}

	public void setFzjg(String fzjg) {
		this.fzjg = fzjg;
	}

	public void setCclzrq(String cclzrq) {
		this.cclzrq = cclzrq;
	}

	public void setQfrq(String qfrq) {
		this.qfrq = qfrq;
	}

	public String getLxdz() {
		return lxdz;
	}

	public void setLxdz(String lxdz) {
		this.lxdz = lxdz;
	}

	public String getDabh() {
		return dabh;
	}

	public void setDabh(String dabh) {
		this.dabh = dabh;
	}
}
