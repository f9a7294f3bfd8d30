/*
 * Holds remaining licence points and the issue expiry date as text. Getters return the raw values,
 * so either may be null if never set.
 */
package com.milevex.weizhang.entity;

/**
 * 查询我的驾驶证
 * 
 */
public class QueryMyJSZ extends BaseBean {

	private String syjf;//剩余记分
	private String qfdq;//签发到期

	public String getQfdq() {
		return qfdq;
	}

	public void setQfdq(String qfdq) {
		this.qfdq = qfdq;
	}

	public String getSyjf() {
		return syjf;
	}

	public void setSyjf(String syjf) {
		this.syjf = syjf;
	}

	@Override
	public String toString() {
		// Unset fields appear as "null" because the values are concatenated directly.
		return "head_code:" + code + ", head_msg:" + message + ", syjf:" + syjf + ", qfdq:" + qfdq;
	}



}
