/*
 * Provides the licence rows for the list on S07_LicenseSearch. It reads the activity's items list
 * directly, so LicenseQueryTask must change that list and then call notifyDataSetChanged. Each row
 * shows only the licence number. Clicks go to a LicenseItemClickListener made for that row's
 * record.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevex.weizhang.R;
import com.milevex.weizhang.entitys.DriverRecordList;

//驾驶证列表
class LicenseListAdapter extends BaseAdapter
{
    final S07_LicenseSearch activity;

    LicenseListAdapter(S07_LicenseSearch licenseSearch) {
        activity=licenseSearch;
    }

    public int getCount()
    {
        return activity.items.size();
    }

    public Object getItem(int position)
    {
        return activity.items.get(position);
    }

    public long getItemId(int position)
    {
        // The position is used as the id, so ids are not stable when the list is refilled.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        LicenseViewHolder holder = null;
        // A recycled row keeps its LicenseViewHolder in the view tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView == null)
        {
            convertView = activity.hostActivity.getLayoutInflater().inflate(R.layout.list_item_driving_licence, null);
            holder = new LicenseViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else
        {

            holder = (LicenseViewHolder)convertView.getTag();
        }
        // Each element of items must be a DriverRecordList, or this cast throws.
        DriverRecordList driverRecord  = (DriverRecordList) activity.items.get(position);
        holder.nameView.setText(driverRecord.getLicenseNumber());
        // A new listener is set every time a row is bound, so a recycled row never keeps the
        // record it showed before.
        convertView.setOnClickListener(new LicenseItemClickListener(this,driverRecord));//设置监听
        return convertView;
    }

}
