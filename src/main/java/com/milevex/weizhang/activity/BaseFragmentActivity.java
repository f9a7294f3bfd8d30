/*
 * FragmentActivity counterpart of BaseActivity, with the same left-button, swipe-gesture and
 * lifecycle handling. It leaves out the message broadcast receiver, the analytics and push
 * callbacks, and the layout and title helpers. setupLeftButton creates the gesture detector, and
 * dispatchTouchEvent feeds it only while touchEnabled is true, which showBackIcon sets. onPause
 * hides the soft keyboard, and onDestroy stops the shared task runner.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import com.ellalio.library.handler.AppManager;
import com.ellalio.library.methods.networking.AsyncTask;
import com.milevex.weizhang.R;
import com.milevex.weizhang.data.AppState;

public class BaseFragmentActivity extends FragmentActivity {

	public Activity hostActivity = this;

	protected AsyncTask taskRunner = new AsyncTask();

	protected AppState appState = AppState.getInstance();
	protected int mode = 1;
	private GestureDetector gestureDetector = null;
	protected boolean touchEnabled = false;

	/**
	 * The bitmap wins over the resource icon when both are given. A null listener installs the
	 * padding plus the default back listener. Any exception, for example from a layout without
	 * btn_back, is swallowed.
	 */
	protected void setupLeftButton(OnClickListener l, Integer iconresId,
			Bitmap bitmap) {
		try {
			ImageButton btn = (ImageButton) findViewById(R.id.btn_back);
			btn.setVisibility(View.VISIBLE);
			if (iconresId != null)
				btn.setImageResource(iconresId);
			if (bitmap != null)
				btn.setImageBitmap(bitmap);
			if (l == null) {
				int padding_30dp = (int) getResources().getDimension(
						R.dimen.padding_30dp);
				btn.setPadding(0, padding_30dp, padding_30dp, padding_30dp);
				btn.setOnClickListener(new BaseFragmentActivityBackClickListener(
						this));
			} else {
				btn.setOnClickListener(l);
			}

			// Created anew on every call, so the swipe listener holds the current listener and
			// button.
			gestureDetector = new GestureDetector(hostActivity,
					new BaseFragmentActivitySwipeBackListener(this, l, btn));

		} catch (Exception e) {
		}

	}

	protected void showBackIcon(Integer iconresId) {
		setupLeftButton(null, iconresId, null);
		touchEnabled = true;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Events are only observed here; super still delivers each one to the views.
		if (gestureDetector != null && touchEnabled)
			gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This has to come before setContentView in subclasses.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppManager.getAppManager().addActivity(hostActivity);
		appState = AppState.getInstance();

	}

	@Override
	protected void onDestroy() {
		taskRunner.stopThread();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			View v = getWindow().peekDecorView();
			// Null when no decor view exists yet, in which case nothing is hidden.
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onRestart() {
		appState = AppState.getInstance();
		super.onRestart();
	}

}
