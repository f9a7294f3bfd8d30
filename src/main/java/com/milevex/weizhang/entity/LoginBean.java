/*
 * Login reply that extends BaseBean, carrying the licence number, plate number and plate type,
 * each kept as text.
 */
package com.milevex.weizhang.entity;

/**
 * 登录用户的驾驶证和车辆
 */
public class LoginBean extends BaseBean {

	private String jszh;// 驾驶证号
	private String hphm;// 号牌号码
	private String hpzl;// 号牌种类

	public String getJszh() {
		return jszh;
	}

	public void setJszh(String jszh) {
		this.jszh = jszh;
	}

	public String getHphm() {
		return hphm;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	public String getHpzl() {
		return hpzl;
	}

	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}
}
