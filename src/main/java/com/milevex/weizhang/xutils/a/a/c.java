package com.milevex.weizhang.xutils.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时提示
 */
public class c {

	public static void b(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
