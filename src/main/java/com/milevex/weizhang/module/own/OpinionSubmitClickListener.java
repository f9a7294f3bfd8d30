/*
 * Validates the feedback form before sending. The content must be non-empty, and the contact must
 * be non-empty and pass the phone-number check; only then is submitOpinion called.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.View.OnClickListener;

import com.ellalio.library.methods.util.MethodsUtil;
import com.milevex.weizhang.view.ToastUtil;

class OpinionSubmitClickListener implements OnClickListener {
	final O11_OpitionSend page;

	OpinionSubmitClickListener(O11_OpitionSend page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {

		// The checks run in order and stop at the first failure, so each click shows at most one
		// toast. Text made only of spaces passes the empty checks.
		if (page.contentInput.getText().toString().equals("")) {
			ToastUtil.show(page.hostActivity, "请先输入反馈内容");
		} else if (page.contactInput.getText().toString().equals("")) {
			ToastUtil.show(page.hostActivity, "请先输入手机号码");
		} else if (!new MethodsUtil().checkPhoneNumber(page.contactInput
				.getText().toString())) {
			ToastUtil.show(page.hostActivity, "输入的手机号码格式不对");
		} else {
			//反馈
			page.submitOpinion();

		}

	}

}
