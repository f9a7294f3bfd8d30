/*
 * Checks the S11_BindLicense form: licence, real name, code and bank card must be non-empty, and
 * the licence must be 15 or 18 characters. Only if all pass does it show the consent
 * ConfirmDialog, whose "绑定" button hands off to BindConfirmClick; nothing is sent from here.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.ToastUtil;

class BindLicenseSubmitClick implements View.OnClickListener {
	final S11_BindLicense activity;

	BindLicenseSubmitClick(S11_BindLicense activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.licenseEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity.hostActivity, "请输入驾驶证号");
		} else if (activity.nameEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity.hostActivity, "请输入真实姓名");
		} else if (activity.codeEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity.hostActivity, "请输入验证码");
		} else if (activity.bankCardEdit.getValue().equals("")) {
			ToastUtil.showToast(activity.hostActivity, "请输入银行卡号");
		} else if (activity.licenseEdit.getText().toString().length() != 15
				&& activity.licenseEdit.getText().toString().length() != 18) {
			ToastUtil.showToast(activity.hostActivity, "请输入正确格式的驾驶证号");
		} else {
			new ConfirmDialog(
					activity.hostActivity,
					"绑定驾驶证时，必须征得持证人的同意，绑定后如发生持证人因驾驶证分数被盗扣而投诉的情况公安机关将依法追究您的法律责任，一切后果由您本人承担！",
					"绑定", new BindConfirmClick(this));
		}
	}
}
