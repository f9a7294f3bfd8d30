/*
 * Shows the beginner guide screen: once the layout and title bar are set, initViews attaches one
 * click listener per link text, each receiving this activity.
 */
package com.milevex.weizhang.module.own;

import android.os.Bundle;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;

public class O01_Guide extends BaseActivity{
	
	private void initViews() {
		findViewById(R.id.guide_link_text).setOnClickListener(new GuideLicenseClickListener(this));
		findViewById(R.id.guide_agreement_text).setOnClickListener(new GuideAgreementClickListener(this));
		findViewById(R.id.guide_serve_text).setOnClickListener(new GuideServiceClickListener(this));
		findViewById(R.id.guide_privacy_text).setOnClickListener(new GuidePrivacyClickListener(this));
		findViewById(R.id.guide_link_text2).setOnClickListener(new GuideViolationClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_activity_guide);
		setTitleBar("新手指南",R.color.font_black2,R.color.color_base);
		showBackIcon(R.drawable.back);
		// initViews must follow setContentView, because findViewById returns null before the
		// layout is set and the listener calls would then throw.
		initViews();
	}

}
