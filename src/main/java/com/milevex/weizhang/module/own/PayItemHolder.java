/*
 * Holds direct references to every view of one payment history row. They are found once by id when
 * the row is inflated, so PayHistoryAdapter can rebind a recycled row without new lookups.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevex.weizhang.R;

public class PayItemHolder {
	final PayHistoryAdapter adapter;
	public TextView titleText ;
	public TextView typeText ;
	public  TextView statusText;
	public   TextView timeText ;
	public   TextView valueText ;
	public   TextView cityText;
	public   TextView detailText;
	public   TextView feeText ;
	public   TextView scoreText ;
	public   TextView noteText ;
	public   TextView labelText;
	/**
	 * The panel shown or hidden according to the record's processed flag.
	 */
	public  LinearLayout extraLayout;
	/**
	 * The arrow icon, set up or down to match extraLayout.
	 */
	public  ImageView iconView;
	/**
	 * The tappable row area; the adapter sets a new click listener on it at every bind.
	 */
	RelativeLayout rowLayout;

	/**
	 * The view must come from layout o08_item. An id missing from that layout leaves its field
	 * null, and the adapter's bind would then throw.
	 */
	public PayItemHolder(PayHistoryAdapter adapter,View result) {
		this.adapter=adapter;
		titleText = (TextView) result.findViewById(R.id.titleText);
		typeText = (TextView) result.findViewById(R.id.typeText);
		statusText = (TextView) result.findViewById(R.id.statusText);
		timeText = (TextView) result.findViewById(R.id.timeText);
		valueText = (TextView) result.findViewById(R.id.valueText);
		cityText = (TextView) result.findViewById(R.id.cityText);
		detailText = (TextView) result.findViewById(R.id.detailText);
		feeText = (TextView) result.findViewById(R.id.feeText);
		scoreText = (TextView) result.findViewById(R.id.scoreText);
		noteText = (TextView) result.findViewById(R.id.noteText);
		labelText = (TextView)result.findViewById(R.id.labelText);
		extraLayout = (LinearLayout) result.findViewById(R.id.extraLayout);
		iconView = (ImageView) result.findViewById(R.id.iconView);
		rowLayout = (RelativeLayout) result.findViewById(R.id.rowLayout);
	}
}
