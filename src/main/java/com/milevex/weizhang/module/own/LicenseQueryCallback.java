/*
 * Fetches the licence list for the username stored in AppPreferences and pushes the result into
 * the O05_MyLicense screen. On success the screen's licenses list is replaced wholesale and the
 * adapter is told to redraw. Service and network errors switch to an error view and hand it the
 * screen's callback.
 */
package com.milevex.weizhang.module.own;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.DriverRecordList;
import com.milevex.weizhang.view.ToastUtil;

class LicenseQueryCallback extends OnMutual {

	final O05_MyLicense license;
	
	LicenseQueryCallback(O05_MyLicense license) {
		this.license = license;
	}

	@Override
	public Message inPut() {
		// The fixed code argument is sent unchanged with the stored username on every query.
		return new WeizhangApi().getLicenseList(license.hostActivity, "01Q12", AppPreferences.getInstance(license.hostActivity).getUsername());
	}

	@Override
	public void serviceExceptionError(Message msg) {
		license.showErrorView(R.drawable.data_service_error, msg.obj + "", license.callback, true);
	}

	@Override
	public void wifiNotOpenError(Message msg) {
		super.wifiNotOpenError(msg);
		license.showErrorView(R.drawable.data_wifi_error, "网络出现故障,请检查手机网络！", license.callback, true);
	}

	@Override
	public void operationWin(Message message) {
		license.showListView();
		// arg2 == 2: no licence is bound to the account yet
		if (message.arg2 == 2) {
			ToastUtil.show(license.hostActivity, "无车证，去绑定");
		} else {
			license.driverRecords = (DriverRecordList) message.obj;
			license.licenses.clear();
			// Clearing first means a refresh replaces the list rather than appending to it.
			license.licenses.addAll(license.driverRecords.getRecords());
			if (license.licenses.size() == 0) {
				license.showMessage(R.drawable.data_empty_search, "没有驾驶证信息");
			} else {
				// With one or two records the bind button is offered; at three or more it is not
				// added, so 3 records means no button.
				if (license.licenses.size() >= 1 && license.licenses.size() < 3) {
					license.showRightButton(new LicenseBindClickListener(this), R.drawable.data_bind_car);
				}
				license.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void hideView() {
	}

	@Override
	public void showView() {
		license.showMainView();
	}

}
