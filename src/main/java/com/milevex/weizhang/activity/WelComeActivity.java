/*
 * Shows a three-page guide in a ViewPager and opens E03_HomeActivity from a button on the last
 * page. onCreate stores isFirstLoad as true in DefaultPreferences before any view exists, then
 * initViews inflates the pages and attaches WelcomePagerAdapter and a GuidePageChangeListener,
 * each given this activity.
 */
package com.milevex.weizhang.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milevex.weizhang.R;
import com.milevex.weizhang.data.DefaultPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WelComeActivity extends VehicleActivity {
	private ViewPager viewPager;
	private Button startButton;
	LinearLayout indicatorLayout;
	ImageView dotImage1;
	ImageView dotImage2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Written as soon as the guide is created, before the user reaches the start button.
		DefaultPreferences.putBoolean("isFirstLoad", true);
		setContentView(R.layout.activity_welcome);
		initViews();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.welcome_pager);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		dotImage1 = (ImageView) findViewById(R.id.dot_image_1);
		dotImage2 = (ImageView) findViewById(R.id.dot_image_2);
		ArrayList<View> viewList = new ArrayList<View>();
		LayoutInflater inf = LayoutInflater.from(this);
		View view1 = inf.inflate(R.layout.guide_interface_1, null, false);
		View view2 = inf.inflate(R.layout.guide_interface_2, null, false);
		View view3 = inf.inflate(R.layout.guide_interface_3, null, false);
		// Looked up in the third page's own view, since that page is not part of the activity
		// layout.
		startButton = (Button) view3.findViewById(R.id.StartButton);
		viewList.add(view1);
		viewList.add(view2);
		viewList.add(view3);
		// Routes the start button to this class's onClick override.
		startButton.setOnClickListener(this);
		WelcomePagerAdapter adapter = new WelcomePagerAdapter(this, viewList);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	public void onClick(View view) {
		// The base class handler runs first for every click; only StartButton is handled here.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.StartButton:
			openActivity(E03_HomeActivity.class);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
