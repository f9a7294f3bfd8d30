/*
 * Backs the licence list with license.licenses, which LicenseQueryCallback clears and refills
 * before calling notifyDataSetChanged. Rows reuse their view and their LicenseViewHolder through
 * the view tag. Each bind shows the licence number and attaches a click listener for that row's
 * record.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entitys.DriverRecordList;

class LicenseListAdapter extends BaseAdapter {

	final O05_MyLicense license;

	LicenseListAdapter(O05_MyLicense license) {
		this.license = license;
	}

	@Override
	public int getCount() {
		return license.licenses.size();
	}

	@Override
	public Object getItem(int position) {
		return license.licenses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable when the list is refilled.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		LicenseViewHolder holder;
		if (view == null) {
			view = license.hostActivity.getLayoutInflater().inflate(R.layout.o05_car_list_item, null);
			holder = new LicenseViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (LicenseViewHolder) view.getTag();
		}
		// The cast assumes every element of licenses is a DriverRecordList.
		DriverRecordList record = (DriverRecordList) license.licenses.get(position);
		holder.title.setText(record.getLicenseNumber());
		// Replaced on every bind so a recycled row never opens the record it showed before.
		view.setOnClickListener(new LicenseItemClickListener(this, record));
		return view;
	}

}
