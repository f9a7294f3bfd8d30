/*
 * Form for binding a driving licence: initViews creates a 60-second CodeCountDownTimer with
 * 1-second steps, finds the four inputs, one of them a RongDivisionEditText, and attaches submit
 * and send-code listeners that are given this activity. The timer is created but not started here.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.widget.EditText;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.animation.AnimationButton;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.RongDivisionEditText;

/**
 * 输入驾驶证号绑定
 */
public class S11_BindLicense extends BaseActivity {

    EditText licenseEdit, nameEdit, codeEdit;

    RongDivisionEditText bankCardEdit;

    AnimationButton sendCodeButton;

    LoadingDialog loading;

    CodeCountDownTimer timer;

    OnMutual callback = new BindLicenseCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_selector_bindlicense);

        this.setTitleBar("绑定驾驶证", R.color.titlebar_bg, R.color.btn_click_selector);
        this.showBackIcon(R.drawable.bg_white_button);

        this.initViews();
    }

    private void initViews() {
        // 60000 ms in total with a 1000 ms interval gives about 60 ticks once it is started.
        timer = new CodeCountDownTimer(this, 60000, 1000);

        sendCodeButton = (AnimationButton) this
                .findViewById(R.id.btn_license_fetchcode);

        licenseEdit = (EditText) this.findViewById(R.id.et_license_plate);
        nameEdit = (EditText) this.findViewById(R.id.et_license_username);
        codeEdit = (EditText) this.findViewById(R.id.et_license_code);
        bankCardEdit = (RongDivisionEditText) this.findViewById(R.id.et_license_id);

        this.findViewById(R.id.btn_license_submit).setOnClickListener(
                new BindLicenseSubmitClick(this));

        sendCodeButton.setOnClickListener(new SendCodeClick(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from reaching views of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }
}
