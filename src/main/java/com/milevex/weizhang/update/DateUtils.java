/*
 * Static helpers that cut a date-time string down to its date part and count the whole days left
 * until a date. The formatters are shared static instances.
 */
package com.milevex.weizhang.update;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");

    /**
     * 格式日期，只显示日期
     */
    public static final String toDateString(String dateTime) {
        // Null gives an empty string. Text that does not parse as year-month-day
        // hour:minute:second is returned unchanged.
        if (dateTime == null) {
            return "";
        } else {
        	Date date = null;
        	try {
    			date = dateTimeFormat.parse(dateTime);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}

            return date == null ? dateTime : dateFormat.format(date);
        }
    }
    
    /**
	 * 计算距离截止日期的剩余天数，已过期时返回0
	 */
	public static int daysUntil(String deadLine) {
		int days = 0;
		try {
			Date d = new Date();
			long now = d.getTime();
			long deadline = new SimpleDateFormat("yyyy-MM-dd").parse(deadLine).getTime();
			// The deadline is midnight of the given date and the gap is rounded up, so 1.2 days
			// left gives 2. Past deadlines give 0, and unparseable input also gives 0.
			days = (int) Math.ceil((deadline - now) / (1000*60*60*24.0));
			if (days <= 0) {
				days = 0;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;

	}

}
