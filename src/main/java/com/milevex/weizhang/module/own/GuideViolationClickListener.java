/*
 * Opens E04_PublicWebActivity from the O01_Guide screen. It passes a title string resource and the
 * guide URL at index 4 of AppConstants.guideUrls as the "title" and "url" extras.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.data.AppConstants;

class GuideViolationClickListener implements View.OnClickListener {

	final O01_Guide guide;
	
	GuideViolationClickListener(O01_Guide guide) {
		this.guide = guide;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(guide.hostActivity, E04_PublicWebActivity.class);
		intent2.putExtra("title", guide.getResources().getString(R.string.way_little_list_retrial));
		// Index 4 requires guideUrls to hold at least five entries, otherwise this throws
		// ArrayIndexOutOfBoundsException.
		intent2.putExtra("url", AppConstants.guideUrls[4]);
		guide.startActivity(intent2);
	}

}
