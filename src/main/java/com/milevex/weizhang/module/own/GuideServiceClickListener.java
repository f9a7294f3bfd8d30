/*
 * Opens a guide web page from the O01_Guide screen. It starts the shared web activity with a title
 * from string o01_string_03 and the URL at index 2 of the guide URL table.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.data.AppConstants;

class GuideServiceClickListener implements OnClickListener {
	final O01_Guide guide;

	GuideServiceClickListener(O01_Guide guide) {
		this.guide = guide;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(guide.hostActivity,
				E04_PublicWebActivity.class);
		intent.putExtra("title", guide.getResources().getString(R.string.o01_string_03));
		// Index 2 pairs with o01_string_03; changing one without the other mismatches the title
		// and the page shown.
		intent.putExtra("url", AppConstants.guideUrls[2]);
		guide.startActivity(intent);
	}
}
