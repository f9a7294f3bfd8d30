/*
 * Settings screen: shows "V " plus the app version name and labels the login button by whether a
 * username is stored, then wires push, about, feedback, agreement and login/logout listeners.
 * onResume recomputes the label, so coming back from a login or logout screen shows the current
 * state.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.widget.TextView;

import com.ellalio.library.view.animation.AnimationButton;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.AppUtil;

/**
 * 设置中心
 * 
 */
public class O09_Set extends BaseActivity {
	/**
	 * app版本号
	 */
	private TextView versionView;
	/**
	 * 登录退出按钮
	 */
	AnimationButton loginButton;
	
	private void initViews() {
		versionView = (TextView) findViewById(R.id.version_name);
		loginButton = (AnimationButton) findViewById(R.id.login_welcome);
		versionView.setText("V " + AppUtil.getVersionName(this.hostActivity));
		// An empty stored username means logged out, so the button offers login; any other value
		// offers logout. getUsername must not return null, since equals is called on its result.
		if (AppPreferences.getInstance(hostActivity).getUsername().equals("")) {
			loginButton.setText("登录");
		} else {
			loginButton.setText("退出登录");
		}
		
		findViewById(R.id.xiaoxi_tuis).setOnClickListener(new SetPushClickListener(this));
		findViewById(R.id.rl_wom).setOnClickListener(new AboutUsClickListener(this));
		findViewById(R.id.rl_fee).setOnClickListener(new OpinionClickListener(this));
		findViewById(R.id.yonghu_xies).setOnClickListener(new UserAgreementClickListener(this));
		findViewById(R.id.login_welcome).setOnClickListener(new LogoutClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_set);
		setTitleBar("设置中心", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Repeats the initViews check because onCreate runs once while the login state can change
		// whenever this screen is paused.
		if (AppPreferences.getInstance(hostActivity).getUsername().equals("")) {
			loginButton.setText("登录");
		} else {
			loginButton.setText("退出登录");
		}
	}
}
