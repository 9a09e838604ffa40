/*
 * Application object shared by the whole process. onCreate sets up the Baidu map manager, the
 * image loader and the MobiSage manager, and stores itself in the static instance so other classes
 * can reach these services. Location starts on demand. A string-keyed in-memory cache holds shared
 * objects. The current city is saved in preferences as a code, with xiamen as the default;
 * getCache rebuilds that City with its bus lines from the database on a miss, and getCityName and
 * isLocationMatch read it through the cache.
 */
package com.galbetra.app.bus;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.mobisage.android.MobiSageManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galbetra.androidapi.GalbetraBaseApplication;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.HashMap;

import unnamed.ActivityCallback;
import unnamed.AppConfig;
import unnamed.BaiduLocationListener;
import unnamed.BusLineDao;
import unnamed.CityDao;
import unnamed.CityDataTask;
import unnamed.DataCallback;
import unnamed.MapInitListener;
import unnamed.PrefUtils;
import unnamed.ToastUtils;

public class MyApplication extends GalbetraBaseApplication implements ActivityCallback {
	public Context context;

	public BMapManager mapManager;

	/** 百度地图的定位服务 */
	public LocationClient locationClient;

	public static MyApplication instance;

	public String locationDistrict, locationCity;

	private HashMap<String, Object> cache = new HashMap<String, Object>();

	public boolean ready = false;

	/**
	 * 清理缓存
	 */
	public void clearCache() {
		cache.clear();
	}

	@Override
	public void onCreate() {
		AppConfig.debug = false;
		super.onCreate();
		context = this;
		instance = this;
		MobiSageManager.getInstance().initMobiSageManager(this, "YOUR_MOBISAGE_PUBLISHER_ID");
		initMapManager(context);
		initImageCache();
	}

	/**
	 * Creates and configures the location client on the first call only; later calls reuse it and
	 * just start it again.
	 */
	public void startLocation() {
		if (locationClient == null) {
			initLocationClient(context);
		}
		locationClient.start();
	}

	public void initMapManager(Context context) {
		if (mapManager == null) {
			mapManager = new BMapManager(context);
		}

		// init runs on every call, even when the manager already exists; a false return only shows
		// a toast and leaves mapManager set.
		if (!mapManager.init(new MapInitListener(this, null))) {
			ToastUtils.show(context, R.string.baidu_map_init_failed);
		}
	}

	private void initLocationClient(Context context) {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new BaiduLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setPriority(1);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.disableCache(false);// 启用缓存定位
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setPoiNumber(0);
		locationClient.setLocOption(option);
	}

	/**
	 * 初始化图片缓存
	 */
	private void initImageCache() {
		// Images are kept in memory and load after a 10 ms delay; the disk cache is capped at 50 *
		// 1024 * 1024 = 52,428,800 bytes and 100 files, with 5 loader threads.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(2130837620).delayBeforeLoading(10)
				.cacheInMemory(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options)
				.threadPoolSize(5).diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100).build();
		ImageLoader.getInstance().init(config);
	}

	public void loadCityData(final long time, final DataCallback callback) {
		new CityDataTask(this, context, time, callback).start();
	}

	/**
	 * <p>
	 * 根据key值 获取缓存的Object
	 * </p>
	 * 
	 * @param key
	 * @return
	 *         <ul>
	 *         <li>null : 未找到</li>
	 *         </ul>
	 */
	public Object getCache(String key) {
		// Only the current-city key falls back to the database. On a miss it reads the saved city
		// code, loads that City and its bus lines, caches the result and returns it. If the city
		// is missing or has an empty code, null is returned and nothing is cached, so the lookup
		// runs again next time.
		if ("cur_city".equals(key)) {
			Object o = (City) cache.get(key);
			if (o == null) {
				CityDao cityDao = new CityDao(context);
				BusLineDao busLineDao = new BusLineDao(context);
				String code = PrefUtils.getString(context, "current_cityCode", "xiamen");

				City city = cityDao.getCity(code);
				if (city != null && !TextUtils.isEmpty(city.code)) {
					city.bus = busLineDao.getBusLines(code);
					putCache("cur_city", city);
					return city;
				}
			}
			return o;
		} else {
			if (cache.containsKey(key)) {
				return cache.get(key);
			}
			return null;
		}
	}

	/**
	 * 把Object保存到缓存中
	 * 
	 * @param key
	 *            键值
	 * @param item
	 *            对象
	 */
	public void putCache(String key, Object item) {
		// Null or empty keys are ignored; a null item is stored as given.
		if (!TextUtils.isEmpty(key)) {
			cache.put(key, item);
		}
	}

	/**
	 * 公交线路数据是否下载完成
	 * 
	 */
	public boolean isDownloadFinished() {
		String cityCode = PrefUtils.getString(context, "current_cityCode", "xiamen");
		// The flag is kept per city, so city code xiamen reads the key isdownloadfinishedxiamen.
		return PrefUtils.getBoolean(context, "isdownloadfinished" + cityCode, false);
	}

	/**
	 * 获取城市中文名称
	 * 
	 */
	public String getCityName() {

		City city = (City) getCache("cur_city");
		// The Chinese name is the second element of discernible and is used only when the array
		// has exactly two entries; otherwise the fixed default is returned.
		if (city != null && city.discernible != null && city.discernible.length == 2) {
			return city.discernible[1];
		}
		return "厦门";
	}

	/**
	 * 判断当前定位与已选城市是否匹配
	 * 
	 */
	public boolean isLocationMatch() {
		try {
			if (TextUtils.isEmpty(locationDistrict) || TextUtils.isEmpty(locationCity)) {
				return true;
			}
			City city = (City) instance.getCache("cur_city");
			if (city == null) {
				return true;
			}
			String name = city.name;
			if (TextUtils.isEmpty(name)) {
				return true;
			}

			// Drops the last character of the district and every 市 from the city, so 思明区 and 厦门市
			// become 思明 and 厦门; the check passes if the city name contains either.
			String cityStr = locationCity.replace("市", "");
			return name.contains(locationDistrict.substring(0, locationDistrict.length() - 1))
					|| name.contains(cityStr);

		} catch (Exception e) {
			// Any exception during the check counts as a match.
			return true;
		}
	}

}
