/*
 * Carries a list of QueryMyXX entries beside the inherited code and message; the list is null
 * until setMyxxlist is called.
 */
package com.milevex.weizhang.entity;

import java.util.ArrayList;

/**
 * 我的信息
 * 
 */
public class QueryMyXXList extends BaseBean {
	

	private ArrayList<QueryMyXX> myxxlist;

	

	public ArrayList<QueryMyXX> getMyxxlist() {
		return myxxlist;
	}

	public void setMyxxlist(ArrayList<QueryMyXX> myxxlist) {
		this.myxxlist = myxxlist;
	}

	@Override
	public String toString() {
		return "head_code:" + code + ", head_msg:" + message;
	}
}
