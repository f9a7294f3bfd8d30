/*
 * Network callback for DrivingScoreFragment. It queries the stored user's own licence and writes
 * the returned DriverLicense into the fragment's rootView. The licence number shown comes from
 * AppPreferences, not the response. Errors go to showError with the fragment's callback and
 * asyncTask, as in CarInfoCallback.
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

class DrivingScoreCallback extends OnMutual {
	final DrivingScoreFragment fragment;
	
	DrivingScoreCallback(DrivingScoreFragment fragment) {
		this.fragment=fragment;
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
		return new WeizhangApi().isOneselfLicense(fragment.getActivity(), AppPreferences.getInstance(fragment.getActivity()).getUsername());
	}

	@Override
	public void operationWin(Message message) {
		fragment.showLoading(fragment.rootView);
		// Every view is looked up in rootView on each success, so rootView must hold the
		// s04_id_item layout the fragment inflates.
		TextView remainingPointsView = (TextView) fragment.rootView.findViewById(R.id.s04_car_count);
		TextView clearDaysView = (TextView)fragment.rootView.findViewById(R.id.s04_car_scorltime);
		
		TextView statusView = (TextView) fragment.rootView.findViewById(R.id.s04_car_user);
		
		TextView nextReviewView=(TextView) fragment.rootView.findViewById(R.id.s04_car_drive);
		
		TextView pointsView = (TextView) fragment.rootView.findViewById(R.id.s04_car_type);
		TextView reviewMethodView=(TextView)fragment.rootView.findViewById(R.id.s04_car_status);
		TextView vehicleTypeView = (TextView) fragment.rootView.findViewById(R.id.s04_car_fzjg);
		TextView authorityView=(TextView) fragment.rootView.findViewById(R.id.s04_car_rzsj);
		TextView firstIssueView=(TextView) fragment.rootView.findViewById(R.id.s04_car_ccns);
		TextView clearDateView=(TextView) fragment.rootView.findViewById(R.id.s04_car_qftime);
		TextView licenseNumberView=(TextView)fragment.rootView.findViewById(R.id.s04_car_number);
		String jszh=AppPreferences.getInstance(fragment.getActivity()).getDrivingLicense();
		licenseNumberView.setText(jszh);
		DriverLicense info = (DriverLicense) message.obj;
		
		// Remaining points are 12 minus getOperator() parsed as an int, floored at 0 for display:
		// "3" gives 9, and "15" gives -3 and shows "0". A non-numeric value makes parseInt throw
		// NumberFormatException.
		int left=12-Integer.parseInt(info.getOperator());
		remainingPointsView.setText(left>0?left+"":0+"");
		// When daysUntil of getIssueDate() is 0, the s04_car_scorlday unit label is hidden and
		// "已清分" shows at size 12; otherwise the day count is shown.
		if(DateUtils.daysUntil(info.getIssueDate())==0){
			fragment.rootView.findViewById(R.id.s04_car_scorlday).setVisibility(View.GONE);
			clearDaysView.setText("已清分");
			clearDaysView.setTextSize(12);
		}else{
			clearDaysView.setText(DateUtils.daysUntil(info.getIssueDate())+"");
		}
		statusView.setText(info.getStatus());
		// Shows the raw getOperator() string, the same value the remaining count was computed
		// from.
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
		// The base handler runs before the wifi error view; service errors below show message.obj
		// as text.
		fragment.showError(R.drawable.bg_default_wifi, "网络出现故障,请检查手机网络！",
				fragment.callback, true, fragment.rootView, fragment.asyncTask);
	}

	@Override
	public void serviceExceptionError(Message message) {
		fragment.showError(R.drawable.bg_default_error, message.obj + "",
				fragment.callback, true, fragment.rootView, fragment.asyncTask);
	}

}
