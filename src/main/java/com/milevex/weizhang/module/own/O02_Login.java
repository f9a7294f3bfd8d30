/*
 * Login screen: onCreate sets the layout and title bar, then initViews looks up the username and
 * password fields and wires the login, register and forgot-password views to listeners that
 * receive this activity. The fields, dialog and callback are package-visible, open to the listener
 * classes in this package.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.widget.EditText;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.LoadingDialog;

/**
 * 登录
 */
public class O02_Login extends BaseActivity{
	
	/**
	 * 用户名输入框
	 */
	EditText usernameInput;
	/**
	 * 密码输入框
	 */
	EditText passwordInput;
	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;
	/**
	 * 提交登陆请求的异步回调
	 */
	OnMutual callback = new LoginCallback(this);

	private void initViews() {
		usernameInput = (EditText) findViewById(R.id.login_username_et);
		passwordInput = (EditText) findViewById(R.id.login_password_et);
		// Listeners are built after both fields are assigned, so by click time usernameInput and
		// passwordInput are non-null.
		findViewById(R.id.login_login_btn).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.login_zhu_ce).setOnClickListener(new LoginRegisterClickListener(this));
		findViewById(R.id.login_forget).setOnClickListener(new LoginForgetPwdClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_login);
		setTitleBar("登录",R.color.font_black2,R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}
	
}
