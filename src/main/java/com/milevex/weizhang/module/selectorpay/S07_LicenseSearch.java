/*
 * Screen with a ListView backed by LicenseListAdapter; initViews creates an empty items list,
 * attaches the adapter and then starts callback, a LicenseQueryTask, through taskRunner. items,
 * license and adapter are package-visible, so other classes of this package can read and fill
 * them.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.widget.ListView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.entitys.DriverRecordList;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是查询驾驶证档案的界面
 */
public class S07_LicenseSearch extends BaseActivity {

    private ListView listView;

    LicenseListAdapter adapter;

    List items;

    DriverRecordList license;

    OnMutual callback = new LicenseQueryTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_selector_license);

        this.showBackIcon(R.drawable.bg_white_button);

        this.setTitleBar("选择驾驶证", R.color.titlebar_bg, R.color.btn_click_selector);

        this.initViews();
    }

    private void initViews() {
        this.items = new ArrayList();
        this.listView = (ListView) this.findViewById(R.id.lv_selector_license);

        adapter = new LicenseListAdapter(this);
        this.listView.setAdapter(adapter);

        // items and the adapter are set up before the task starts, so neither is null when it
        // runs.
        this.taskRunner.startThread(1, this.callback);
    }
}
