/*
 * Screen shown after registration, with two step buttons whose listeners receive this activity.
 * runResultTask starts a RegisterResultCallback carrying the given request type through taskRunner
 * with code 0.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.os.Bundle;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.activity.E03_HomeActivity;
import com.milevex.weizhang.update.LoadingDialog;

public class O10_RegestResult extends BaseActivity {
	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;

	/**
	 * Each call builds a new callback, so every run carries its own requestType.
	 */
	void runResultTask(int requestType) {
		taskRunner.startThread(0, new RegisterResultCallback(this, requestType));
	}

	private void initViews() {
		findViewById(R.id.result_first).setOnClickListener(new RegisterStepOneListener(this));
		findViewById(R.id.result_second).setOnClickListener(new RegisterStepTwoListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful child screen leads on to the home screen.
		if (resultCode == RESULT_OK) {
			startActivity(new Intent(hostActivity, E03_HomeActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_reg_result);
		// No back icon is set, unlike every other screen in this package.
		setTitleBar("注册成功", R.color.font_black2, R.color.color_base);
		initViews();
	}
		
}
