/*
 * Looks up views by id under one of two roots: the activity when built with one, otherwise the
 * given view. findViewByInfo casts ViewInjectInfo.value to Integer, so that field must hold one.
 */
package com.milevex.weizhang.xutils.view;

import android.app.Activity;
import android.view.View;

/**
 * 在 Activity 或一个根控件下按 id 查找控件
 */
public class ViewFinder {

	private View view;
	private Activity activity;

	public ViewFinder(View view) {
		this.view = view;
	}

	public ViewFinder(Activity activity) {
		this.activity = activity;
	}

	public View findViewById(int id) {
		return activity != null ? activity.findViewById(id) : view.findViewById(id);
	}

	public View findViewByInfo(ViewInjectInfo info) {
		return findViewById((Integer) info.value);
	}
}
