/*
 * Caches a licence row's title TextView so LicenseListAdapter looks it up once per inflated row
 * rather than on every bind.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

public class LicenseViewHolder {
	
	final LicenseListAdapter adapter;
	public TextView title;
	
	public LicenseViewHolder(LicenseListAdapter adapter, View view) {
		this.adapter = adapter;
		title = (TextView) view.findViewById(R.id.o05_car_item_title);
	}
	
}
