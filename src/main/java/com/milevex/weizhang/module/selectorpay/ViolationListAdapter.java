/*
 * Provides the violation rows for S05_IllegalList from the activity's violations list. Each row
 * shows the title, the points, the fine plus late fee, and the date. Only the row's tv_ed child
 * opens the detail screen.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entitys.VerifBeen;
import com.milevex.weizhang.entitys.Violation;
import com.milevex.weizhang.update.DateUtils;

//违章列表
class ViolationListAdapter extends BaseAdapter{

    final S05_IllegalList activity;

    ViolationListAdapter(S05_IllegalList listActivity) {
        activity=listActivity;
    }

    public int getCount() {
        return activity.violations.size();
    }

    public Object getItem(int position) {
        return activity.violations.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViolationViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.hostActivity.getLayoutInflater().inflate(R.layout.list_item_illegal, null);
            holder = new ViolationViewHolder(this,convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViolationViewHolder) convertView.getTag();
        }
        // Each element must be a VerifBeen; the row shows the Violation it wraps.
        final Violation violation = ((VerifBeen)activity.violations.get(position)).getViolation();
        holder.titleView.setText(violation.getTitle());
        holder.scoreView.setText(new StringBuilder(violation.getPoints()+"分").toString());
        // The fine and late fee are parsed and added, so "100" and "0" show "100.0元". Text that is
        // not a number makes parseDouble throw while the row is drawn.
        holder.amountView.setText(new StringBuilder((double) (Double.parseDouble(violation.getFine())+Double.parseDouble(violation.getLateFee()))+"元").toString());
        holder.dateView.setText(DateUtils.toDateString(violation.getDate()));
        // The listener is set again each time the row is bound, so a recycled row opens the
        // violation it now shows.
        convertView.findViewById(R.id.tv_ed).setOnClickListener(new OpenViolationDetailListener(this,violation));
        return convertView;
    }
}
