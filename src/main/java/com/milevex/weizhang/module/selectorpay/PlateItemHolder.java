/*
 * Row holder for list_item_plate. The constructor looks up the four TextViews once, so
 * PlateAdapter can keep it as the row's tag and rebind title, points, amount and date without
 * repeated findViewById calls.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

public class PlateItemHolder {
    final PlateAdapter owner;
    public TextView amountView;
    public TextView dateView;
    public TextView scoreView;
    public TextView titleView;

    public PlateItemHolder(PlateAdapter adapter, View view) {
        this.owner = adapter;
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.scoreView = (TextView) view.findViewById(R.id.tv_score);
        this.amountView = (TextView) view.findViewById(R.id.tv_amount);
        this.dateView = (TextView) view.findViewById(R.id.tv_date);
    }
}
