/*
 * Map screen for choosing a transfer point. The user pans a Baidu map, the center point is
 * reverse-geocoded, and tapping the title bar returns the place found as a MAP-type ChangeStation.
 * The static accessors let the separate listener classes read and set the center point, station
 * name and hasStation flag held here. A location broadcast receiver is registered in onCreate and
 * unregistered in release. The latitude and longitude saved in preferences drive the my-location
 * overlay.
 */
package com.galbetra.app.bus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeStation;

import unnamed.ChangeType;
import unnamed.CoordinateUtils;
import unnamed.LocationReceiver;
import unnamed.MapViewListener;
import unnamed.PrefUtils;
import unnamed.SearchListener;
import unnamed.SwitcherFactory;
import unnamed.ToastUtils;

/**
 * 
 * <p>
 * Description:换乘地图选点
 * </p>
 */
public class Bus2ChangeMapActivity extends BaseActivity {
	public static Context getActivityContext(Bus2ChangeMapActivity instance) {
		return instance.context;
	}

	public static GeoPoint getCenterPoint(Bus2ChangeMapActivity instance) {
		return instance.centerPoint;
	}

	public static void setCenterPoint(Bus2ChangeMapActivity instance, GeoPoint point) {
		instance.centerPoint = point;
	}

	public static TextSwitcher getTextSwitcher(Bus2ChangeMapActivity instance) {
		return instance.textSwitcher;
	}

	public static void setStationName(Bus2ChangeMapActivity instance, String name) {
		instance.stationName = name;
	}

	public static String getStationName(Bus2ChangeMapActivity instance) {
		return instance.stationName;
	}

	public static void setHasStation(Bus2ChangeMapActivity instance, boolean bolean) {
		instance.hasStation = bolean;
	}

	public MapView mapView;
	protected MapController mapController;
	private MKSearch mkSearch;
	private MyLocationOverlay locationOverlay;
	LocationData locationData;
	private int resultType;

	private TextSwitcher textSwitcher;
	private GeoPoint centerPoint;
	private String stationName;

	private boolean hasStation = false;
	public final int maxHeight = 800;

	/**
	 * This receiver and the map and search listeners below are created with the object, before
	 * onCreate, so they exist when onCreate and initMap hand them out.
	 */
	protected BroadcastReceiver locationReceiver = new LocationReceiver(this);

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bus_change_map);
		// The layout is set before super.onCreate so BaseActivity's view lookups find the title
		// bar and back button.
		super.onCreate(savedInstanceState);
		registerActions(locationReceiver, "doudou_action_location");
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.choose_map);
		mapView = (MapView) findViewById(R.id.map);
		initMap();
		textSwitcher = (TextSwitcher) findViewById(R.id.textSwitcher);
		initTextSwitcher();
	}

	private void initTextSwitcher() {
		textSwitcher.setFactory(new SwitcherFactory(this, null));
		textSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
		textSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
	}

	private MKMapViewListener mapListener = new MapViewListener(this);

	public void initMap() {
		if (mapView != null) {
			setClickListeners(new int[] { R.id.location });
			// Replaces the progress bar BaseActivity found with the one on the map, so showLoading
			// and hideLoading act on it.
			progressBar = (ProgressBar) findViewById(R.id.map_progressBar);
			mapController = mapView.getController();
			mapController.enableClick(true);
			mapController.setZoom(14);
			mapController.setCenter(CoordinateUtils.getLocationPoint(context));

			locationOverlay = new MyLocationOverlay(mapView);
			loadLocation();
			locationOverlay.setData(locationData);
			locationOverlay.setMarker(getResources().getDrawable(R.drawable.ic_mylocation));
			mapView.getOverlays().add(locationOverlay);
			locationOverlay.enableCompass();
			// 刷新地图
			mapView.refresh();

			// Both the map listener and MKSearch use the map manager created in
			// MyApplication.onCreate.
			mapView.regMapViewListener(MyApplication.instance.mapManager, mapListener);

			if (mkSearch == null) {
				mkSearch = new MKSearch();
			}
			mkSearch.init(MyApplication.instance.mapManager, searchListener);

		}

	}

	private MKSearchListener searchListener = new SearchListener(this);

	@Override
	protected void initData() {
		// This is the result code later passed to setResult. The input screen sends its change
		// type here; 33 is used when the extra is missing.
		resultType = getIntent().getIntExtra("intent_change_result_type", 33);

		// Calls the move-finish handler directly once, so the starting center goes through the
		// same method as a finished pan.
		mapListener.onMapMoveFinish();
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first for every click, so the back button still finishes the screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.location:
			if (MyApplication.instance != null) {
				ToastUtils.show(context, R.string.location_in_progress);
				MyApplication.instance.startLocation();
			}
			break;
		case R.id.titlebar:
			// hasStation is set from outside through setHasStation; until then, a title bar tap
			// only shows a hint.
			if (hasStation) {
				ChangeStation mapStation = new ChangeStation(ChangeType.MAP);
				mapStation.name = stationName;
				mapStation.pos = CoordinateUtils.toPosition(centerPoint);
				returnResult(mapStation);
			} else {
				ToastUtils.show(context, R.string.please_mark);
			}
			break;
		default:
			break;
		}
	}

	private void returnResult(ChangeStation map) {
		Intent intent = new Intent(context, Bus2ChangeMapActivity.class);
		intent.putExtra("intent_station", map);
		// The result code is resultType, which the caller also used as its request code.
		setResult(resultType, intent);
		finish();
	}

	public void searchAddress(GeoPoint centerPoint) {
		if (mkSearch != null) {
			mkSearch.reverseGeocode(centerPoint);
		}
	}

	public void loadLocation() {
		if (locationData == null) {
			locationData = new LocationData();
		}
		// Coordinates are stored as strings in preferences. When they are absent, 23.73 and 114.68
		// are used; a stored non-numeric string makes parseDouble throw.
		locationData.latitude = Double.parseDouble(PrefUtils.getString(context, "location_lat",
				"23.73"));
		locationData.longitude = Double.parseDouble(PrefUtils.getString(context,
				"location_lon", "114.68"));
		locationData.accuracy = 0;
	}

	public void refreshLocation() {
		loadLocation();
		// Needs initMap to have run first, since locationOverlay and mapView are set there.
		locationOverlay.setData(locationData);
		mapView.getController().animateTo(CoordinateUtils.getLocationPoint(context));
		mapView.refresh();
	}

	@Override
	protected void release() {
		super.release();
		if (locationReceiver != null) {
			unregisterReceiver(locationReceiver);
		}
	}

}
