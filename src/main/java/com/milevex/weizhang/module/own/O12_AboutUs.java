/*
 * About screen that shows "V " followed by the app version name, so version name x.y shows as "V
 * x.y", and wires the website and company info texts to listeners that receive this activity.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.AppUtil;

/**
 * 关于我们页面
 */
public class O12_AboutUs extends BaseActivity {
	/**
	 * 版本说明
	 */
	private TextView versionView;

	private void initViews() {
		versionView = (TextView) findViewById(R.id.video_fee_instruction);
		versionView.setText("V " + AppUtil.getVersionName(hostActivity));
		findViewById(R.id.about_website).setOnClickListener(new OfficialSiteClickListener(this));
		findViewById(R.id.about_us_content).setOnClickListener(new CompanyInfoClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_about_us);
		setTitleBar("关于车缴", R.color.font_black2, R.color.color_base);
		showBackIcon(R.drawable.back);
		initViews();
	}

}
