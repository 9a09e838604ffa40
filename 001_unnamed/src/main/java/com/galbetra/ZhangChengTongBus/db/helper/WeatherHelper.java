/*
 * Opens the "all_cities" database through one shared instance. onCreate and onUpgrade are empty,
 * so this helper creates no tables itself and a version change leaves the existing content
 * untouched.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class WeatherHelper extends SQLiteOpenHelper implements IValueNames{

	public static final int VERSION = 15;

	private static final String DB_NAME = "all_cities";

	public WeatherHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}


	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static WeatherHelper helper = null;

	/**
	 * Uses the application context, so the shared helper does not keep an Activity alive.
	 */
	public static synchronized WeatherHelper getHelper(Context context) {
		context = context.getApplicationContext();
		if(helper==null){
			helper = new WeatherHelper(context);
		}
		return helper;
	}


}
