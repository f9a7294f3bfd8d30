/*
 * Opens a site page from the O12_AboutUs screen in the shared web activity.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.activity.E04_PublicWebActivity;

class OfficialSiteClickListener implements OnClickListener {
	final O12_AboutUs page;

	OfficialSiteClickListener(O12_AboutUs page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(page.hostActivity,
				E04_PublicWebActivity.class);
		// The title and URL are fixed strings here, unlike the guide links, which take theirs from
		// resources and the constants table.
		intent.putExtra("title", "官网");
		intent.putExtra("url", "http://www.traffic-portal.example");
		page.startActivity(intent);
	}
}
