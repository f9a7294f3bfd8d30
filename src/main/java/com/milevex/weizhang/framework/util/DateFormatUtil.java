/*
 * Formats a date as four-digit year, two-digit month and two-digit day, each followed by its
 * Chinese unit character.
 */
package com.milevex.weizhang.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文书落款的日期格式
 */
public class DateFormatUtil {

	public static String format(Date date) {
		return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
	}
}
