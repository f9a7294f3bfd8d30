/*
 * Supplies the network-task hooks for the O11_OpitionSend page. showView replaces any open loading
 * dialog with a new one, hideView dismisses it, and service or network errors appear as toasts.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ToastUtil;

class OpinionQueryCallback extends OnMutual {
	final O11_OpitionSend page;

	OpinionQueryCallback(O11_OpitionSend page) {
		this.page = page;
	}

	@Override
	public void failureInLinkError(Message msg) {
	}

	@Override
	public void hideView() {
		if (page.loadingDialog != null) {
			page.loadingDialog.dismiss();
		}
	}

	@Override
	public Message inPut() {
		// No request message is built here; the task receives null.
		return null;
	}

	@Override
	public void operationWin(Message msg) {
	}

	@Override
	public void serviceExceptionError(Message msg) {
		// The empty-string prefix makes a null msg.obj show as the text "null" instead of failing.
		ToastUtil.show(page.hostActivity, "" + msg.obj);
	}

	@Override
	public void showView() {
		// Dismissing first means a repeated showView never leaves an earlier dialog open without a
		// reference to close it.
		if (page.loadingDialog != null) {
			page.loadingDialog. dismiss();
		}
		page.loadingDialog = new LoadingDialog(page.hostActivity, "正在查询",
				false);
	}

	@Override
	public void wifiNotOpenError(Message msg) {
		super.wifiNotOpenError(msg);
		ToastUtil.show(page.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
	}

}
