/*
 * Activity that, in its data phase, runs TestStationBenchmarkLoader on an IO thread and hands its
 * output to TestLogSubscriber on the main thread. It also owns a single process-wide Baidu
 * LocationClient, built lazily by createLocationClient and reached through the static accessors. A
 * static location timestamp is shared the same way. getBDlocation wraps location updates from
 * LocationStarter in an Observable for other callers.
 */
package com.galbetra.ZhangChengTongBus.AATest;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.TestLogSubscriber;
import unnamed.TestStationBenchmarkLoader;
import unnamed.LocationStarter;
import unnamed.LocationReceiver;

@BindLayout(R.layout.f_inquery_fg_test)
public class TestAty extends BaseAty {
	@Bind(R.id.tab_inquery)
	TabLayout mTabInquery;
	@Bind(R.id.vp_inquery)
	ViewPager mVpInquery;
	private static final String logTag = TestAty.class.getSimpleName();
	/**
	 * Shared by every instance and null until obtainLocationClient has run; onViewReady returns it
	 * as is, so callers before that get null.
	 */
	private static LocationClient locationClient;
	/**
	 * Static, so a value set through setLocationTime is what getNavBgColor returns from any
	 * instance.
	 */
	private static long locationTime = 0;
	private long lastTime = 0;

	/**
	 * Assigns and returns the new value in one expression.
	 */
	public static long setLocationTime(long locationTime) {
		return TestAty.locationTime = locationTime;
	}

	public static LocationClient obtainLocationClient(Context context) {
		return createLocationClient(context);
	}

	public static String bindTitleViews() {
		return logTag;
	}

	public static LocationClient onViewReady() {
		return locationClient;
	}

	public static long getNavBgColor() {
		return locationTime;
	}

	@Override
	protected void initData() {
		super.initData();
		Log.i(logTag, "initData: ");
		// subscribeOn moves the loader's work to the IO pool, and observeOn delivers its results
		// to TestLogSubscriber on the main thread.
		Observable.create(new TestStationBenchmarkLoader(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TestLogSubscriber(this));
	}


	public static void startAty(Context context) {
		Intent intent = new Intent(context, TestAty.class);
		context.startActivity(intent);
	}

	public static void startAty(Context context, int iLocationCity) {
		Intent intent = new Intent(context, TestAty.class);

		Log.i(logTag, "startAty: test");
	}

	public static Observable<BDLocation> getBDlocation(Context context) {
		// The location source is subscribed on the main thread and its emissions are handed to the
		// IO scheduler, so subscribers receive fixes off the main thread.
		return Observable.create(new LocationStarter(context))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(Schedulers.io());
	}

	private static LocationClient createLocationClient(Context context) {
		// The null check means the options and the LocationReceiver listener are set up once;
		// later calls reuse that client unchanged.
		if (locationClient == null) {
			// Built from MyApplication.getApp(), not from the context argument, so the static
			// field does not hold the caller's context.
			locationClient = new LocationClient(MyApplication.getApp());
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			// Asks for a new fix every 1000 ms while the client runs.
			option.setScanSpan(1000);
			option.setIsNeedAddress(true);
			option.setOpenGps(true);
			option.setLocationNotify(true);
			option.setIsNeedLocationDescribe(true);
			option.setIsNeedLocationPoiList(true);
			option.setIgnoreKillProcess(false);
			option.SetIgnoreCacheException(false);
			option.setEnableSimulateGps(false);
			locationClient.setLocOption(option);
			locationClient.registerLocationListener(new LocationReceiver());
		}

		return locationClient;
	}

}
