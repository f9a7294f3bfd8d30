/*
 * Carries a list of QueryWF records beside the inherited code and message; the list stays null
 * until setWfList runs.
 */
package com.milevex.weizhang.entity;

import java.util.ArrayList;

/**
 * 违章列表
 * 
 */
public class QueryWFList extends BaseBean {
	

	private ArrayList<QueryWF> wfList;

	

	public ArrayList<QueryWF> getWfList() {
		return wfList;
	}

	public void setWfList(ArrayList<QueryWF> wfList) {
		this.wfList = wfList;
	}

	@Override
	public String toString() {
		return "head_code:" + code + ", head_msg:" + message;
	}
}
