/*
 * Network callback for the S12_LicenseDetails activity. It queries a licence by the "jszh" intent
 * extra and the stored username, then switches to the list view and fills it from the
 * DriverLicense result. View ids and display rules match DrivingScoreCallback, but lookups go
 * through the activity, and errors go to showErrorView with the activity's callback.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.DriverLicense;
import com.milevex.weizhang.update.DateUtils;

class LicenseDetailsCallback extends OnMutual {
	final S12_LicenseDetails details;

	LicenseDetailsCallback(S12_LicenseDetails details) {
		this.details = details;
	}

	@Override
	public void hideView() {
		
	}

	@Override
	public void showView() {
		details.showMainView();
	}

	@Override
	public Message inPut() {
		// "00Q01" is sent as a fixed code; if the "jszh" extra is absent, getStringExtra yields
		// null.
		return new WeizhangApi().queryLicense(
				details.hostActivity,
				"00Q01",
				AppPreferences.getInstance(details.hostActivity).getUsername(),
				details.getIntent().getStringExtra("jszh"));
	}

	@Override
	public void operationWin(Message message) {
		details.showListView();
		TextView remainingPointsView = (TextView) details
				.findViewById(R.id.s04_car_count);
		TextView clearDaysView = (TextView) details
				.findViewById(R.id.s04_car_scorltime);
		TextView statusView = (TextView) details
				.findViewById(R.id.s04_car_user);
		TextView nextReviewView = (TextView) details
				.findViewById(R.id.s04_car_drive);
		TextView pointsView = (TextView) details
				.findViewById(R.id.s04_car_type);
		TextView reviewMethodView = (TextView) details
				.findViewById(R.id.s04_car_status);
		TextView vehicleTypeView = (TextView) details
				.findViewById(R.id.s04_car_fzjg);
		TextView authorityView = (TextView) details
				.findViewById(R.id.s04_car_rzsj);
		TextView firstIssueView = (TextView) details
				.findViewById(R.id.s04_car_ccns);
		TextView clearDateView = (TextView) details
				.findViewById(R.id.s04_car_qftime);

		TextView licenseNumberView = (TextView) details.findViewById(R.id.s04_car_number);
		// Shows the same intent extra that was used in the query.
		licenseNumberView.setText(details.getIntent().getStringExtra("jszh"));

		DriverLicense info = (DriverLicense) message.obj;

		// A 0 from daysUntil on the issue date hides s04_car_scorlday and shows "已清分" at size 12;
		// any other value is shown as the day count.
		if (DateUtils.daysUntil(info.getIssueDate()) == 0) {
			details.findViewById(R.id.s04_car_scorlday)
					.setVisibility(View.GONE);
			clearDaysView.setText("已清分");
			clearDaysView.setTextSize(12);
		} else {
			clearDaysView.setText(DateUtils.daysUntil(info.getIssueDate()) + "");
		}
		// Remaining points are 12 minus the parsed getOperator() value, shown as 0 when not
		// positive: "12" shows "0" and "4" shows "8".
		int left = 12
				- Integer.parseInt(info.getOperator());
		remainingPointsView.setText(left > 0 ? left + "" : 0 + "");
		statusView.setText(info.getStatus());
		pointsView.setText(info.getOperator());
		reviewMethodView.setText(info.getRenewalMethod());
		vehicleTypeView.setText(info.getVehicleType());
		authorityView.setText(info.getIssuingAuthority());
		firstIssueView.setText(info.getFirstIssueDate());
		clearDateView.setText(info.getIssueDate());
		nextReviewView.setText(info.getNextReviewDate());
	}

	@Override
	public void wifiNotOpenError(Message message) {
		super.wifiNotOpenError(message);
		details.showErrorView(R.drawable.bg_default_wifi, "网络出现故障,请检查手机网络！",
				details.callback, true);
	}

	@Override
	public void serviceExceptionError(Message message) {
		details.showErrorView(R.drawable.bg_default_error, message.obj + "",
				details.callback, true);
	}

}
