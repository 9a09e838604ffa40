/*
 * Holds the app name and API base URL as process-wide statics with defaults.
 */
package com.galbetra.app.bus.interfaces;

import android.text.TextUtils;

public class StaticValues {

	private static String appName = "doudou";
	private static String appApi = "http://i.example:20001/api/";
	
	public static void setAppName(String name){
		// Null or empty input is ignored, so a stored value can be replaced but never cleared.
		if(!TextUtils.isEmpty(name))
			StaticValues.appName = name;
	}
	
	public static void setAppApi(String api){
		if(!TextUtils.isEmpty(api))
			StaticValues.appApi = api;
	}

	public static String getAppName(){
		return StaticValues.appName;
	}
	
	public static String getAppApi(){
		return StaticValues.appApi;
	}
}
