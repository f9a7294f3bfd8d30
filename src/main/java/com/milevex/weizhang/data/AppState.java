/*
 * Eager singleton whose exitApp closes every activity that AppManager tracks.
 */
package com.milevex.weizhang.data;

import android.content.Context;

import com.ellalio.library.handler.AppManager;

/**
 * 程序的运行状态: 退出程序
 */
public class AppState {

	/**
	 * Created when the class loads, so getInstance needs no locking.
	 */
	private static final AppState instance = new AppState();

	private AppState() {
	}

	public static AppState getInstance() {
		return instance;
	}

	/** 退出程序: 结束所有打开的Activity */
	public void exitApp(Context context) {
		AppManager.getAppManager().finishAllActivity();
	}
}
