/*
 * Caches the two labels of an inflated list row, looked up once by id, so a reused row can be
 * filled again without searching its views.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

public class InfoHolder {
	final MyMessageAdapter parent;
	public TextView firstLabel;
	public TextView secondLabel;

	public InfoHolder(MyMessageAdapter parent,View base) {
		this.parent=parent;
		firstLabel = (TextView) base.findViewById(R.id.firstLabel);
		secondLabel = (TextView) base.findViewById(R.id.secondLabel);
	}
}
