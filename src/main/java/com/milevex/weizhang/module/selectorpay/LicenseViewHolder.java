/*
 * Holds the licence-number TextView of one row, found once when the row is inflated.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;
import android.widget.TextView;

import com.milevex.weizhang.R;

//驾证列表
public class LicenseViewHolder
{
    final LicenseListAdapter adapter;
    public TextView nameView;

    public LicenseViewHolder(LicenseListAdapter licenseListAdapter, View view)
    {
        adapter=licenseListAdapter;
        nameView = ((TextView)view.findViewById(R.id.tv_jsz_info));
    }
}
