/*
 * A WebView that overlays a thin horizontal ProgressBar at its top and drives it from page-load
 * progress. Every WebChromeClient passed in, including the null one set in the constructor, is
 * wrapped in a client that updates the bar and then forwards progress and title to the given
 * client. Of the client's callbacks, only onProgressChanged and onReceivedTitle reach the given
 * client.
 */
package com.ellalio.library.view.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * @category 顶部带加载进度条的WebView; 设置的WebChromeClient照常收到进度和标题
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	private ProgressBar progressBar;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView lays out its children as an AbsoluteLayout, so these params put the bar at 0,0,
		// full width and 3 dp tall.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
				Math.round(3 * getResources().getDisplayMetrics().density), 0, 0));
		addView(progressBar);
		// Installs the wrapper with no inner client, so the bar moves even if no client is ever
		// set.
		setWebChromeClient(null);
	}

	/** 进度条的图片 */
	public void setProgressBarDrawable(int resId) {
		progressBar.setProgressDrawable(getResources().getDrawable(resId));
	}

	@Override
	public void setWebChromeClient(final WebChromeClient client) {
		super.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progressBar != null) {
					progressBar.setProgress(newProgress);
					// The bar hides at 100 and shows again at any lower value, such as when the
					// next page starts loading.
					progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
				}
				if (client != null) {
					client.onProgressChanged(view, newProgress);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				if (client != null) {
					client.onReceivedTitle(view, title);
				}
			}
		});
	}
}
