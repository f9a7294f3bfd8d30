/*
 * Network callback for binding a driving licence from S11_BindLicense. It keeps the loading dialog
 * in activity.loading and builds the bind request from the form fields and the stored username. On
 * success it shows a confirm dialog whose button closes the screen through BindSuccessClick.
 * Service and wifi errors show toasts, and link failures show nothing.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.ToastUtil;

class BindLicenseCallback extends OnMutual {
	final S11_BindLicense activity;

	BindLicenseCallback(S11_BindLicense activity) {
		this.activity = activity;
	}

	@Override
	public void hideView() {
		if (activity.loading != null) {
			activity.loading.dismiss();
		}
	}

	@Override
	public void showView() {
		// Any earlier dialog is dismissed before the reference is replaced, so an old one is not
		// left showing.
		if (activity.loading != null) {
			activity.loading.dismiss();
		}
		activity.loading = new LoadingDialog(activity.hostActivity, "正在绑定", false);
	}

	@Override
	public Message inPut() {
		// The value from bankCardEdit is encoded with ParamEncoder before sending. The other fields go
		// as typed.
		return new WeizhangApi().bindLicense(activity.hostActivity, "01W05",
				activity.licenseEdit.getText().toString(),
				ParamEncoder.encode(activity.bankCardEdit.getValue()),
				activity.codeEdit.getText().toString(),
				activity.nameEdit.getText().toString(),
				AppPreferences.getInstance(activity.hostActivity).getUsername());
	}

	@Override
	public void operationWin(Message message) {
		new ConfirmDialog(activity.hostActivity, "您已成功完成驾驶证的绑定！",
				new BindSuccessClick(this));
	}

	@Override
	public void wifiNotOpenError(Message message) {
		super.wifiNotOpenError(message);
		ToastUtil.showToast(activity.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
	}

	@Override
	public void serviceExceptionError(Message message) {
		// message.obj is shown as text; a null obj shows as "null" through string concatenation.
		ToastUtil.showToast(activity.hostActivity, message.obj + "");
	}

	/**
	 * Overridden empty, so a link failure shows no message on this screen.
	 */
	@Override
	public void failureInLinkError(Message message) {
	}
}
