/*
 * On each click, calls UpdateChecker.check with the settings page's host activity and the flag
 * true; the outcome is handled inside UpdateChecker.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.update.UpdateChecker;

class SetPushClickListener implements OnClickListener {
	final O09_Set settings;
	
	SetPushClickListener(O09_Set settings) {
		this.settings=settings;
	}

	@Override
	public void onClick(View v) {
		UpdateChecker.check(settings.hostActivity,true);
	}

}
