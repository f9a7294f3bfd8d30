/*
 * Opens O04_ForgetPwd from the login screen without finishing it, so the login screen stays on the
 * back stack.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

class LoginForgetPwdClickListener implements View.OnClickListener {

	final O02_Login login;
	
	LoginForgetPwdClickListener(O02_Login login) {
		this.login = login;
	}
	
	@Override
	public void onClick(View v) {
		login.startActivity(new Intent(login.hostActivity, O04_ForgetPwd.class));
	}

}
