/*
 * Network callback for CarInfoFragment. It fetches the bound vehicle for the stored username and,
 * on success, fills the fragment's rootView from a VehicleInfo. Both error paths call the
 * fragment's showError with the fragment's own callback, asyncTask, rootView and a true flag.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.VehicleInfo;
import com.milevex.weizhang.update.DateUtils;

class CarInfoCallback extends OnMutual {
	final CarInfoFragment fragment;

	CarInfoCallback(CarInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void hideView() {

	}

	@Override
	public void showView() {
		fragment.showContent(fragment.rootView);
	}

	@Override
	public Message inPut() {
		return new WeizhangApi().queryBindCar(fragment.getActivity(),
				AppPreferences.getInstance(fragment.getActivity())
						.getUsername());
	}

	@Override
	public void operationWin(Message message) {
		fragment.showLoading(fragment.rootView);
		TextView insuranceDaysView = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_bxdq);
		TextView inspectionDaysView = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_njdq);
		TextView plateView = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_number);
		TextView ownerView = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_name);
		TextView plateTypeView = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_type);
		TextView engineView = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_fdj);

		TextView mBrandTv = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_brand);
		TextView mColorTv = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_color);
		TextView mSecurityDateTv = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_latetime);
		TextView mInsuranceDateTv = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_bxtime);
		TextView mScarpDateTv = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_brake);
		TextView mValidTv = (TextView) fragment.rootView
				.findViewById(R.id.s04_car_status);

		// The success path expects message.obj to be a VehicleInfo; the cast fails with
		// ClassCastException for any other type.
		VehicleInfo info = (VehicleInfo) message.obj;
		// When daysUntil reports 0 for the insurance expiry, the day-unit label s04_car_bxday is
		// hidden and "已到期" replaces the count at text size 12. Any other value is shown as the
		// count itself, e.g. 30 shows "30".
		if (DateUtils.daysUntil(info.getInsuranceExpiry()) == 0) {// 超期
			fragment.rootView.findViewById(R.id.s04_car_bxday)
					.setVisibility(View.GONE);
			insuranceDaysView.setText("已到期");
			insuranceDaysView.setTextSize(12);
		} else {
			insuranceDaysView.setText(DateUtils.daysUntil(info.getInsuranceExpiry())
					+ "");
		}
		// The inspection due date follows the same rule with s04_car_njday: 0 hides the unit label
		// and shows "已到期".
		if (DateUtils.daysUntil(info.getInspectionDue()) == 0) {
			fragment.rootView.findViewById(R.id.s04_car_njday)
					.setVisibility(View.GONE);
			inspectionDaysView.setText("已到期");
			inspectionDaysView.setTextSize(12);
		} else {
			inspectionDaysView.setText(DateUtils.daysUntil(info.getInspectionDue())
					+ "");
		}
		plateView.setText(info.getPlateNumber());
		ownerView.setText(info.getOwnerName());
		plateTypeView.setText(info.getPlateType());
		engineView.setText(info.getEngineNumber());
		mBrandTv.setText(info.getBrand());
		mColorTv.setText(info.getColor());
		mValidTv.setText(info.getStatus());

		// The raw date strings are shown alongside the day counts: inspection due, insurance
		// expiry and scrap date.
		mSecurityDateTv.setText(info.getInspectionDue());
		mInsuranceDateTv.setText(info.getInsuranceExpiry());
		mScarpDateTv.setText(info.getScrapDate());
	}

	@Override
	public void wifiNotOpenError(Message message) {
		super.wifiNotOpenError(message);
		// The base handler runs first, then the wifi image with a fixed network message.
		fragment.showError(R.drawable.bg_default_wifi, "网络出现故障,请检查手机网络！",
				fragment.callback, true, fragment.rootView, fragment.asyncTask);
	}

	@Override
	public void serviceExceptionError(Message message) {
		// A service error shows message.obj as text with the generic error image.
		fragment.showError(R.drawable.bg_default_error, message.obj + "",
				fragment.callback, true, fragment.rootView, fragment.asyncTask);
	}
}
