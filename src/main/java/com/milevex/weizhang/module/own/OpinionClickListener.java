/*
 * Opens the O13_OpitionSend screen on click, building the intent with the settings page's host
 * activity as context and starting it through the settings page.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpinionClickListener implements OnClickListener {
	final O09_Set settings;

	OpinionClickListener(O09_Set settings) {
		this.settings=settings;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(settings.hostActivity, O13_OpitionSend.class);
		settings.startActivity(intent);
	}
}
