/*
 * Converts a Base64-encoded image, such as a captcha, into a Bitmap.
 */
package com.milevex.weizhang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片转换
 */
public class BitmapUtils {

	/** Base64编码的图片(如验证码)转成Bitmap, 不是图片时为null */
	public static Bitmap toBitmap(String base64) {
		// Input that is not valid Base64 makes decode throw IllegalArgumentException.
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		// Returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
