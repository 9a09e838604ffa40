/*
 * Parses the stored time and compares its calendar fields with now. Text that does not parse is
 * returned unchanged.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * "yyyy-MM-dd HH:mm:ss" as the circle lists show it: 刚刚, 30s前, N分钟前 and N小时前 within the same hour / day,
 * otherwise the full date, as in NewsAdapter.
 */
public class GetTime {
    public static String getTime(String createTime) {
        Calendar cr = Calendar.getInstance();
        try {
            cr.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime));
        } catch (Exception e) {
            return createTime;
        }
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        boolean sameDay = now.get(Calendar.YEAR) == cr.get(Calendar.YEAR) && now.get(Calendar.MONTH) == cr.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == cr.get(Calendar.DAY_OF_MONTH);
        int h = cr.get(Calendar.HOUR_OF_DAY), m = cr.get(Calendar.MINUTE);
        // Within the same hour the result is the minute difference: created at 10:05 and now 10:20
        // gives 15分钟前. Within the same minute, under 30 seconds gives 刚刚.
        if (sameDay && now.get(Calendar.HOUR_OF_DAY) == h) {
            if (now.get(Calendar.MINUTE) != m) {
                return (now.get(Calendar.MINUTE) - m) + "分钟前";
            }
            return now.get(Calendar.SECOND) - cr.get(Calendar.SECOND) < 30 ? "刚刚" : "30s前";
        } else if (sameDay) {
            // Only the hour fields are compared, so created at 08:50 and now 10:05 gives 2小时前.
            return (now.get(Calendar.HOUR_OF_DAY) - h) + "小时前";
        }
        // Calendar months are 0-based, hence the + 1.
        return cr.get(Calendar.YEAR) + "年" + (cr.get(Calendar.MONTH) + 1) + "月" + cr.get(Calendar.DAY_OF_MONTH) + "日 " + h + ":" + m;
    }
}
