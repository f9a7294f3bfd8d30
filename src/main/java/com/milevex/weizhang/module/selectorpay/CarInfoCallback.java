package com.milevex.weizhang.module.selectorpay;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.VehicleInfo;
import com.milevex.weizhang.update.DateUtils;

/**
 * Request and display logic for the bound vehicle tab.
 */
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
		// Queries by the stored username, so the result depends on who is logged in.
		return new WeizhangApi().queryBindCar(fragment.getActivity(),
				AppPreferences.getInstance(fragment.getActivity())
						.getUsername());
	}

	@Override
	public void operationWin(Message message) {
		// Runs on success. message.obj is expected to be a VehicleInfo.
		fragment.showLoading(fragment.rootView);
		TextView insuranceDaysView = (TextView) fragment.rootView
				.findViewById(2131034319);
		TextView inspectionDaysView = (TextView) fragment.rootView
				.findViewById(2131034321);
		TextView plateView = (TextView) fragment.rootView
				.findViewById(2131034323);
		TextView ownerView = (TextView) fragment.rootView
				.findViewById(2131034324);
		TextView plateTypeView = (TextView) fragment.rootView
				.findViewById(2131034325);
		TextView engineView = (TextView) fragment.rootView
				.findViewById(2131034326);

		TextView mBrandTv = (TextView) fragment.rootView
				.findViewById(2131034327);
		TextView mColorTv = (TextView) fragment.rootView
				.findViewById(2131034328);
		TextView mSecurityDateTv = (TextView) fragment.rootView
				.findViewById(2131034330);
		TextView mInsuranceDateTv = (TextView) fragment.rootView
				.findViewById(2131034331);
		TextView mScarpDateTv = (TextView) fragment.rootView
				.findViewById(2131034332);
		TextView mValidTv = (TextView) fragment.rootView
				.findViewById(2131034329);

		VehicleInfo info = (VehicleInfo) message.obj;
		// Only a result of exactly 0 takes the expired branch. It hides the unit label and shows a
		// smaller "expired" text. Any other value is shown as a number.
		if (DateUtils.daysUntil(info.getInsuranceExpiry()) == 0) {// 超期
			fragment.rootView.findViewById(2131034320)
					.setVisibility(View.GONE);
			insuranceDaysView.setText("已到期");
			insuranceDaysView.setTextSize(12);
		} else {
			insuranceDaysView.setText(DateUtils.daysUntil(info.getInsuranceExpiry())
					+ "");
		}
		// Same rule for the inspection due date.
		if (DateUtils.daysUntil(info.getInspectionDue()) == 0) {
			fragment.rootView.findViewById(2131034322)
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

		mSecurityDateTv.setText(info.getInspectionDue());
		mInsuranceDateTv.setText(info.getInsuranceExpiry());
		mScarpDateTv.setText(info.getScrapDate());
	}

	@Override
	public void wifiNotOpenError(Message message) {
		super.wifiNotOpenError(message);
		// The retry passes the same callback and task, so a retry repeats the same query.
		fragment.showError(2130837508, "网络出现故障,请检查手机网络！",
				fragment.callback, true, fragment.rootView, fragment.asyncTask);
	}

	@Override
	public void serviceExceptionError(Message message) {
		// The service's message is shown as text. A null obj shows "null".
		fragment.showError(2130837507, message.obj + "",
				fragment.callback, true, fragment.rootView, fragment.asyncTask);
	}
}
