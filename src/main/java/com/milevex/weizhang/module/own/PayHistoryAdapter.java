/*
 * Binds the O08_HistoryPay page's records list to payment history rows. The row count and items
 * are read straight from that list, so the page must call notifyDataSetChanged after changing it.
 * Each row shows a plate-number form or a decision-number form, plus an extra panel whose
 * visibility follows the record's processed flag. A click listener made on each bind hands the
 * row's record and position to the page.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entitys.ViolationRecord;

class PayHistoryAdapter extends BaseAdapter {
	final O08_HistoryPay page;

	PayHistoryAdapter(O08_HistoryPay page) {
		this.page = page;
	}

	public int getCount() {
		return page.records.size();
	}

	public Object getItem(int position) {
		return page.records.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever records are inserted or removed
		// ahead of a row.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View result;
		PayItemHolder holder;
		// Rows are recycled. A row is inflated and given a holder only when none is offered; a
		// reused row carries its holder in its tag.
		if (convertView == null) {
			result = page.hostActivity.getLayoutInflater().inflate(
					R.layout.o08_item, null);
			holder = new PayItemHolder(this,result);
			result.setTag(holder);
		} else {
			result = convertView;
			holder = (PayItemHolder) result.getTag();
		}
		final ViolationRecord order = (ViolationRecord) page.records.get(position);
		// An empty plate number selects the decision-number form. A null plate number would throw
		// here.
		if(!order.getPlateNumber().equals("")){
			holder.titleText.setText("车辆" + order.getPlateNumber() + "缴费"
					+ order.getFineAmount() + "元");
			holder.labelText.setText("车牌号码：");
			holder.valueText.setText(order.getPlateNumber());
		}else{
			holder.titleText.setText("车辆通过决定书编号缴费"
					+ order.getFineAmount() + "元");
			holder.labelText.setText("决定书编号：");
			holder.valueText.setText(order.getDecisionNumber());
		}
		holder.typeText.setText(order.getPaymentTime());
		holder.statusText.setText(order.getViolationTime() );
		holder.timeText.setText(order.getPaymentTime());
		holder.cityText.setText(order.getViolationPlace());
		holder.detailText.setText(order.getStatusMessage());
		holder.feeText.setText(order.getFineAmount() + "元");
		holder.scoreText.setText(order.getPenaltyPoints() + "分");
		holder.noteText.setText(order.getViolationTime());

		// The panel and the arrow icon are set from the same flag, so a recycled row never keeps
		// the state of its previous record.
		if (order.isProcessed()) {
			holder.extraLayout.setVisibility(LinearLayout.VISIBLE);
			holder.iconView.setImageResource(R.drawable.icon_arrow_up);
		} else {
			holder.extraLayout.setVisibility(LinearLayout.GONE);
			holder.iconView.setImageResource(R.drawable.icon_arrow_down);
		}

		// A new listener on each bind holds this row's record and position, not those of the
		// record the row showed before.
		holder.rowLayout.setOnClickListener(new PayItemClickListener(this,order,position));

		return result;
	}
}
