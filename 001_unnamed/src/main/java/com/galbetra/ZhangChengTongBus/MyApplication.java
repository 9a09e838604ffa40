/*
 * Acts as the process-wide application object and as a shared key-value store for the rest of the
 * app. A HashMap reached through the static instance holds session values in memory; most getters
 * fall back to SharedPreferences through SharedPreUtil when the in-memory entry is empty, and most
 * setters write to both. onCreate must run before the static accessors are used, since they read
 * through instance. A location fix flows from startLocation through the LocationClient into
 * LocationReceiver, which stops the client, persists the fix with saveLocation and broadcasts an
 * intent; getLocationPoint, getLatitude and isSameCity then read what saveLocation stored.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.crash.CrashHandler;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.StaticValues;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends MultiDexApplication implements IValueNames {
    /**
     * In-memory store behind putData and getData; it is lost when the process ends, so values that
     * must survive a restart are also written to SharedPreferences by the individual setters.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    public static Application getApp() {
        return instance;
    }


    /**
     * Assigned in onCreate; every static getter and setter below dereferences it.
     */
    public static MyApplication instance;

    /**
     * True only on the first launch after the preference flag is created, because onCreate reads
     * the flag and then immediately writes false.
     */
    public static boolean isFirst = true;


    /**
     * Looks up the value in three tiers: the memory map, then the saved preference, then a fresh
     * device id from SystemUtils.getImei. That device id is then saved to preferences, so later
     * launches reuse it.
     */
    public static String getMac() {
        String shaMacAddr = (String) instance.getData("sha_mac_addr");
        if (TextUtils.isEmpty(shaMacAddr)) {
            shaMacAddr = SharedPreUtil.getStringValue(instance, "sha_mac_addr", "");
            if (TextUtils.isEmpty(shaMacAddr)) {
                shaMacAddr = SystemUtils.getImei(instance);
                SharedPreUtil.putStringValue(instance, "sha_mac_addr", shaMacAddr);
            }
            instance.putData("sha_mac", shaMacAddr);
        }
        return shaMacAddr;
    }

    @Override
    public void onCreate() {
        MobclickAgent.setCatchUncaughtExceptions(true);
        Log.i("MyApplication", "onCreate: " + System.currentTimeMillis());
        //初始化消息提示音频
        SoundUtils.init(this);


        // The default true applies only while the key is absent; writing false right after means
        // every later launch reads false.
        isFirst = SharedPreUtil.getBooleanValue(this, "app_is_first", true);
        if (isFirst) {
            SharedPreUtil.putBooleanValue(this, "app_is_first", false);
        }
        DebugUtil.isDebug = false;
        super.onCreate();

        // From here on, the static accessors and the methods that use context can run; the
        // preference reads above use this directly.
        context = this;
        instance = this;
        CrashHandler.getInstance().init(this);

        // The map SDK is initialised with the application context so map views created later in
        // any activity can use it.
        SDKInitializer.initialize(getApplicationContext());
        StaticValues.setAppName("doudou");
        //友盟分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before any class in them is loaded, which is why it
        // sits in attachBaseContext, ahead of onCreate.
        MultiDex.install(this);
    }


    /**
     * Returns the memory value if present, otherwise the saved preference, or an empty string if
     * neither is set. The preference hit is not copied back into the map, so each call repeats the
     * read until setCurrentCity runs.
     */
    public static String getCurrentCity() {
        String currentCity = (String) instance.getData("currentCity");

        if (TextUtils.isEmpty(currentCity)) {
            currentCity = SharedPreUtil.getStringValue(instance, "currentCity", "");
        }

        return currentCity;
    }

    /**
     * Writes to memory and to preferences, so the value is available both for the rest of this
     * session and after a restart.
     */
    public static void setCurrentCity(String currentCity) {
        instance.putData("currentCity", currentCity);
        SharedPreUtil.putStringValue(instance, "currentCity", currentCity);

    }

    /**
     * Same two-tier lookup as getCurrentCity, kept under a separate key so the chosen city and the
     * current city can differ.
     */
    public static String getSelectCity() {
        String selectCity = (String) instance.getData("selectCity");

        if (TextUtils.isEmpty(selectCity)) {
            selectCity = SharedPreUtil.getStringValue(instance, "selectCity", "");
        }

        return selectCity;
    }

    public static void setSelectCity(String selectCity) {
        instance.putData("selectCity", selectCity);
        SharedPreUtil.putStringValue(instance, "selectCity", selectCity);

    }


    /**
     * Reads the user id from memory, then from preferences; an empty result is what isLogin and
     * logOut treat as logged out.
     */
    public static String getUserId_2() {
        String userId = (String) instance.getData("userId");

        if (TextUtils.isEmpty(userId)) {
            userId = SharedPreUtil.getStringValue(instance, "userId", "");
        }

        return userId;
    }

    @Deprecated
    public static UserInfoRevRepo.UserAccountBean getAppAccount() {
        return getUserAccount();
    }

    /**
     * Kept only in the memory map; nothing here persists it, so it is null after a process restart
     * until setUserAccount is called again.
     */
    public static UserInfoRevRepo.UserAccountBean getUserAccount() {
        UserInfoRevRepo.UserAccountBean result = (UserInfoRevRepo.UserAccountBean) instance.getData("user_account");
        return result;
    }

    /**
     * Passing null clears the account, which logOut relies on.
     */
    public static void setUserAccount(UserInfoRevRepo.UserAccountBean app_account) {
        //新账号没有头像时沿用原来的头像

        UserInfoRevRepo.UserAccountBean userAccount = getUserAccount();
        // When both the old and the new account exist and the new one has no bitmap, the old
        // bitmap is carried over, so refreshing account data does not drop a loaded avatar.
        if (userAccount != null && app_account != null) {

            if (app_account.getBitmap() == null) {
                app_account.setBitmap(userAccount.getBitmap());
            }
        }

        instance.putData("user_account", app_account);
    }

    /**
     * Same memory-then-preferences lookup as the other string getters, returning an empty string
     * when nothing is stored.
     */
    @Deprecated
    public static String getPhone() {
        String phone = (String) instance.getData("phone");

        if (TextUtils.isEmpty(phone)) {
            phone = SharedPreUtil.getStringValue(instance, "phone", "");
        }

        return phone;
    }

    @Deprecated
    public static void putPhone(String phone) {
        instance.putData("phone", phone);
        SharedPreUtil.putStringValue(instance, "phone", phone);
    }

    @Deprecated
    public static String getLoginId() {
        String loginId = (String) instance.getData("loginId");

        if (TextUtils.isEmpty(loginId)) {
            loginId = SharedPreUtil.getStringValue(instance, "loginId", "");
        }

        return loginId;
    }

    @Deprecated
    public static void putLoginId(String loginId) {
        instance.putData("loginId", loginId);
        SharedPreUtil.putStringValue(instance, "loginId", loginId);
    }

    /**
     * Persisted as well as cached, so getUserId_2 still finds it after a restart.
     */
    public static void setUserId(String userID) {
        instance.putData("userId", userID);
        SharedPreUtil.putStringValue(instance, "userId", userID);
    }


    /**
     * 退出登录
     */
    public synchronized static void logOut() {
        // Clears the id in both stores and drops the cached account; isLogin is then false until a
        // new id and account are set. It shares the class lock with isLogin.
        instance.putData("userId", "");
        SharedPreUtil.putStringValue(instance, "userId", "");
        setUserAccount(null);

    }

    /**
     * Login needs both a non-empty user id and an account object in memory. Because the id is
     * persisted but the account is not, a restarted process with a saved id still reports false
     * until setUserAccount runs.
     */
    public synchronized static boolean isLogin() {
        boolean login = false;
        if (TextUtils.isEmpty(MyApplication.getUserId_2())) {
            Log.i("MyApplication", "isLogin: user is empty");
        } else if (getUserAccount() == null) {
            Log.i("MyApplication", "isLogin: UserAccountBean is null");
        } else {
            login = true;
        }
        return login;
    }


    /**
     * Held only in memory, so it is null after a process restart until setToken is called again.
     */
    public static String getToken() {
        return (String) instance.getData("token ");
    }

    public static void setToken(String token) {
        instance.putData("token ", token);
    }


    /**
     * Three-tier lookup as in getMac; the static imeiCache is overwritten on every call, including
     * with null before the fallbacks run.
     */
    public static String getImei() {
        imeiCache = (String) instance.getData("imei");

        if (TextUtils.isEmpty(imeiCache)) {
            imeiCache = SharedPreUtil.getStringValue(instance, "imei", "");
            if (TextUtils.isEmpty(imeiCache)) {
                imeiCache = SystemUtils.getImei(instance);
                SharedPreUtil.putStringValue(instance, "imei", imeiCache);
            }
            instance.putData("imei", imeiCache);
        }

        return imeiCache;
    }

    /**
     * 初始化定位
     */

    LocationClient locationClient;

    /**
     * Builds the client lazily from startLocation; the listener is registered once per client, so
     * calling this twice would create a second client with its own listener.
     */
    private void initLocationClient() {

        // 声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        option.setAddrType("all");// 返回的定位结果包含地址信息
        // Periodic requests every 5000 ms are configured, but LocationReceiver stops the client on
        // the first callback, so each start yields one fix.
        option.setScanSpan(5000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        locationClient.setLocOption(option);

        // 为LocationClient类实现监听
        locationClient.registerLocationListener(new LocationReceiver());
    }

    /**
     * Handles each fix: it stops the client first, saves the location, logs a summary, then
     * broadcasts an intent with action doudou_action_location.
     */
    class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            stopLocation();
            if (location != null) {

                saveLocation(location);

                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    sb.append("\naddr : ");
                    sb.append(location.getAddrStr());
                }
                // Sent after saveLocation, so receivers of this broadcast can read the freshly
                // saved coordinates and city from preferences.
                MyApplication.this.sendBroadcast(new Intent("doudou_action_location"));
                DebugUtil.printDebugInfo(sb.toString());
            }
        }
    }


    /**
     * 保存定位信息
     */
    private String city;
    /**
     * Together with city, these fields hold the raw SDK values from the last fix, before the
     * fallback below, and are what isSameCity compares.
     */
    private String district;

    /**
     * Persists a fix to the memory map and to preferences. If either coordinate equals
     * Double.MIN_VALUE, which the code treats as no fix, fixed fallback coordinates, city,
     * district and address replace it. The fallback only changes the local variables, not the city
     * and district fields.
     */
    public void saveLocation(BDLocation location) {
        if (location != null) {
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            String city = location.getCity();
            String district = location.getDistrict();
            this.city = city;
            this.district = district;
            String addr = location.getAddrStr();    //获取详细地址信息
            Address address = location.getAddress();

            // With no address object, or an empty street, a fixed default street is saved instead,
            // so the street key is written on every fix.
            if (address != null) {
                String street = address.street;
                if (TextUtils.isEmpty(street)) {
                    com.galbetra.ZhangChengTongBus.untils.SharedPreUtil.putStringValue(instance, "street", "软件园");
                } else {
                    com.galbetra.ZhangChengTongBus.untils.SharedPreUtil.putStringValue(instance, "street", street);
                }
            } else {
                com.galbetra.ZhangChengTongBus.untils.SharedPreUtil.putStringValue(context, "street", "软件园");

            }
            if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
                DebugUtils.printDebugInfo("经纬度错误", "lat:" + latitude + "lon:" + longitude);
                latitude = Double.parseDouble("24.486");
                longitude = Double.parseDouble("118.14");

                city = "厦门";
                district = "思明区";
                addr = "福建省厦门市思明区龙山桥";
            }

            // The memory map stores the coordinates as Double values, while preferences store them
            // as strings that later readers parse with Double.parseDouble.
            putData("location_lat", latitude);
            putData("location_lon", longitude);
            SharedPreUtil.putStringValue(context, "location_lat", Double.toString(latitude));
            SharedPreUtil.putStringValue(context, "location_lon", Double.toString(longitude));
            // The _sb keys receive the same values as location_lat and location_lon; getLatitude
            // and getLongitude read these keys.
            SharedPreUtil.putStringValue(context, "location_lat_sb", Double.toString(latitude));
            SharedPreUtil.putStringValue(context, "location_lon_sb", Double.toString(longitude));
            // The city and district have "市" removed before saving, so stored names never carry
            // that suffix. A fix without a city or district keeps the previously saved value.
            if (city != null)
                SharedPreUtil.putStringValue(context, "location_city", city.replace("市", ""));//全局city无“市”；
            if (district != null)
                SharedPreUtil.putStringValue(context, "cur_district_name", district.replace("市", ""));//全局city无“市”；
            SharedPreUtil.putStringValue(context, "location_city_addr", addr);
            SharedPreUtil.putStringValue(context, "location_radius", Float.toString(location.getRadius()));
            // Unlike the preference copies above, the in-memory city and district keep any 市
            // suffix.
            putData("cur_city_name", city);
            putData("cur_district_name", district);
            DebugUtils.printDebugInfo("myapplication初次定位", "Lat:" + Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")) + " Lon:" + Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
            DebugUtils.printDebugInfo("定位城市", city + "");
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Creates the client on first use, starts it only when it is not already running, then
        // requests a fix; this is the entry point that must precede stopLocation and
        // againLocation.
        if (locationClient == null) {
            initLocationClient();
        }
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        againLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Requires locationClient to exist, so startLocation must have been called at least once.
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * 停止定位后，再次定位
     */
    public void againLocation() {
        // Asks the client for one fix; LocationReceiver then stops it again, so each call produces
        // one saved location.
        locationClient.requestLocation();
    }


    /**
     * Requires a saved fix: with no stored value the default is an empty string, and
     * Double.parseDouble throws NumberFormatException for it.
     */
    public LatLng getLocationPoint() {
        double lat = Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", ""));
        double lng = Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", ""));
        LatLng latLng = new LatLng(lat, lng);
        Log.e("MyApplication", "getLocationPoint: 定位");
        return latLng;
    }

    /**
     * Reads the _sb copy written by saveLocation; with no saved fix, parsing the empty default
     * throws NumberFormatException.
     */
    public static double getLatitude(Context ctx) {
        double lat = Double.parseDouble(SharedPreUtil.getStringValue(ctx, "location_lat_sb", ""));
        return lat;
    }

    public static double getLongitude(Context ctx) {
        double lng = Double.parseDouble(SharedPreUtil.getStringValue(ctx, "location_lon_sb", ""));
        return lng;
    }


    /**
     * Keys are shared across the whole app, so storing under an existing key replaces the value
     * other callers read.
     */
    public void putData(String key, Object value) {
        dataMap.put(key, value);
    }

    public Object getData(String key) {
        return dataMap.get(key);
    }

    /**
     * Uses the second element of discernible only when the cached City has exactly two entries;
     * for example discernible of length 2 returns element 1, while a null City or a length-3 array
     * returns the default name.
     */
    public String getCityName() {//获取城市名
        Object city = getData("cur_city");
        String cityName = "厦门";
        if (city != null && ((City) city).discernible != null && ((City) city).discernible.length == 2)
            cityName = ((City) city).discernible[1];
        return cityName;
    }

    protected Context context;
    private static String imeiCache;


    /**
     * 获取当前城市是否下载完成标志
     */
    public boolean isFinish() {
        // The completion flag is stored per city under "isdownloadfinished" plus the saved city
        // code; with no code saved the key becomes isdownloadfinishedxiamen.
        String saveCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
        return SharedPreUtil.getBooleanValue(context, "isdownloadfinished" + saveCode, false);
    }


    /**
     * Reads a separate first-run key from the static isFirst field; this class never writes it, so
     * it stays true unless another class does.
     */
    public boolean isFirst() {
        return SharedPreUtil.getBooleanValue(context, "isFirstRun4_0_0", true);

    }


    /**
     * Holds walking segments by key; getWalks returns the live map, so callers see and can change
     * the stored entries directly.
     */
    private HashMap<String, Object> walkMap = new HashMap<>();

    public void saveWalks(String key, Object busWalk) {
        walkMap.put(key, busWalk);
    }

    public HashMap<String, Object> getWalks() {
        return walkMap;
    }

    public void clearWalks() {
        walkMap.clear();
    }


    /**
     * Loads a line and its stations from the static database off the main thread, stores the
     * result under key_static_station in the memory map, and reports the station count through the
     * callback.
     */
    public class GetLineStationAsyncTask extends BaseAsyncTask {
        long lineId;
        StaticDBCallback callback;
        /**
         * Stays 0 when the city data is not fully downloaded, when the line has no stations or
         * when loading fails, and that value is what onComplete reports.
         */
        int stationCount = 0;


        public GetLineStationAsyncTask(Context t, long lineId, StaticDBCallback callback) {
            super(t);
            this.callback = callback;
            this.lineId = lineId;
        }

        /**
         * The callback's onStart fires before the background work begins.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callback.onStart();
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // The database is only queried once isFinish confirms the current city's download
                // completed; otherwise nothing is stored and the count stays 0.
                if (isFinish()) {

                    List<Station> forwardStations = new ArrayList<>();
                    StaticLinesManager dbManager = new StaticLinesManager(context);
                    forwardStations = dbManager.selectLineStation(lineId);
                    if (forwardStations != null) {
                        BusEStop stop = new BusEStop();//正向线路
                        stop.line_home = new LineDetail();
                        stop.line_home.line = dbManager.selectLine(lineId);
                        stop.line_home.sta = forwardStations;

                        // An opposite id of 0 means the line has no reverse direction, so
                        // opposite_dire is only set when a reverse line exists.
                        if (stop.line_home.line.opposite != 0) {//此线路“有反向”才赋值为自己，代表有方向
                            Reverse reverselId = new Reverse();
                            reverselId.lid = stop.line_home.line.opposite;
                            stop.opposite_dire = reverselId;
                        }
                        // Readers take the line from the memory map after onComplete rather than
                        // from the callback, which carries only the count.
                        putData("key_static_station", stop);
                    }

                    // The count is taken from the forward stations only, for example 24 stations
                    // give onComplete(24).
                    if (forwardStations != null) {
                        stationCount = forwardStations.size();
                    }
                    if (dbManager != null) {
                        dbManager.closeHelper();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError();
            }
            return null;
        }

        public LatLng getMyLocation() {
            double lat = Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", ""));
            double lng = Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", ""));
            return new LatLng(lat, lng);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs after doInBackground even when it caught an exception and called onError, so a
            // failing load reports both onError and onComplete.
            callback.onComplete(stationCount);
        }
    }

    /**
     * Each call creates and runs a new task, since one task instance can execute only once.
     */
    public void getLineStation(long lineId, StaticDBCallback callback) {
        new MyApplication.GetLineStationAsyncTask(context, lineId, callback).execute();
    }


    /**
     * Holds a single ChildHolder set by the caller; setting a new one replaces the previous
     * reference.
     */
    private ChildHolder childHolder;

    public void setChildHolder(ChildHolder childHolder) {
        this.childHolder = childHolder;
    }


    /**
     * 获取ChildHolder的方法
     */

    public ChildHolder getChildHolder() {
        return childHolder;
    }

    /**
     * 判定上次定位点城市与本次定位点城市是否一致
     */
    public boolean isSameCity() {
        // Compares the city and district from the last fix with the cached City. Example: city 厦门市
        // and district 思明区 against a cached name 厦门 give cityName 厦门, which the name contains, so
        // the result is true when no save_code is stored or when the City code equals it.
        try {
            boolean isSame = false;
            // Before any fix has set both fields, the answer is false.
            if (TextUtils.isEmpty(district) || TextUtils.isEmpty(city)) {
                isSame = false;
            } else {
                Object object = instance.getData("cur_city");
                if (object == null) {
                    isSame = false;
                } else {
                    String objectName = ((City) object).name;
                    if (TextUtils.isEmpty(objectName)) {
                        isSame = false;
                    } else {
                        String cityName = city.replace("市", "");
                        String districtName = district.replace("市", "");
                        // This cached name is swapped for another before matching, so a fix
                        // reporting the replacement district or city can match it.
                        if (objectName.equals("武夷新区")) {
                            objectName = "建阳";
                        }
                        String saveCode = SharedPreUtil.getStringValue(context, "save_code", "");
                        // A district match in either direction is enough; a city-only match also
                        // needs the saved code to be empty or equal to the City's code.
                        isSame = objectName.contains(districtName) || districtName.contains(objectName)
                                || (objectName.contains(cityName) && TextUtils.isEmpty(saveCode))
                                || (objectName.contains(cityName) && ((City) object).code.equals(saveCode));
                    }
                }
            }
            return isSame;
        } catch (Exception e) {
            // Any runtime failure here, such as a cached value that is not a City or a null code,
            // yields false instead of propagating.
            return false;
        }

    }
}
