package com.milevex.weizhang.application;

import android.app.Application;

import com.ellalio.library.methods.networking.PersistentCookieStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps the cookies of the app's requests for the web pages that it opens.
 */
public class CrashApplication extends Application {

	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static CrashApplication instance;

	/**
	 * One store for the whole process, held by the application object.
	 */
	private final PersistentCookieStore cookieStore = new PersistentCookieStore();

	public static CrashApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 首页广告栏的图片加载器
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public PersistentCookieStore getCookieStore() {
		return cookieStore;
	}
}
