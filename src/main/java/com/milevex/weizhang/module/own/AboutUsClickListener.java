/*
 * Opens the O12_AboutUs screen on click, building the intent with the settings page's host
 * activity as context and starting it through that page.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AboutUsClickListener implements OnClickListener {
	final O09_Set settings;

	AboutUsClickListener(O09_Set settings) {
		this.settings=settings;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(settings.hostActivity, O12_AboutUs.class);
		settings.startActivity(intent);
	}
}
