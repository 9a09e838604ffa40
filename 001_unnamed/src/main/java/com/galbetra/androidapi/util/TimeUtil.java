/*
 * Parses and formats date strings with a pattern the caller supplies, comparing parsed times with
 * each other or with the current clock and measuring gaps in minutes. Each method builds its own
 * SimpleDateFormat, so calls share no state; parse errors are printed and a sentinel comes back.
 */
package com.galbetra.androidapi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	public static int parserTime(String format, String t1, String t2) {
		// Stays 2 when parsing fails, a value Date.compareTo never returns.
		int after = 2;
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		try {
			// Negative when t1 is earlier than t2, zero when equal.
			after = dateFormat.parse(t1).compareTo(dateFormat.parse(t2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return after;
	}
	
	public static int parserCurTime(String format, String t1) {
		int after = 2;
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		Date curDate = new Date(System.currentTimeMillis());
		try {
			after = dateFormat.parse(t1).compareTo(curDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return after;
	}
	
	public static String getCurTime(String format){
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		Date curDate = new Date(System.currentTimeMillis());
		return dateFormat.format(curDate);
	}
	
	public static long beforeTime(String format, String time_now,String time_future){
		long beforetime = -1;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			long now = sdf.parse(time_future).getTime();
			long temp = sdf.parse(time_now).getTime() ;
			// Integer division truncates: "HH:mm" with "10:00" and "11:30" gives 90, and a
			// 90-second gap gives 1.
			beforetime = (now - temp)/(60*1000);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beforetime;
	}
}
