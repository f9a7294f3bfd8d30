/*
 * Keeps one shared, lazily created registry of opened activities, each held only through a weak
 * reference so the registry does not keep a closed activity alive. finishAllActivity finishes
 * every live activity that is not already finishing, then empties the list.
 */
package com.ellalio.library.handler;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @category 打开的Activity栈, 退出程序时逐个结束
 */
public class AppManager {

	private static AppManager instance;

	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	/** 结束栈中所有的Activity */
	public synchronized void finishAllActivity() {
		// Walking from the end finishes the most recently added activity first; references whose
		// activity is already gone are skipped.
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i).get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
