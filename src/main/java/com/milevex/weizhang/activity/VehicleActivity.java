/*
 * Base activity for screens with the shared title bar. onCreate drops the window title, registers
 * the activity with VehicleApp and takes its shared DbHelper, and onDestroy unregisters it.
 * Subclasses call super.onCreate, set their layout, then call initTitleBar and setPageTitle, which
 * both need that layout in place.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevex.weizhang.R;
import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.framework.db.DbHelper;
import com.umeng.analytics.MobclickAgent;

public class VehicleActivity extends FragmentActivity implements
		View.OnClickListener {

	public DbHelper database;

	protected Button actionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any content view is set, which is why subclasses call super.onCreate
		// before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		VehicleApp.getInstance().addActivity(this);
		database = VehicleApp.getInstance().getDbManager();
		// Without a shared helper, one is created on "DH_DB.db" with the flag set to true.
		if (database == null) {
			database = DbHelper.create(this,
					"DH_DB.db", true);
		}
	}

	protected void initTitleBar() {
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back_layout);
		if (backLayout != null) {
			backLayout.setOnClickListener(this);
		}
		actionButton = (Button) findViewById(R.id.action_btn);
		if (actionButton != null) {
			actionButton.setOnClickListener(this);
		}
	}

	public void openActivity(Class<? extends Activity> cls) {
		Intent intent = new Intent(this, cls);
		startIntent(intent);
	}

	public void startIntent(Intent intent) {
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		VehicleApp.getInstance().getActivities().remove(this);
	}

	public void setPageTitle(String title) {
		super.setTitle(title);
		// No null check here, so the layout must contain title_text.
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(title);
	}

	public void setTitle(int resourceId) {
		super.setTitle(resourceId);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(resourceId);
	}

	@Override
	public void onClick(View v) {
		// Only the back area acts; actionButton clicks arrive here too and are ignored unless a
		// subclass overrides this.
		if (v.getId() == R.id.back_layout) {
			onBackPressed();
		}
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
