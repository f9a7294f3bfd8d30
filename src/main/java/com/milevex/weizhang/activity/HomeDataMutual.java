/*
 * Two-step data loader for the home screen, run by the activity's taskRunner. inPut calls
 * WeizhangApi for the banner list when the start type is 1 and for system info otherwise. A
 * successful banner step hands the list to BannerController and starts step 2 on the same
 * listener. A service error in step 1 shows a toast and also moves on to step 2. Step 2's result
 * is shown as text on the btn_load button.
 */
package com.milevex.weizhang.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.view.ToastUtil;

import java.util.List;

class HomeDataMutual extends OnMutual{
	final E03_HomeActivity homeActivity;

	HomeDataMutual(E03_HomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}

	@Override
	public Message inPut() {
		if (homeActivity.taskRunner.getStartType() == 1) {
			return new WeizhangApi().getBanner(homeActivity.hostActivity);
		} else {
			return new WeizhangApi().getSystemInfo(homeActivity.hostActivity);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void operationWin(Message msg) {
		if (homeActivity.taskRunner.getStartType() == 1) {
			homeActivity.findViewById(R.id.rl_banner_layout).setVisibility(
					View.VISIBLE);
			homeActivity.findViewById(R.id.layout_main).setVisibility(
					View.GONE);
			List banners = (List) msg.obj;
			homeActivity.bannerLoader.setup(homeActivity.hostActivity, banners,
					homeActivity.bannerPager,
					homeActivity.indicatorLayout, homeActivity.loadingLayout,
					homeActivity.bannerTitle, 0);
			homeActivity.taskRunner.startThread(2, homeActivity.dataListener);
		} else {
			try {
			// msg.obj + "" turns a null obj into the text "null" instead of throwing.
			String notice = msg.obj + "";

				homeActivity.findViewById(R.id.btn_load).setVisibility(View.VISIBLE);
				((TextView)homeActivity.findViewById(R.id.btn_loadTxt)).setText(notice);
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	@Override
	public void serviceExceptionError(Message msg) {
		if (homeActivity.taskRunner.getStartType() == 1) {
			ToastUtil.show(homeActivity.hostActivity, msg.obj + "");
			homeActivity.taskRunner.startThread(2, homeActivity.dataListener);
		}
	}

	@Override
	public void showView() {
		// Swaps the two layouts the opposite way from operationWin, showing layout_main and hiding
		// the banner area.
		if (homeActivity.taskRunner.getStartType() == 1) {
			homeActivity.findViewById(R.id.rl_banner_layout)
					.setVisibility(View.GONE);
			homeActivity.findViewById(R.id.layout_main)
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideView() {

	}
}
