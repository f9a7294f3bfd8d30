/*
 * Shows licence details: onCreate sets the layout and title bar, then loadData hands the
 * LicenseDetailsCallback, built as a field initialiser, to taskRunner with 0 as the first
 * argument.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;

/**
 * 驾驶证详情界面
 */
public class S12_LicenseDetails extends BaseActivity {

    OnMutual callback = new LicenseDetailsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_driver_record_list);

        this.showBackIcon(R.drawable.bg_white_button);
        this.setTitleBar("驾驶证详情", R.color.titlebar_bg, R.color.btn_click_selector);

        this.loadData();
    }

    private void loadData() {
        this.taskRunner.startThread(0, this.callback);
    }
}
