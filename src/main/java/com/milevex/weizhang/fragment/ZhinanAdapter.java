/*
 * Feeds a list of guide items to a list view. Each row shows the item's title. A tap on the title
 * goes to a listener bound to that row's current bean. A tap elsewhere on the row goes to a
 * listener that is created once per inflated row and holds only the adapter.
 */
package com.milevex.weizhang.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entity.ZhinanBean;

import java.util.ArrayList;

/**
 * 指南列表：点标题打开该指南的网页，行的其余部分不响应点击
 */
class ZhinanAdapter extends BaseAdapter {
	final ZhinanFragment fragment;
	private final Context context;
	/**
	 * Starts empty, so getCount is 0 before setBeans is called. setBeans replaces the reference
	 * and does not copy it.
	 */
	private ArrayList<ZhinanBean> beans = new ArrayList<ZhinanBean>();

	ZhinanAdapter(ZhinanFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	/**
	 * Passing null here would make getCount throw on the next redraw.
	 */
	void setBeans(ArrayList<ZhinanBean> beans) {
		this.beans = beans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.older_zhinan_item, parent, false);
			// The blank-area listener is attached only when the row is inflated, because it does
			// not depend on which bean the row shows.
			convertView.setOnClickListener(new ZhinanBlankClickListener(this));
		}
		ZhinanBean bean = beans.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.older_zhinan_title);
		title.setText(bean.getStr_zhinan());
		// The listener is set again on every call because recycled rows are reused for other
		// positions; setting it only once would open the wrong guide.
		title.setOnClickListener(new ZhinanGuideClickListener(this, bean));
		return convertView;
	}
}
