/*
 * Password recovery screen laid out like registration: initViews creates a ForgetPwdCountDownTimer
 * of 60000 ms in 1000 ms steps, binds the phone, code and password fields and the send-code
 * button, and wires send-code and submit listeners that receive this activity. onDestroy cancels
 * the timer so a running countdown does not outlive the screen.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.widget.EditText;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.animation.AnimationButton;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.LoadingDialog;

/**
 * 我的忘记密码
 *
 */
public class O04_ForgetPwd extends BaseActivity {
	/**
	 * 手机号码输入框
	 */
	EditText phoneInput;
	/**
	 * 验证码输入框
	 */
	EditText codeInput;
	/**
	 * 密码输入框
	 */
	EditText passwordInput;
	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;
	/**
	 * 获取验证码按钮
	 */
	AnimationButton sendCodeButton;
	/**
	 * 忘记密码异步回调
	 */
	OnMutual callback = new ForgetPwdCallback(this);
	/**
	 * 获取验证码60秒倒计时
	 */
	ForgetPwdCountDownTimer countDownTimer;

	private void initViews() {
		countDownTimer = new ForgetPwdCountDownTimer(this, 60000L, 1000L);
		phoneInput = (EditText) findViewById(R.id.zhaohui_phone_et);
		codeInput = (EditText) findViewById(R.id.zhaohui_code_et);
		passwordInput = (EditText) findViewById(R.id.zhaohui_password_et1);
		// The button is kept as a field as well as getting the listener below, so package helpers
		// can reach it through this activity.
		sendCodeButton = (AnimationButton) findViewById(R.id.zhaohui_code_btn);
		findViewById(R.id.zhaohui_code_btn).setOnClickListener(new ForgetPwdSendCodeClickListener(this));
		findViewById(R.id.zhaohui_btn).setOnClickListener(new ForgetPwdSubmitClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_forget_pwd);
		setTitleBar("忘记密码", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Cancelling before super.onDestroy stops the countdown while the activity still exists.
		countDownTimer.cancel();
		super.onDestroy();
	}

}
