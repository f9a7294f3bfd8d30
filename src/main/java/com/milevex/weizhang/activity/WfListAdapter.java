/*
 * Adapter that reads the activity's wfList directly, so changes to that list appear once the
 * adapter is refreshed.
 */
package com.milevex.weizhang.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entity.QueryWF;

/**
 * 违法列表：时间、地点、行为、罚款和记分
 */
class WfListAdapter extends BaseAdapter {
	final WFListActivity activity;

	WfListAdapter(WFListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The list is read on every call, so wfList must be non-null whenever the list view asks
		// for rows.
		return activity.wfList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.wfList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, because items carry no stable key.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when none is recycled. All four texts are rewritten below, so
			// a reused row keeps nothing stale.
			convertView = activity.getLayoutInflater().inflate(R.layout.older_wf_item, parent, false);
		}
		// For example, fine "200" and points "3" give the text "罚款200元  记3分".
		QueryWF wf = activity.wfList.get(position);
		((TextView) convertView.findViewById(R.id.older_item_time)).setText(wf.getWfsj());
		((TextView) convertView.findViewById(R.id.older_item_place)).setText(wf.getWfdz());
		((TextView) convertView.findViewById(R.id.older_item_act)).setText(wf.getWfxw());
		((TextView) convertView.findViewById(R.id.older_item_money)).setText("罚款" + wf.getFkje() + "元  记" + wf.getWfjfs() + "分");
		return convertView;
	}
}
