/*
 * Backs the self-query violation list of S13_IllegalSelf, reading rows directly from the owner's
 * records list. The owner must call notifyDataSetChanged after changing that list, as
 * SelfIllegalQueryHandler does. getView recycles rows through IllegalItemHolder tags, binds title,
 * points, total amount and date, and attaches a detail click listener to each row.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevex.weizhang.R;
import com.milevex.weizhang.update.DateUtils;
import com.milevex.weizhang.entitys.Violation;

class IllegalListAdapter extends BaseAdapter {
    final S13_IllegalSelf owner;

    IllegalListAdapter(S13_IllegalSelf invoker) {
        super();
        this.owner = invoker;
    }

    public int getCount() {
        return this.owner.records.size();
    }

    public Object getItem(int location) {
        return this.owner.records.get(location);
    }

    /**
     * The row id is just the position, so ids do not stay stable when the list changes.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int location, View convertView, ViewGroup parent) {
        IllegalItemHolder holder;
        if (convertView == null) {
            convertView = this.owner.hostActivity.getLayoutInflater().inflate(R.layout.list_item_violation, null);
            holder = new IllegalItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (IllegalItemHolder) convertView.getTag();
        }
        Violation v = (Violation) this.owner.records.get(location);
        holder.titleView.setText(v.getTitle());
        // Points get the suffix 分, so a score of 3 shows as "3分".
        holder.scoreView.setText(new StringBuilder(String.valueOf(v.getScore())).append("分").toString());
        // The amount is fine plus surcharge parsed as doubles: "200" and "50" show as "250.0元". A
        // null or non-numeric string throws here.
        holder.amountView.setText(new StringBuilder(String.valueOf(Double.parseDouble(v.getFine()) + Double.parseDouble(v.getSurcharge()))).append("元").toString());
        holder.dateView.setText(DateUtils.toDateString(v.getTime()));
        // A new listener is set on every bind, so a recycled row opens the violation it shows now,
        // not the one it first held.
        convertView.findViewById(R.id.btn_query).setOnClickListener(new IllegalDetailClickListener(this, v));
        return convertView;
    }
}
