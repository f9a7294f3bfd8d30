/*
 * Carries a list of QueryLSJF records beside the inherited code and message; the list stays null
 * until setLSJFlist runs.
 */
package com.milevex.weizhang.entity;

import java.util.ArrayList;

/**
 * 历史违章列表
 * 
 */
public class QueryLSJFList extends BaseBean {
	

	private ArrayList<QueryLSJF> lsjflist;

	

	public ArrayList<QueryLSJF> getLSJFlist() {
		return lsjflist;
	}

	public void setLSJFlist(ArrayList<QueryLSJF> lsjflist) {
		this.lsjflist = lsjflist;
	}

	@Override
	public String toString() {
		return "head_code:" + code + ", head_msg:" + message;
	}
}
