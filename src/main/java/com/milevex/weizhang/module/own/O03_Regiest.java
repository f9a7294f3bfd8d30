/*
 * Registration screen with phone, code and password fields. initViews creates the countdown timer,
 * underlines the protocol text, and attaches listeners for sending a code, submitting and opening
 * the agreement, each receiving this activity. onDestroy cancels the countdown so a running timer
 * is stopped when the screen closes.
 */
package com.milevex.weizhang.module.own;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalio.library.methods.networking.OnMutual;
import com.ellalio.library.view.animation.AnimationButton;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.LoadingDialog;

/**
 * 我的注册
 */
public class O03_Regiest extends BaseActivity {
	/**
	 * 手机号码输入框
	 */
	EditText phoneInput;
	/**
	 * 验证码录入框
	 */
	EditText codeInput;
	/**
	 * 用户密码输入框
	 */
	EditText passwordInput;
	/**
	 * 倒计时定时器
	 */
	RegisterCountDownTimer countDownTimer;
	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;
	/**
	 * 注册密码验证 获取验证码异步回调
	 */
	OnMutual callback = new RegisterCallback(this);
	/**
	 * 获取验证码按钮
	 */
	AnimationButton sendCodeButton;


	private void initViews() {
		// 60000L total with a 1000L interval gives 60 ticks, one per second.
		countDownTimer = new RegisterCountDownTimer(this, 60000L, 1000L);
		protocolView = (TextView) this.findViewById(R.id.protocol);
		// setFlags replaces all paint flags with UNDERLINE_TEXT_FLAG, which clears anti-aliasing;
		// the next line turns anti-aliasing back on.
		protocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		protocolView.getPaint().setAntiAlias(true);
		phoneInput = (EditText) findViewById(R.id.register_phone_et);
		codeInput = (EditText) findViewById(R.id.register_code_et);
		passwordInput = (EditText) findViewById(R.id.register_password_et);
		sendCodeButton = (AnimationButton) findViewById(R.id.register_code_btn);
		findViewById(R.id.register_code_btn).setOnClickListener(new RegisterSendCodeClickListener(this));
		findViewById(R.id.register_btn).setOnClickListener(new RegisterSubmitClickListener(this));
		findViewById(R.id.protocol_pic).setOnClickListener(new RegisterAgreementClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_register);
		setTitleBar("注册", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}

	private TextView protocolView;
	
	@Override
	protected void onDestroy() {
		// countDownTimer is assigned in initViews during onCreate, so it is non-null here.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
