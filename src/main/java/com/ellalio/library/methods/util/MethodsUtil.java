/*
 * Stateless helpers: a regex phone-number check, the external storage root when it is mounted, and
 * a dp-to-px conversion.
 */
package com.ellalio.library.methods.util;

import android.content.Context;
import android.os.Environment;

import java.util.regex.Pattern;

/**
 * @category 常用方法: 手机号码校验, SD卡路径, dp转px
 */
public class MethodsUtil {

	/** 11位的大陆手机号码 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 是否是11位的手机号码 */
	public boolean checkPhoneNumber(String phone) {
		// A null input returns false; a match needs a leading 1, then a digit from 3 to 9, then
		// nine more digits, eleven in all.
		return phone != null && PHONE.matcher(phone).matches();
	}

	/** SD卡的根目录, 没有挂载SD卡时为null */
	public String getSDCardPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return null;
	}

	/** 把dp值换算成px, 四舍五入 */
	public int roundDIP(Context context, int dip) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds a non-negative result to nearest: 3 dp at density
		// 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dip * density + 0.5f);
	}
}
