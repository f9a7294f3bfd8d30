/*
 * Base screen for the activities in this package. It registers each instance with AppManager,
 * listens for a message broadcast and passes the broadcast's integer code to the overridable
 * onMessageReceived hook, and reports pause and resume to MobclickAgent and JPushInterface. Its
 * helpers switch between three sibling layouts (main, progress, error) and set up the title bar
 * and the left and right title buttons. setupLeftButton creates the gesture detector, and
 * dispatchTouchEvent feeds it only while touchEnabled is true, so swipe handling needs both. Every
 * view helper swallows exceptions, so on a layout without the expected ids it does nothing.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ellalio.library.handler.AppManager;
import com.ellalio.library.methods.networking.AsyncTask;
import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.data.AppState;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {

	/**
	 * An Activity-typed alias of this, passed as the Context to listeners, dialogs and library
	 * calls.
	 */
	public Activity hostActivity = this;

	/**
	 * Shared background runner. showErrorView resets its start type to 1, and onDestroy stops its
	 * thread.
	 */
	public AsyncTask taskRunner = new AsyncTask();

	protected AppState appState = AppState.getInstance();
	protected int mode = 1;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it stays registered for the whole
	 * activity lifetime.
	 */
	private BroadcastReceiver messageReceiver = new MessageReceiver(
			BaseActivity.this);
	/**
	 * Stays null until setupLeftButton runs, and dispatchTouchEvent checks for null before using
	 * it.
	 */
	private GestureDetector gestureDetector = null;
	protected boolean touchEnabled = false;

	/**
	 * Hides the main and error layouts and shows the progress layout. The three layouts act as
	 * mutually exclusive states, as they also do in showListView and showErrorView.
	 */
	public void showMainView() {
		try {
			findViewById(R.id.layout_main).setVisibility(View.GONE);
			findViewById(R.id.progressLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_error).setVisibility(View.GONE);
		} catch (Exception e) {

		}
	}

	/**
	 * Empty hook that MessageReceiver calls with the broadcast's numeric code; subclasses override
	 * it.
	 */
	protected void onMessageReceived(Context context, int message) {

	}

	/**
	 * Besides setting the arrow icon, this turns on swipe handling by setting touchEnabled after
	 * the detector exists.
	 */
	protected void showBackButton(OnClickListener l) {
		setupLeftButton(l, Integer.valueOf(R.drawable.back_arrow_blue), null);
		touchEnabled = true;
	}

	/**
	 * btn_right is set INVISIBLE rather than GONE, so it keeps its space in the title bar while
	 * the image button takes its place. A null listener leaves any earlier listener on btn2_right
	 * in place.
	 */
	public void showRightButton(OnClickListener listener, int iconRes) {
		try {
			ImageButton btn_right = (ImageButton) findViewById(R.id.btn2_right);
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setImageResource(iconRes);
			if (listener != null) {
				btn_right.setOnClickListener(listener);
			}
			findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}

	}

	protected void showIconButton(OnClickListener l, Integer iconresId) {
		setupLeftButton(l, iconresId, null);
	}

	/**
	 * The bitmap is applied after the resource icon, so when both are given the bitmap is what
	 * shows. With a null listener the button gets the padding and the default back listener, and
	 * the swipe listener receives that null too.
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
				btn.setOnClickListener(new BaseActivityBackClickListener(this));
			} else {
				btn.setOnClickListener(l);
			}

			// Rebuilt on every call, so the swipe listener always holds the latest listener and
			// button.
			gestureDetector = new GestureDetector(hostActivity,
					new BaseActivitySwipeBackListener(BaseActivity.this, l, btn));

		} catch (Exception e) {

		}

	}

	protected void showBackIcon(Integer iconresId) {
		setupLeftButton(null, iconresId, null);
		touchEnabled = true;
	}

	public void showMessage(Integer iconresId, String text) {
		showErrorView(iconresId, text, null, false);
	}

	/**
	 * The retry button, and a click handler on the whole error layout, appear only when
	 * showRetryButton is true and a listener is given. Otherwise the layout's click listener is
	 * cleared, so a handler from an earlier call cannot fire. A null icon or null text keeps what
	 * those views already show.
	 */
	public void showErrorView(Integer iconresId, String text,
			OnMutual mutualListener, boolean showRetryButton) {
		try {
			taskRunner.setStartType(1);

			findViewById(R.id.layout_main).setVisibility(View.GONE);
			findViewById(R.id.progressLayout).setVisibility(View.GONE);
			findViewById(R.id.layout_error).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_retry).setVisibility(View.GONE);

			if (iconresId != null) {
				((ImageView) findViewById(R.id.img_error))
						.setImageResource(iconresId);
			}

			if (text != null) {
				((TextView) findViewById(R.id.errorMessage)).setText(text);
			}

			if (showRetryButton && mutualListener != null) {
				findViewById(R.id.btn_retry).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_error).setOnClickListener(
						new BaseActivityRetryClickListener(this, mutualListener));
			} else {
				findViewById(R.id.layout_error).setOnClickListener(null);
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Both Integer arguments are color resource ids. A null one throws on unboxing, and the catch
	 * swallows it after the title text has already been set.
	 */
	protected void setTitleBar(String title, Integer backgroundResId,
			Integer titleResId) {

		try {
			((TextView) findViewById(R.id.txt_title)).setText(title);
			((TextView) findViewById(R.id.txt_title))
					.setTextColor(getResources().getColor(titleResId));
			findViewById(R.id.layout_logo).setVisibility(View.GONE);
			findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
			findViewById(R.id.title_bar).setBackgroundColor(
					getResources().getColor(backgroundResId));
		} catch (Exception e) {
		}

	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public void showListView() {

		try {
			findViewById(R.id.layout_main).setVisibility(View.VISIBLE);
			findViewById(R.id.progressLayout).setVisibility(View.GONE);
			findViewById(R.id.layout_error).setVisibility(View.GONE);
		} catch (Exception e) {

		}

	}

	/**
	 * The detector only observes events; super always dispatches them, so child views still
	 * receive every touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null && touchEnabled)
			gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This must run before any setContentView, which subclasses call after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppManager.getAppManager().addActivity(hostActivity);

		registerReceiver(messageReceiver, new IntentFilter(
				"chejiaoapp_Message"));

		appState = AppState.getInstance();

	}

	@Override
	protected void onDestroy() {
		taskRunner.stopThread();

		unregisterReceiver(messageReceiver);

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(hostActivity);
		JPushInterface.onPause(hostActivity);
		try {
			// peekDecorView returns null before a window decor exists, and in that case there is
			// no keyboard to hide.
			View v = getWindow().peekDecorView();
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onRestart() {
		// Re-reads the singleton before the restart continues.
		appState = AppState.getInstance();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(hostActivity);
		JPushInterface.onResume(hostActivity);
	}

}
