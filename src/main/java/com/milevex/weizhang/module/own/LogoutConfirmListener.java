/*
 * Completes a confirmed logout: it clears the saved login, then sets the settings button back to
 * 登录, the text LogoutClickListener reads as logged out.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.data.AppPreferences;

class LogoutConfirmListener implements OnClickListener {
	final LogoutClickListener parent;

	LogoutConfirmListener(LogoutClickListener parent) {
		this.parent=parent;
	}

	@Override
	public void onClick(View view) {
		AppPreferences.getInstance(parent.settings.hostActivity).clearLogin();
		parent.settings.loginButton.setText("登录");
	}

}
