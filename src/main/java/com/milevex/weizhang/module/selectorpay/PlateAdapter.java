/*
 * Backs the payable-violation list of S02_IllegalPay with rows read directly from the owner's
 * pendingRecords, which IllegalPayHandler refills before calling notifyDataSetChanged. getView
 * inflates list_item_plate or reuses a row through its PlateItemHolder tag. It binds title,
 * points, amount and date, and attaches an IllegalItemClickListener that stamps the violation with
 * the selected licence.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevex.weizhang.R;
import com.milevex.weizhang.update.DateUtils;
import com.milevex.weizhang.entitys.Violation;

class PlateAdapter extends BaseAdapter {
    final S02_IllegalPay owner;

    PlateAdapter(S02_IllegalPay invoker) {
        super();
        this.owner = invoker;
    }

    public int getCount() {
        return this.owner.pendingRecords.size();
    }

    public Object getItem(int location) {
        return this.owner.pendingRecords.get(location);
    }

    /**
     * The row id is the position, so ids change when pendingRecords is refilled.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int location, View convertView, ViewGroup parent) {
        PlateItemHolder holder;
        if (convertView == null) {
            convertView = this.owner.hostActivity.getLayoutInflater().inflate(R.layout.list_item_plate, null);
            holder = new PlateItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlateItemHolder) convertView.getTag();
        }
        Violation v = (Violation) this.owner.pendingRecords.get(location);
        holder.titleView.setText(v.getTitle());
        holder.scoreView.setText(new StringBuilder(String.valueOf(v.getScore())).append("分").toString());
        // The total is fine plus surcharge as doubles: "100" and "0" show as "100.0元". Unparseable
        // or null text throws here.
        holder.amountView.setText(new StringBuilder(String.valueOf(Double.parseDouble(v.getFine()) + Double.parseDouble(v.getSurcharge()))).append("元").toString());
        holder.dateView.setText(DateUtils.toDateString(v.getTime()));
        // The listener is replaced on every bind, so a recycled row always opens its current
        // violation.
        convertView.findViewById(R.id.btn_query).setOnClickListener(new IllegalItemClickListener(this, v));
        return convertView;
    }
}
