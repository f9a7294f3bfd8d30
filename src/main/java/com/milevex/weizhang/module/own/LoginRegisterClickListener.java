/*
 * Opens the O03_Regiest registration screen from login, leaving the login screen on the back
 * stack.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {

	final O02_Login login;
	
	LoginRegisterClickListener(O02_Login login) {
		this.login = login;
	}
	
	@Override
	public void onClick(View v) {
		login.startActivity(new Intent(login.hostActivity, O03_Regiest.class));
	}

}
