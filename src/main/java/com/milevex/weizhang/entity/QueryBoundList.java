/*
 * Carries a list of QueryBound entries beside the inherited code and message; the list stays null
 * until setBoundList is called.
 */
package com.milevex.weizhang.entity;

import java.util.ArrayList;

/**
 * 绑定信息列表
 * 
 */
public class QueryBoundList extends BaseBean {

	private ArrayList<QueryBound> boundList;

	public ArrayList<QueryBound> getBoundList() {
		return boundList;
	}

	public void setBoundList(ArrayList<QueryBound> boundList) {
		this.boundList = boundList;
	}

	@Override
	public String toString() {
		// The list is left out, so the log line looks the same whether it holds zero or many
		// entries.
		return "head_code:" + code + ", head_msg:" + message;
	}

}
