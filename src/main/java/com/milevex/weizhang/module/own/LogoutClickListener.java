/*
 * Acts as the login or logout button of the settings page, choosing its action from the button's
 * current text.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.view.ConfirmDialog;

class LogoutClickListener implements OnClickListener {
	final O09_Set settings;

	LogoutClickListener(O09_Set settings) {
		this.settings=settings;
	}

	@Override
	public void onClick(View view) {
		// The label doubles as the login state. The text 登录 means logged out, so the login screen
		// opens; any other text asks for confirmation before logging out.
		if (settings.loginButton.getText().toString().equals("登录")) {
			Intent intent = new Intent(settings.hostActivity, O02_Login.class);
			settings.startActivity(intent);
		} else {
			ConfirmDialog dialog = new ConfirmDialog(settings.hostActivity, "确定要退出登录吗？", "确定", new LogoutConfirmListener(this));
		}
	}
}
