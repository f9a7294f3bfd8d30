/*
 * Validates the search form before starting the query. An empty field shows a toast naming it;
 * otherwise the owner's task runner starts task 1.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.ToastUtil;

/**
 * Submits the search: plate, engine number and captcha must be filled.
 */
class SearchSubmitClickListener implements View.OnClickListener {
    final S03_IllegalSeach owner;

    SearchSubmitClickListener(S03_IllegalSeach owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in order, so only the first empty one is reported. A value made only
        // of spaces counts as filled.
        if (owner.etPlate.getText().toString().equals("")) {
            ToastUtil.show(owner.hostActivity, "请输入号牌号码");
        } else if (owner.etEngine.getText().toString().equals("")) {
            ToastUtil.show(owner.hostActivity, "请输入发动机号");
        } else if (owner.etCaptcha.getText().toString().equals("")) {
            ToastUtil.show(owner.hostActivity, "请输入验证码");
        } else {
            // Reached only when plate, engine number and captcha are all non-empty.
            owner.taskRunner.startThread(1, owner.mutualCallback);
        }
    }
}
