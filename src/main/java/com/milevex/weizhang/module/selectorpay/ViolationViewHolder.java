/*
 * Holds the four TextViews of one violation row. They are looked up once when the row is inflated,
 * and ViolationListAdapter fills them each time the row is bound.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

//违章列表
public class ViolationViewHolder {
    final ViolationListAdapter adapter;
    public TextView amountView;
    public TextView dateView;
    public TextView scoreView;
    public TextView titleView;

    public ViolationViewHolder(ViolationListAdapter violationListAdapter, View view) {
        adapter=violationListAdapter;
        // The view ids do not match the field names, so change these lookups together with the
        // layout.
        titleView = (TextView) view.findViewById(R.id.tv_id);
        scoreView = (TextView) view.findViewById(R.id.tv_announce_status);
        amountView = (TextView) view.findViewById(R.id.tv_decision_status);
        dateView = (TextView) view.findViewById(R.id.tv_punish_status);
    }
}
