/*
 * Lists the user's violations: initViews binds an IllegalListAdapter and starts
 * SelfIllegalQueryHandler on taskRunner, and updateSummary totals the points, fines and surcharges
 * of records into the two header TextViews.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.entitys.Violation;

import java.util.ArrayList;
import java.util.List;

public class S13_IllegalSelf extends BaseActivity {

    private TextView countView, totalView;

    private ListView listView;

    IllegalListAdapter adapter;

    OnMutual callback = new SelfIllegalQueryHandler(this);

    List records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_selector_list);

        this.setTitleBar("我的违法", R.color.titlebar_bg, R.color.btn_click_selector);

        this.showBackIcon(R.drawable.bg_white_button);

        this.initViews();
    }

    private void initViews() {
        countView = (TextView) this.findViewById(R.id.tv_total_points);
        totalView = (TextView) this.findViewById(R.id.tv_total_cost);

        this.records = new ArrayList();
        this.listView = (ListView) this
                .findViewById(R.id.lv_selector_illegallist);

        adapter = new IllegalListAdapter(this);
        this.listView.setAdapter(adapter);

        this.taskRunner.startThread(0, callback);
    }

    final void updateSummary() {
        // A null or empty list returns early and leaves both headers as they are instead of
        // setting them to 0.
        if (records == null || records.size() <= 0) {
            return;
        }

        double totalFine = 0, totalMoney = 0;
        int totalPoints = 0;

        // Example: two records with fines "200" and "50", surcharges "10" and "0", points "3" and
        // "6" give 9 points and 250.0 + 10.0 = 260.0 as the total cost.
        for (int i = 0; i < records.size(); i++) {
            Violation entry = (Violation) records.get(i);

            totalFine += Double.parseDouble(entry.getFine());
            totalMoney += Double.parseDouble(entry.getSurcharge());

            // Points must be integer strings: "3.0" or an empty string throws
            // NumberFormatException, as does a non-numeric fine or surcharge.
            totalPoints += Integer.parseInt(entry.getPoints());
        }

        countView.setText(totalPoints + "");
        totalView.setText((totalFine + totalMoney) + "");
    }
}
