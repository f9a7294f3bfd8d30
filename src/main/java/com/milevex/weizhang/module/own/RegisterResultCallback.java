/*
 * Logs in again with the saved username and encoded password after registration, then acts on the
 * step chosen on the O10_RegestResult page. Step 1 opens the home screen. Step 2 opens car binding
 * only when no driving license is stored, and otherwise shows a notice. showView and hideView
 * manage a single loading dialog on the result page while the request runs.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.activity.E03_HomeActivity;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.selectorpay.S08_BindCar;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.ToastUtil;

class RegisterResultCallback extends OnMutual {
	final O10_RegestResult resultPage;
	/**
	 * Set by the caller. Only 1 and 2 lead anywhere after a successful login; any other value logs
	 * in and then does nothing.
	 */
	private final int stepType;
	RegisterResultCallback(O10_RegestResult resultPage,int stepType) {
		this.resultPage=resultPage;
		this.stepType=stepType;
	}

	@Override
	public void hideView() {
		super.hideView();
		if (resultPage.loadingDialog != null) {
			resultPage.loadingDialog. dismiss();
		}		
	}

	@Override
	public Message inPut() {
		WeizhangApi data = new WeizhangApi();
		// The credentials come from AppPreferences, so they must be saved before this runs. The
		// password passes through ParamEncoder before it is sent.
		Message message = data.login(resultPage.hostActivity,
				AppPreferences.getInstance(resultPage.hostActivity)
						.getUsername(), ParamEncoder.encode(AppPreferences
						.getInstance(resultPage.hostActivity).getPassword()));

		return message;
	}

	@Override
	public void operationWin(Message msg) {
		switch (stepType) {
		case 1:
			 resultPage.startActivity(new Intent(resultPage.hostActivity,
					E03_HomeActivity.class));
			break;
		case 2:
			if (AppPreferences.getInstance(resultPage.hostActivity)
					.getDrivingLicense().equals("")) {
				Intent drivingLicenseIntent = new Intent(resultPage.hostActivity,
						S08_BindCar.class);
				// Started for a result with request code 0, so the binding screen's outcome
				// returns to the result page.
				resultPage.startActivityForResult(drivingLicenseIntent, 0);
			} else {
				ConfirmDialog dia = new ConfirmDialog(resultPage.hostActivity,
						"您的账号已经绑定过车证", null);
			}
			break;

		default:
			break;
		}		
	}

	@Override
	public void serviceExceptionError(Message msg) {
		ToastUtil.show(resultPage.hostActivity, "" + msg.obj);		
	}

	@Override
	public void showView() {
		super.showView();
		 // Closing any earlier dialog first means a repeated showView leaves only one dialog for
		 // hideView to dismiss.
		 if (resultPage.loadingDialog!= null) {
			 resultPage.loadingDialog.dismiss();
		}
		 resultPage.loadingDialog = new LoadingDialog(resultPage.hostActivity, "正在提交信息",
				false);		
	}

}
