/*
 * Side menu of a sliding-menu activity showing the current city, the app version and an
 * unread-notice badge, and opening a screen or action for each item tapped. The current city comes
 * from the application cache under cur_city. The unread count is read from preferences on every
 * resume, keyed per city code. Every click, whatever the item, ends by toggling the host's sliding
 * menu, so the host must be a SlidingFragmentActivity.
 */
package com.galbetra.app.bus.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.activity.CityListActivity;
import com.galbetra.app.bus.activity.EstopSettingActivity;
import com.galbetra.app.bus.activity.MoreCollectionActivity;
import com.galbetra.app.bus.activity.SystemAboutActivity;
import com.galbetra.app.bus.activity.SystemNoticeActivity;
import com.galbetra.app.bus.activity.SystemRetActivity;
import com.galbetra.app.bus.activity.WebActivity;
import com.galbetra.app.bus.model.galbetra.City;

import java.io.File;

import unnamed.AppUtils;
import unnamed.FileUtils;
import unnamed.MenuReceiver;
import unnamed.MenuType;
import unnamed.PrefUtils;
import unnamed.ToastUtils;
import unnamed.UpgradeCheckTask;

/**
 * @Title: MoreMenuFragment.java
 * @Package com.galbetra.app.bus.fragment
 */
@SuppressLint("ValidFragment")
public class MoreMenuFragment extends BaseFragment {
	/**
	 * Looked up in onCreateView, which runs before onResume reads unreadBadge.
	 */
	private TextView versionView, unreadBadge, updateBadge, cityLabel, cityNameView;
	private BroadcastReceiver refreshReceiver = new MenuReceiver(this);

	public MoreMenuFragment() {
	}
	
	public static MoreMenuFragment newInstance(Context context) {
		return new MoreMenuFragment(context);
	}

	public MoreMenuFragment(Context context) {
		super(context);
	}
	
	@Override
	public void onResume() {
		// With no cached city the badge is left as it is. Otherwise the count under noread_count
		// plus the city code decides: a count of 3 shows the badge with text 3, while 0 or a
		// missing key hides it. Visibility is set only when it differs.
		City curCity = (City) MyApplication.instance.getCache("cur_city");
		if(curCity != null) {
			String key = "noread_count" + curCity.code;
			int num = PrefUtils.getInt(context, key, 0);
			if (num == 0) {
				if(unreadBadge.getVisibility() != View.GONE) {
					unreadBadge.setVisibility(View.GONE);
				}
			} else {
				if(unreadBadge.getVisibility() != View.VISIBLE) {
					unreadBadge.setVisibility(View.VISIBLE);
				}
				unreadBadge.setText("" + num);
			}
		}
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2130903099, null);
		// Each id found in the layout routes to onClick; cityLabel's id is among them, so tapping
		// the city label opens the city list.
		setClickListeners(view, 2131165447, 2131165457, 2131165449, 2131165451, 2131165452, 2131165454,
				2131165456, 2131165458, 2131165459, 2131165450, 2131165460, 2131165445);

		unreadBadge = (TextView) view.findViewById(2131165448);
		cityLabel = (TextView) view.findViewById(2131165445);
		cityNameView = (TextView) view.findViewById(2131165446);
		versionView = (TextView) view.findViewById(2131165455);
		updateBadge = (TextView) view.findViewById(2131165453);
		// Filled once here; refreshCityInfo lets other code repeat the city update later.
		updateCityInfo();
		updateVersionInfo();
		
		registerActions(refreshReceiver, "action_change_city", "vesion_is_new");
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 2131165445:
				startActivity(new Intent(context, CityListActivity.class));
				break;
			case 2131165447:
				startActivity(new Intent(context, SystemNoticeActivity.class));
				break;
			case 2131165449:
				startActivity(new Intent(context, MoreCollectionActivity.class));
				break;
			case 2131165451:
				startActivity(new Intent(context, EstopSettingActivity.class));
				break;
			case 2131165452:
				startActivity(new Intent(context, SystemRetActivity.class));
				break;
			case 2131165454:
				// Upgrade check: needs a network and mounted external storage, each failure giving
				// its own toast. An UpgradeCheckTask starts only when the named upgrade service is
				// not running.
				if (AppUtils.isNetworkAvailable(context)) {
					String state = Environment.getExternalStorageState();
					if (Environment.MEDIA_MOUNTED.equals(state)) {
						String serviceName = "com.galbetra.app.bus.service.UpgradeService";
						if (!AppUtils.isServiceRunning(context, serviceName)) {
							new UpgradeCheckTask(context, false).execute();
						}
					} else {
						ToastUtils.show(context, 2131230791);
					}
				} else {
					ToastUtils.show(context, 2131230796);
				}
				break;
			case 2131165456:
				shareApp();
				break;
			case 2131165458:
				startActivity(new Intent(context, SystemAboutActivity.class));
				break;
			case 2131165459:
				// Opens the bundled legal page in the web screen with no menu.
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("intent_title", getString(2131230785));
				intent.putExtra("intent_url", "file:///android_asset/law.html");
				intent.putExtra("intent_type", MenuType.NO_MENU);
				startActivity(intent);
				break;
		}
		// Runs after every case, including ids with no case, so each tap toggles the menu; the
		// cast throws ClassCastException if the host is any other activity type.
		SlidingMenu menu = ((SlidingFragmentActivity) getActivity()).getSlidingMenu();
		menu.toggle();
	}
	
	public static TextView getUpdateBadge(MoreMenuFragment fragment) {
		return fragment.updateBadge;
	}
	
	public static void refreshCityInfo(MoreMenuFragment fragment) {
		fragment.updateCityInfo();
	}
	
	private void updateCityInfo() {
		// Leaves the labels unchanged when no city is cached; otherwise shows the city name in
		// parentheses after the label.
		City curCity = (City) MyApplication.instance.getCache("cur_city");
		if(curCity != null) {
			cityLabel.setText(getString(2131230773)); 
			cityNameView.setText("(" + curCity.name + ")");
		}
	}
	
	/**
	 * 更新程序版本信息
	 */
	private void updateVersionInfo() {
		// getVersionName returns null on failure, so a failed lookup leaves the version view
		// unchanged.
		String versionName = getVersionName();
		if(versionName != null && versionName.length() > 0) {
			versionView.setText("(" + versionName + ")");
		}
	}
	
	/**
	 * 获取版本名称
	 */
	private String getVersionName() {
		String versionName = null;
		try {
			// The installed versionName is prefixed with a string resource; any exception is
			// printed and yields null.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = getString(2131230964) + packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 分享程序
	 */
	private void shareApp() {
		// Plain-text share intent with a text resource as body, offered through a chooser titled
		// from another resource.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		
		File cacheDir = new File(FileUtils.getCacheDirPath(context));
		intent.putExtra(Intent.EXTRA_TEXT, getString(2131230902));
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, getString(2131230804)));
	}
}
