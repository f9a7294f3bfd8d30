package com.milevex.weizhang.entity;

import java.util.ArrayList;

/**
 * 绑定信息列表
 * 
 */
public class QueryBoundList extends BaseBean {

	private ArrayList<QueryBound> wfList;

	public ArrayList<QueryBound> getWfList() {
		return wfList;
	}

	public void setWfList(ArrayList<QueryBound> wfList) {
		this.wfList = wfList;
	}

	@Override
	public String toString() {
		return "head_code:" + code + ", head_msg:" + message;
	}

}
