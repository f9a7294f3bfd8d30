/*
 * Password reset screen built on the same view ids as sign-up: phone, SMS code, new password and
 * confirmation. Requesting a code works as on the sign-up screen, with the same operation code but
 * its own callback. The submit button validates in order, then resetPassword shows a progress
 * dialog and sends a signed request under a different operation code, with the reply handled by
 * ResetPasswordCallback. A 60-second countdown timer is built at setup and cancelled in onDestroy.
 */
package com.milevex.weizhang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.util.NetworkUtils;
import com.milevex.weizhang.util.ProgressDialogUtil;
import com.milevex.weizhang.util.SignUtils;
import com.milevex.weizhang.util.WebServiceClient;
import com.milevex.weizhang.xmlpraser.PullDXYZMParser;
import com.milevex.weizhang.xmlpraser.PullZHMMParser;
import com.milevex.weizhang.view.ToastUtil;
import com.milevex.weizhang.xutils.view.ViewUtils;
import com.milevex.weizhang.xutils.view.annotation.ViewInject;
import com.milevex.weizhang.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class RetrieveActivity extends VehicleActivity {
	@ViewInject(R.id.register_phone_number)// 手机号输入框
	private EditText phoneInput;
	@ViewInject(R.id.register_verify_code)// 验证码输入框
	private EditText codeInput;
	@ViewInject(R.id.register_input_password)// 密码输入框
	private EditText passwordInput;
	@ViewInject(R.id.register_confirm_password)// 确认密码输入框
	private EditText confirmInput;
	@ViewInject(R.id.register_sms_code_button)// 点击发送验证码按钮
	TextView sendCodeButton;

	/**
	 * Built in setupListeners with a 60000 ms span and 1000 ms ticks. It is null until then.
	 */
	RetrieveCountDownTimer countDownTimer;

	@ViewInject(R.id.iv_clearname)// 清空手机号图标
	ImageView clearNameIcon;
	@ViewInject(R.id.iv_clearpass)// 清空密码
	ImageView clearPasswordIcon;
	@ViewInject(R.id.iv_clearconfrim)// 清空确认密码
	ImageView clearConfirmIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve);
		// Must follow setContentView and precede setupListeners, because the injected fields are
		// null until this runs.
		ViewUtils.inject(this);
		super.initTitleBar();
		setPageTitle("找回密码");
		setupListeners();
	}

	public void setupListeners() {
		// The timer is only created here; creating it does not start it. Each watcher is given
		// this activity.
		countDownTimer = new RetrieveCountDownTimer(this, 60000, 1000);
		phoneInput.addTextChangedListener(new RetrievePhoneWatcher(this));
		passwordInput.addTextChangedListener(new RetrievePasswordWatcher(this));
		confirmInput.addTextChangedListener(new RetrieveConfirmWatcher(this));
	}

	// "手机号"清空键
	@OnClick(value = R.id.iv_clearname)
	public void onclearname(View v) {
		phoneInput.setText("");
	}

	// "密码"清空键
	@OnClick(value = R.id.iv_clearpass)
	public void onclearpass(View v) {
		passwordInput.setText("");
	}

	// "确认密码"清空
	@OnClick(value = R.id.iv_clearconfrim)
	public void onclearconfrim(View v) {
		confirmInput.setText("");
	}

	@OnClick(value = R.id.register_sms_code_button)
	public void onbtn_code(View view) {
		// A blank phone gets its own prompt before the format check. Only a number that passes
		// isMobileNumber triggers a request.
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			ToastUtil.show(RetrieveActivity.this, "请输入手机号");
		} else if (!NetworkUtils.getInstance().isMobileNumber(phoneInput.getText().toString())) {
			ToastUtil.show(RetrieveActivity.this, "请输入正确手机号");
		} else {
			requestSmsCode();// 请求验证码
		}
	}

	@OnClick(value = R.id.register_button)
	public void onbtnretrieve(View view) {
		// Only the first failing check is shown. The length check trims, but the confirmation is
		// compared untrimmed: "abc123 " against "abc123" is reported as a mismatch, although
		// "abc123" is what would be sent.
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			ToastUtil.show(RetrieveActivity.this, "请输入手机号码");
		} else if (TextUtils.isEmpty(codeInput.getText().toString())) {
			ToastUtil.show(RetrieveActivity.this, "请输入验证码");
		} else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
			ToastUtil.show(RetrieveActivity.this, "请输入密码");
		} else if (!NetworkUtils.getInstance().isMobileNumber(phoneInput.getText().toString())) {
			ToastUtil.show(RetrieveActivity.this, "请输入正确手机号");
		} else if (passwordInput.getText().toString().trim().length() < 6) {
			ToastUtil.show(RetrieveActivity.this, "密码长度不能小于6位");
		} else if (!confirmInput.getText().toString()
				.equals(passwordInput.getText().toString())) {
			ToastUtil.show(RetrieveActivity.this, "请确保两次密码输入一致");
		} else {
			// Only reached once every check passes.
			resetPassword(phoneInput.getText().toString(), passwordInput
					.getText().toString().trim(), codeInput.getText().toString()
					.trim());
		}
	}

	// 获取验证码
	public void requestSmsCode() {
		// Without a network nothing is sent; only a toast appears.
		if (!NetworkUtils.isNetworkAvailable(RetrieveActivity.this)) {
			ToastUtil.show(RetrieveActivity.this, "网络连接失败，请检查网络设置");
			return;
		}
		String xml = new PullDXYZMParser().serialize(phoneInput.getText()
				.toString());// 拼接要发送的字符串
		// The signature is over the XML followed by the salt, and the same XML is sent as
		// queryXmlDoc, so both must come from one serialization.
		String sign = SignUtils
				.sign(xml
						+ "YOUR_SIGN_SALT");

		LinkedHashMap<String, Object> paramsList = new LinkedHashMap<>();
		paramsList.put("accessid", "YOUR_ACCESS_ID");
		paramsList.put("sign", sign);
		// Same operation code as the sign-up screen's code request; only the callback differs.
		paramsList.put("jkid", "01Q05");
		paramsList.put("queryXmlDoc", xml);
		// Returns at once; RetrieveSmsCallback receives this activity and handles the reply.
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl",
				"businessObject", paramsList, getResources(),
				new RetrieveSmsCallback(this));// 发送异步请求获取验证码
	}

	/**
	 * Same request as requestSmsCode except for the jkid and RetrieveCheckCallback, and it skips
	 * the network check.
	 */
	public void checkPhoneRegistered() {
		String xml = new PullDXYZMParser().serialize(phoneInput.getText()
				.toString());// 拼接要发送的字符串
		String sign = SignUtils
				.sign(xml
						+ "YOUR_SIGN_SALT");

		LinkedHashMap<String, Object> paramsList = new LinkedHashMap<>();
		paramsList.put("accessid", "YOUR_ACCESS_ID");
		paramsList.put("sign", sign);
		paramsList.put("jkid", "01W01");
		paramsList.put("queryXmlDoc", xml);
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl",
				"businessObject", paramsList, getResources(),
				new RetrieveCheckCallback(this));// 发送异步请求
	}

	// 密码修改
	private void resetPassword(String phone, String password, String code) {
		ProgressDialogUtil.show("正在修改,请稍候...", RetrieveActivity.this, false);
		// Builds the XML from the current text of the three inputs: phone as typed, password and
		// code trimmed.
		String xml = new PullZHMMParser().serialize(phoneInput.getText()
				.toString(), passwordInput.getText().toString().trim(),
				codeInput.getText().toString().trim());// 拼接要发送的字符串
		String sign = SignUtils
				.sign(xml
						+ "YOUR_SIGN_SALT");
		LinkedHashMap<String, Object> paramsList = new LinkedHashMap<>();
		paramsList.put("accessid", "YOUR_ACCESS_ID");
		paramsList.put("sign", sign);
		// LinkedHashMap keeps the parameter order accessid, sign, jkid, queryXmlDoc; this jkid
		// selects the reset operation.
		paramsList.put("jkid", "01W03");
		paramsList.put("queryXmlDoc", xml);
		WebServiceClient.call("https://www.service.example:8501/hnjh/services/HnjhCjService?wsdl",
				"businessObject", paramsList, getResources(),
				new ResetPasswordCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 根据 Session 的开始时间和当前时间的差来统计活跃用户量
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics session ends while the screen is
		// hidden.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a destroy before setupListeners ran. Cancelling stops further
		// ticks after the screen is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
