/*
 * Handles a tap on a payment row. A processed record calls selectRecord(-1); any other record
 * stores the row's position as selectedIndex and selects it. The list is then redrawn. Storing
 * selectedIndex lets PayHistoryCallback reselect the same row after a load-more.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.entitys.ViolationRecord;

class PayItemClickListener implements OnClickListener{
	final PayHistoryAdapter adapter;
	private final int position;
	private final ViolationRecord record;
	PayItemClickListener(PayHistoryAdapter adapter,final ViolationRecord record,final int position) {
		this.adapter=adapter;
		this.record=record;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if (record.isProcessed()) {
			adapter.page.selectRecord(-1);
			adapter.notifyDataSetChanged();
		} else {
			adapter.page.selectedIndex = position;
			adapter.page.selectRecord(adapter.page.selectedIndex);
			adapter.notifyDataSetChanged();
		}
	}

}
