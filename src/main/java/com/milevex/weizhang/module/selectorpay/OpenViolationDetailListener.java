/*
 * Opens S06_IllegalDetails for the violation shown in a list row.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.entitys.Violation;

//打开违章详情
class OpenViolationDetailListener implements View.OnClickListener {
    final ViolationListAdapter adapter;
    private final Violation violation;

    OpenViolationDetailListener(ViolationListAdapter violationListAdapter, Violation item) {
        adapter=violationListAdapter;
        violation=item;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.hostActivity,S06_IllegalDetails.class);
        // The extra key is spelled "violtion", so any code that reads it must use this exact
        // spelling.
        intent.putExtra("violtion", violation);
        adapter.activity.startActivity(intent);
    }
}
