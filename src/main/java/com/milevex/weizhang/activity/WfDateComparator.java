/*
 * Orders violations newest first by comparing their time strings.
 */
package com.milevex.weizhang.activity;

import com.milevex.weizhang.entity.QueryWF;

import java.util.Comparator;

/**
 * 违法按违法时间排序，最近的在前（时间为 "yyyy-MM-dd HH:mm:ss"）
 */
class WfDateComparator implements Comparator<QueryWF> {
	final WFListActivity activity;

	WfDateComparator(WFListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(QueryWF lhs, QueryWF rhs) {
		// The swapped operands give descending order. String.valueOf turns a null time into
		// "null", which sorts ahead of times that start with a digit.
		return String.valueOf(rhs.getWfsj()).compareTo(String.valueOf(lhs.getWfsj()));
	}
}
