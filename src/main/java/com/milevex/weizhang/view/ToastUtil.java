/*
 * Shows short toasts; showToast is an alias of show.
 */
package com.milevex.weizhang.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间显示的提示
 */
public class ToastUtil {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** 同 show */
	public static void showToast(Context context, String text) {
		show(context, text);
	}
}
