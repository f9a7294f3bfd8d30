/*
 * Turns a past time into a relative Chinese label, stepping from just now through minutes, hours,
 * yesterday and days, and falls back to an absolute date-time after 30 days. formatTimestamp first
 * renders epoch milliseconds into the same pattern that timeAgo parses.
 */
package com.milevex.weizhang.update;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoFormatter {

    /**
     * Use this just to format timestamp
     */
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        return TimeAgoFormatter.timeAgo(sf.format(new java.util.Date(timestamp)));
    }

    /**
     * 转换为特殊的显示格式，例如几分钟前
     */
    public static String timeAgo(String date) {
        String timeAgo = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        try {
            // Slashes are accepted as date separators; text that still fails to parse yields an
            // empty string.
            Date past = df.parse(date.replace("/", "-"));
            Date now = new Date();
            long diff = now.getTime() - past.getTime();

            // Under one minute, including times in the future, gives 刚刚. 10 minutes gives 10分钟前.
            // 50 minutes is past the 45-minute step and gives 1小时前, because the whole hours round
            // down to 0 and are raised to 1.
            if (diff < MILLISECONDS_PER_MINUTES) {
                timeAgo = "刚刚";
            } else if (diff <= 45 * MILLISECONDS_PER_MINUTES) {
                long minutes = toMinutes(diff);
                timeAgo = (minutes > 0 ? minutes : 1) + "分钟前";
            } else if (diff <= MILLISECONDS_PER_DAY) {
                long hours = toHours(diff);
                timeAgo = (hours > 0 ? hours : 1) + "小时前";
            } else if (diff <= MILLISECONDS_PER_DAY * 2) {
                timeAgo = "昨天";
            } else if (diff <= MILLISECONDS_PER_DAY * 30) {
                // 25 hours falls into 昨天 above; 3.5 days is truncated to 3天前.
                long days = toDays(diff);
                timeAgo = (days > 0 ? days : 1) + "天前";
            } else {
                timeAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(past);
            }

        } catch (ParseException e) {
        }

        return timeAgo;
    }

    private static final long MILLISECONDS_PER_SECOND = 1000L;
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long MINUTES_PER_HOUR = 60;
    private static final long HOURS_PER_DAY = 24;

    private static final long MILLISECONDS_PER_MINUTES = MILLISECONDS_PER_SECOND * SECONDS_PER_MINUTE;

    private static final long MILLISECONDS_PER_HOURS = MILLISECONDS_PER_MINUTES * MINUTES_PER_HOUR;

    private static final long MILLISECONDS_PER_DAY = MILLISECONDS_PER_HOURS * HOURS_PER_DAY;

    /**
     * The conversions use integer division, so 119 seconds counts as 1 minute.
     */
    private static long toSeconds(long date) {
        return date / MILLISECONDS_PER_SECOND;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / SECONDS_PER_MINUTE;
    }

    private static long toHours(long date) {
        return toMinutes(date) / MINUTES_PER_HOUR;
    }

    private static long toDays(long date) {
        return toHours(date) / HOURS_PER_DAY;
    }

}
