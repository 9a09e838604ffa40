/*
 * Shows current conditions and a short forecast for the selected city. onCreateView inflates the
 * layout, binds each text and image view to a field and hands the fragment to a WeatherLoadTask,
 * while the static getters expose those views to outside classes. The receiver starts another
 * WeatherLoadTask each time a city-change broadcast arrives, so the same views are filled again.
 */
package com.galbetra.app.bus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.app.bus.R;

import unnamed.WeatherLoadTask;

public class WeatherFragment extends BaseFragment {
	/**
	 * Current-weather fields and per-day forecast fields; all are bound in onCreateView, and
	 * before that their getters return null.
	 */
	private TextView currentTemp, currentWeather, currentUpdate, currentDesc,
			currentRange, currentWind, dayWeather, dayTemp, day2Weather,
			day2Temp, day3Weather, day3Temp, day4Weather, day4Temp;
	/**
	 * Reloads the weather when the city changes.
	 */
	private BroadcastReceiver weatherReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast starts a fresh task; an earlier task that is still running is not
			// cancelled here.
			new WeatherLoadTask(WeatherFragment.this).execute();
		}
	};
	/**
	 * Icons cover the current weather, day, night, and the second and third days; the fourth day
	 * has text views but no icon view.
	 */
	private ImageView currentIconView, dayIconView, nightIconView,
			day2IconView, day3IconView;
	
	/**
	 * Kept so getRootView can hand the whole inflated layout to outside classes.
	 */
	private View rootView;

	// 供外部回调类访问的静态方法
	public static ImageView getDayIconView(WeatherFragment fragment) {
		return fragment.dayIconView;
	}

	public static ImageView getNightIconView(WeatherFragment fragment) {
		return fragment.nightIconView;
	}

	public static ImageView getDay2IconView(WeatherFragment fragment) {
		return fragment.day2IconView;
	}

	public static ImageView getDay3IconView(WeatherFragment fragment) {
		return fragment.day3IconView;
	}

	public static ImageView getCurrentIconView(WeatherFragment fragment) {
		return fragment.currentIconView;
	}

	public static TextView getCurrentTemp(WeatherFragment fragment) {
		return fragment.currentTemp;
	}

	public static TextView getCurrentWeather(WeatherFragment fragment) {
		return fragment.currentWeather;
	}

	public static TextView getCurrentWind(WeatherFragment fragment) {
		return fragment.currentWind;
	}

	public static TextView getCurrentDesc(WeatherFragment fragment) {
		return fragment.currentDesc;
	}

	public static TextView getCurrentRange(WeatherFragment fragment) {
		return fragment.currentRange;
	}

	public static TextView getCurrentUpdate(WeatherFragment fragment) {
		return fragment.currentUpdate;
	}

	public static TextView getDayWeather(WeatherFragment fragment) {
		return fragment.dayWeather;
	}

	public static TextView getDay2Weather(WeatherFragment fragment) {
		return fragment.day2Weather;
	}

	public static TextView getDay3Weather(WeatherFragment fragment) {
		return fragment.day3Weather;
	}

	public static TextView getDay4Weather(WeatherFragment fragment) {
		return fragment.day4Weather;
	}

	public static TextView getDayTemp(WeatherFragment fragment) {
		return fragment.dayTemp;
	}

	public static TextView getDay2Temp(WeatherFragment fragment) {
		return fragment.day2Temp;
	}

	public static TextView getDay3Temp(WeatherFragment fragment) {
		return fragment.day3Temp;
	}

	public static TextView getDay4Temp(WeatherFragment fragment) {
		return fragment.day4Temp;
	}

	public static View getRootView(WeatherFragment fragment) {
		return fragment.rootView;
	}

	/**
	 * Every findViewById call comes before the first WeatherLoadTask starts, so the task is handed
	 * a fragment whose view fields are already set; the receiver is registered last, after that
	 * first load has started.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.weather, null);
		// 天气信息
		currentIconView = (ImageView) rootView.findViewById(R.id.current_image);
		currentTemp = (TextView) rootView.findViewById(R.id.current_temp);
		currentWeather = (TextView) rootView.findViewById(R.id.current_weather);
		currentWind = (TextView) rootView.findViewById(R.id.current_wind);
		currentDesc = (TextView) rootView.findViewById(R.id.current_desc);
		currentRange = (TextView) rootView.findViewById(R.id.current_tmp_range);
		currentUpdate = (TextView) rootView.findViewById(R.id.current_update);

		dayIconView = (ImageView) rootView.findViewById(R.id.day_image);
		nightIconView = (ImageView) rootView.findViewById(R.id.night_image);
		day2IconView = (ImageView) rootView.findViewById(R.id.day2_image);
		day3IconView = (ImageView) rootView.findViewById(R.id.day3_image);
		dayWeather = (TextView) rootView.findViewById(R.id.day_weather);
		day2Weather = (TextView) rootView.findViewById(R.id.day2_weather);
		day3Weather = (TextView) rootView.findViewById(R.id.day3_weather);
		day4Weather = (TextView) rootView.findViewById(R.id.day4_weather);
		dayTemp = (TextView) rootView.findViewById(R.id.day_temp);
		day2Temp = (TextView) rootView.findViewById(R.id.day2_temp);
		day3Temp = (TextView) rootView.findViewById(R.id.day3_temp);
		day4Temp = (TextView) rootView.findViewById(R.id.day4_temp);
		
		new WeatherLoadTask(this).execute();
		
		// 注册相关广播事件
		registerActions(weatherReceiver,
				"action_change_city");
		return rootView;
	}
	
	/**
	 * No view in this layout sets this fragment as its click listener, so the override does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
	}
}
