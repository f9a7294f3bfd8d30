/*
 * Payment result screen: onCreate attaches a PayResultHomeClickListener through showIconButton,
 * sets the padding of btn_back, finds tv_time_remain and starts a 60-second PayCountDownTimer with
 * 1-second steps, which onDestroy cancels.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;

/**
 * 支付后的支付结果界面
 */
public class S14_PayResult extends BaseActivity {

    TextView countView;

    PayCountDownTimer countDown;

    OnMutual callback = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_pay_result);

        this.setTitleBar("违法解锁结果", R.color.titlebar_bg, R.color.btn_click_selector);

        this.showIconButton(new PayResultHomeClickListener(this),
                R.drawable.bg_white_button);

        ImageButton button = (ImageButton) this
                .findViewById(R.id.btn_back);
        int padding = (int) this.getResources().getDimension(R.dimen.btn_padding);

        // Left padding is 0 and the other three sides use btn_padding, converted from its
        // dimension to pixels and truncated to int.
        button.setPadding(0, padding, padding, padding);

        countView = (TextView) this.findViewById(R.id.tv_time_remain);

        countDown = new PayCountDownTimer(this, 60000L, 1000L);

        countDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks once the activity is gone.
        countDown.cancel();
        super.onDestroy();
    }
}
