/*
 * Backs the message ListView of O07_MyMessage by reading that activity's messages list on every
 * call, so it keeps no copy and shows whatever MyMessageCallback last put there once notified.
 * Each row shows a NewsItem title and its formatted creation time, and gets a WebLinkClickListener
 * bound to that item.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entitys.NewsItem;
import com.milevex.weizhang.update.DateUtils;

class MyMessageAdapter extends BaseAdapter{
	final O07_MyMessage activity;
	MyMessageAdapter(O07_MyMessage activity){
		this.activity=activity;
	}
	
	public int getCount(){
		return this.activity.messages.size();
	}
	
	public Object getItem(int i){
		return this.activity.messages.get(i);
	}
	
	public long getItemId(int i){
		return i;
	}
	
	public View getView(int i, View view, ViewGroup viewGroup){
		InfoHolder holder;
		// Rows are recycled: a new row is inflated and its InfoHolder stored as the tag only when
		// no old view is passed in.
		if (view == null){
			view = this.activity.hostActivity.getLayoutInflater().inflate(R.layout.own_adapter_message, null);
			holder = new InfoHolder(this, view);
			view.setTag(holder);
		}else{
			holder = (InfoHolder) view.getTag();
		}
		
		NewsItem item = (NewsItem) this.activity.messages.get(i);
		holder.firstLabel.setText(item.getTitle());
		holder.secondLabel.setText(DateUtils.toDateString(item.getCreateTime()));
		// A fresh listener is set on every bind, so a recycled row never keeps the item it showed
		// before.
		view.setOnClickListener(new WebLinkClickListener(this, item));
		return view;
	}
	
}
