/*
 * Checks the fast-pay form on S01_FastPay before a query. It tests, in order, the decision number
 * length, the repeated entry and the captcha, and the first check that fails shows a toast and
 * stops. When all pass, a warning dialog is shown, and QueryConfirmClickListener runs when the
 * user presses the "查询" button.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.ToastUtil;

//提交处理
class FastPayClickListener implements View.OnClickListener {

    final S01_FastPay activity;

    FastPayClickListener(S01_FastPay fastPay) {
        activity=fastPay;
    }

    public void onClick(View v) {
        // Fewer than 15 characters is rejected. For example, a 14-digit number shows the length
        // toast even when the captcha is empty.
        if (activity.etDecisionNumber.getText().toString().length() < 15){
            ToastUtil.show(activity.hostActivity, "您输入的决定书编号位数不对");
        }else if( !activity.etDecisionNumber.getText().toString().equals(activity.etDecisionNumberAgain.getText().toString())){
            ToastUtil.show(activity.hostActivity, "两次输入的决定书编号不一致");
        }else if(activity.etCaptcha.getText().toString().equals("")){
            ToastUtil.show(activity.hostActivity, "请输入验证码");
        }else {
            new ConfirmDialog(activity.hostActivity,"输入决定书编号时请参照您的处罚单再三确认，如果发生误输而缴纳了其他处罚单的罚款，是无法退款的！",
                    "查询", new QueryConfirmClickListener(this));
        }
    }
}
