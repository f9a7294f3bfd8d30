/*
 * Bean holding one driving licence number; its toString reports only the inherited code and
 * message, never jszh.
 */
package com.milevex.weizhang.entity;

/**
 * 绑定信息
 * 
 */
public class QueryBound extends BaseBean {
	private String jszh;//驾驶证号

	@Override
	public String toString() {
		return "head_code:" + code + ", head_msg:" + message;
	}

	/** 驾照证号 */
	public String getJszh() {
		return jszh;
	}

	public void setJszh(String jszh) {
		this.jszh = jszh;
	}

}
