/*
 * Runs the splash screen. On launch it saves device details, registers a network receiver and,
 * when the network is up, does one of two things: for a returning user it restores the saved city,
 * schedules MainActivity after 3 seconds and refreshes start-up data with IsNotFisrtStart; on a
 * first run it requests that data through RxNewAppStart. Without a network a returning user still
 * gets the saved city, and every user gets an error toast. The refresh stores city lists, start
 * images, ad settings, static line data and notices, which later launches and loadBackgroundAd
 * read. The shared jumpDone flag lets a tap on the skip or ad view override the delayed jumps, and
 * the static accessors give helper classes the handler, countdown and flags.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.asyncTask.NewAppStartNetWork;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.PoiTypeManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.model.RxNewAppStart;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.androidapi.util.TimeUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenStart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import unnamed.NetOkReceiver;
import unnamed.StartAdShowRunnable;
import unnamed.StartAdImageRunnable;
import unnamed.SkipCountdownRunnable;
import unnamed.StartRequestSubscriber;
import unnamed.StartActivityRunnable;
import unnamed.StartLoadTaskRunnable;

public class LogoNewActivity extends BaseActivity implements DialogCommDoneCallback {
    private ImageView startImage;
    private ImageView startLogo;
    /**
     * Set true once a tap or the ad result has already navigated; navigateTo and
     * openLeadActivityIfIdle check it, so a pending delayed jump does not open a second screen.
     */
    private boolean jumpDone;
    private Handler handler;
    /**
     * Read from isFirstRun4_0_0 in checkFirstRunAndFetch. It stays false when the network was down
     * at launch, because that method is not called then. onActivityResult reads it to decide on
     * the lead page.
     */
    private boolean firstRun;
    private IsNotFisrtStart firstStartTask;
    /**
     * Saved city code set in checkFirstRunAndFetch. IsNotFisrtStart uses it for both the
     * background lookup and the network request, so it must be set before that task starts.
     */
    private String cityCode;
    @Bind(R.id.tv_count)
    public TextView tv_count;
    @Bind(R.id.start_ad)
    public ImageView start_ad;
    @Bind(R.id.tv_logo_copy)
    public TextView tv_logo_copy;
    /**
     * Read and written only through isStarted and setStarted.
     */
    private boolean started = false;
    private boolean netAvailable = false;//网络是否可用
    /**
     * Registered in onCreate for the action_net_ok broadcast and unregistered in desotryItems.
     */
    public BroadcastReceiver receiver =  new NetOkReceiver(this);
    //倒计时
    private int countdown = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long strTime = System.currentTimeMillis();
        Log.i(TAG, "onCreate: " + System.currentTimeMillis());

        // The handler is created on the main thread, so runnables posted to it, including those
        // posted from IsNotFisrtStart's worker thread, run on the main looper.
        handler = new Handler();
        setContentView(R.layout.activity_logo);
        super.onCreate(savedInstanceState);
        // Runs once context is set; writes the device values that CityListSyncTask later reads back
        // as request parameters.
        collectDeviceInfo();
        StatusBarUtil.StatusBarLightMode(this);

        IntentFilter intentFilter = new IntentFilter("action_net_ok");
        registerReceiver(receiver, intentFilter);
        if (SystemUtils.hasNetWorkToast(context, true)) {
            netAvailable = true;
            checkFirstRunAndFetch();
        } else {
            netAvailable = false;
            //初始显示点为第一页
            SharedPreUtil.putIntValue(context, "sha_main_pos", 1);
            // Without a network only a returning user (isFirstRun4_0_0 false) gets the cached city
            // and the delayed jump to MainActivity; a first run stays on this screen with only the
            // error toast.
            boolean firstRun4_0_0 = SharedPreUtil.getBooleanValue(context, "isFirstRun4_0_0", true);
            if (!firstRun4_0_0) {
                String cityId = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");//厦门
                CityManager cityManager = new CityManager(context);
                CityInfoManager cityInfoManager = new CityInfoManager(context);
                getCity(cityManager, cityInfoManager, cityId);
                scheduleJump(MainActivity.class);
            }
            ToastUtil.showToast(context, R.string.net_err);
        }
        Log.i(TAG, "onCreate: " + System.currentTimeMillis());
        Log.i(TAG, "onCreate: dtime=" + (System.currentTimeMillis() - strTime));
    }

    @Override
    protected void initView() {
        startImage = (ImageView) findViewById(R.id.startimage);
        startLogo = (ImageView) findViewById(R.id.startlogo);
    }

    /**
     * Skips the lead page if a jump already happened.
     */
    private void openLeadActivityIfIdle() {
        if (!jumpDone) {
            startActivity(new Intent(context, LeadActivity.class));
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new CopyCitysAsyncTask().execute();
        // A set sha_error_start resets the first-run flag and then clears itself. onCreate has
        // already read that flag by the time onResume runs, so the reset only affects the next
        // checkFirstRunAndFetch, which then does the full fetch.
        boolean shaErrorStart = SharedPreUtil.getBooleanValue(context,"sha_error_start",false);
        if(shaErrorStart){
            SharedPreUtil.putBooleanValue(context, "isFirstRun4_0_0", true);
            SharedPreUtil.putBooleanValue(context,"sha_error_start",false);
        }
    }

    @Override
    protected void initData() {
        long strTime = System.currentTimeMillis();
        // Only the "ad" type is loaded here, so the backgroud and logo branches inside
        // loadBackgroundAd are never taken from this call.
        loadBackgroundAd("ad");
        long dTime = System.currentTimeMillis() - strTime;
        Log.i(TAG, "oncreate initdata: dtime=" + dTime);

    }

    /**
     * Picks one stored entry of the given type. First it tries the earliest entry whose date
     * window passes the parserCurTime check and whose bitmap is stored. Failing that, it takes the
     * first isDefault entry with a stored bitmap. For "ad" the entry is posted for display after
     * 1000 ms, but only when logo_ad_not_dis is false.
     */
    private void loadBackgroundAd(String type) {
        CityBackgroudManager cityBackgroudManager = new CityBackgroudManager(context);
        List<ScreenBackGrounp> screenBackGroup = new ArrayList<ScreenBackGrounp>();
        //判断是否在时间的范围内
        screenBackGroup = cityBackgroudManager.getAllBackGroud(type);
        for (int i = 0; i < screenBackGroup.size(); i++) {
            ScreenBackGrounp backGrounp = screenBackGroup.get(i);

            int start = TimeUtil.parserCurTime("yyyy-MM-dd", backGrounp.time.start);
            int end = TimeUtil.parserCurTime("yyyy-MM-dd", backGrounp.time.end);
            // Start results of 0 or -1 together with end results of 0 or 1 are accepted; any other
            // pair moves on to the next entry.
            if ((start == 0 || start == -1) && (end == 0 || end == 1)) {
                Bitmap bitmap = cityBackgroudManager.getBitmap(backGrounp.id);
                if (bitmap != null) {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    if (type.equals("backgroud")) {
                        // For the backgroud and logo types the method ends here without posting
                        // anything.
                        return;
                    }
                    if (type.equals("logo")) {
                        return;
                    }
                    // The flag defaults to true, and while it is true nothing is posted.
                    boolean disp = SharedPreUtil.getBooleanValue(context, "logo_ad_not_dis", true);
                    if (disp) {
                    } else {
                        handler.postDelayed(new StartAdShowRunnable(this,bitmap), 1000);
                        return;
                    }
                    // A dated match ends the method even when nothing was posted. The isDefault
                    // loop below therefore runs only when no dated entry had a stored bitmap.
                    return;
                }

            }
        }
        for (int i = 0; i < screenBackGroup.size(); i++) {
            ScreenBackGrounp backGrounp = screenBackGroup.get(i);
            // Fallback: the first entry with isDefault == 1 and a stored bitmap, whatever its
            // dates.
            if (backGrounp.isDefault == 1) {
                Bitmap bitmap = cityBackgroudManager.getBitmap(backGrounp.id);
                if (bitmap != null) {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    if (type.equals("backgroud")) break;
                    if (type.equals("logo")) break;
                    boolean disp = SharedPreUtil.getBooleanValue(context, "logo_ad_not_dis", true);
                    if (disp) {
                    } else {
                        handler.postDelayed(new StartAdImageRunnable(this,bitmap), 1000);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called only from onCreate when the network is up. It chooses between the returning-user path
     * and the first-run request.
     */
    private void checkFirstRunAndFetch() {
        firstRun = SharedPreUtil.getBooleanValue(context, "isFirstRun4_0_0", true);
        if (!firstRun) {
            cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
            // An empty saved code only resets the first-run flag. This launch then schedules no
            // jump and starts no fetch, and the next launch takes the fetchAppStart path.
            if (TextUtils.isEmpty(cityCode)) {
                SharedPreUtil.putBooleanValue(context, "isFirstRun4_0_0", true);
            } else {
                CityManager cityManager = new CityManager(context);
                CityInfoManager cityInfoManager = new CityInfoManager(context);
                getCity(cityManager, cityInfoManager, cityCode);
                // MainActivity is scheduled before the refresh starts, so the 3000 ms jump does
                // not wait for the network result.
                scheduleJump(MainActivity.class);
                startFirstStartTask();
            }
        } else {
            fetchAppStart();
        }
    }

    /**
     * fetchAppStart and onDestroy share this one subscriber. onDestroy unsubscribes it if it is
     * still subscribed, so no results are delivered after the activity is destroyed.
     */
    Subscriber<NewAppStart> subscriber = new StartRequestSubscriber(this);

    private void fetchAppStart() {
        RxNewAppStart rxNewAppStart = new RxNewAppStart(this, false);

        rxNewAppStart.execute()
                .subscribe(subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!subscriber.isUnsubscribed()){
            subscriber.unsubscribe();
        }
    }

    private void startFirstStartTask() {
        // A task that is still running is cancelled with interruption before the new one starts. A
        // cancelled AsyncTask skips onPostExecute, so only the latest refresh gets stored.
        if (firstStartTask != null && firstStartTask.getStatus() == AsyncTask.Status.RUNNING) {
            firstStartTask.cancel(true);
        }
        firstStartTask = new IsNotFisrtStart();
        firstStartTask.execute();
    }

    /**
     * Created once with the activity and handed to helpers through getLeadRunnable.
     */
    private Runnable leadRunnable = new SkipCountdownRunnable(this);
    /**
     * 页面跳转
     */
    private void scheduleJump(final Class<?> cls) {
        // The delay is fixed at 3000 ms. Each call posts a separate runnable, so jumps scheduled
        // from onCreate and from onActivityResult can both be pending at once.
        int delay = 3000;
        handler.postDelayed(new StartActivityRunnable(this,cls), delay);
    }

    private void navigateTo(Class<?> cls) {
        // After the first successful call, finish() makes isFinishing true, so any later call does
        // nothing. A tap that set jumpDone blocks it as well.
        if (!isFinishing() && !jumpDone) {
            startActivity(new Intent(context, cls));
            finish();
        }
    }

    //获取行车信息/站点信息
    public class IsNotFisrtStart extends AsyncTask<String, Integer, NewAppStart> {

        /**
         * Runs on a worker thread. It takes the first stored backgroud and logo ids for cityCode
         * (0 when none are stored), sends them with the city code in the start-up request, and
         * returns the parsed result, which may be null.
         */
        @Override
        protected NewAppStart doInBackground(String... params) {
            NewAppStart appStart = null;
            CityBackgroudManager cityBackgroudManager = new CityBackgroudManager(context, cityCode);
            List<ScreenBackGrounp> backgroud = cityBackgroudManager.getAllBackGroud("backgroud");
            int idBackgroud = 0;
            if (backgroud != null && backgroud.size() > 0) {
                idBackgroud = backgroud.get(0).id;
            }
            backgroud = cityBackgroudManager.getAllBackGroud("logo");
            int idLogo = 0;
            if (backgroud != null && backgroud.size() > 0) {
                idLogo = backgroud.get(0).id;
            }
            CityListManager list = new CityListManager(context);
            List<City> citylist = list.selectedAll();
            // A non-empty saved city list leads to scheduleDelayedCheck, which is posted from this
            // worker thread.
            if (citylist.size() > 0) {
                scheduleDelayedCheck();
            }
            //1.根据城市代码从服务器获取相关城市信息
            NewAppStartNetWork startNet = new NewAppStartNetWork(context, cityCode, idBackgroud, idLogo, true, true, false);
            appStart = startNet.getData();
            return appStart;
        }

        @Override
        protected void onPostExecute(NewAppStart result) {
            super.onPostExecute(result);
            if (result != null) {
                if (result != null) {
                    MyApplication.instance.putData("key_ad", result.ad);
                }
                //2.城市
                if (result != null && result.area_list != null && result.area_list.country != null) {
                    //保存城市集合
                    CityListManager list = new CityListManager(context);
                    // The whole saved city list is deleted before the new one is inserted, and the
                    // list's valid_md5 is kept in sha_md5.
                    list.deletedAll();
                    list.insert(CityUtil.getCityList(context, result.area_list.country));
                    SharedPreUtil.putStringValue(context, "sha_md5", result.area_list.valid_md5);
                }

                if (result != null && result.poi_category != null)
                    MyApplication.instance.putData("poi_category", result.poi_category);
                CityInfoManager cityInfoManager = new CityInfoManager(context);
                CityManager cityManager = new CityManager(context);

                ScreenStart backgroud = result != null ? result.start_screen : null;
                if (backgroud != null) {

                    CityBackgroudManager cityBackgroudManager = new CityBackgroudManager(context);
                    //3. 获取背景
                    if (backgroud.bg != null) {
                        // Each image set is stored under its type name and also handed, as the
                        // same list, to GetStartImageService.
                        cityBackgroudManager.insert(backgroud.bg, "backgroud");
                        Intent startImage = new Intent(context, GetStartImageService.class);
                        startImage.putExtra("intent_backgroud", (Serializable) backgroud.bg);
                        startService(startImage);
                    }
                    //3_1. 获取logo
                    if (backgroud.logo != null) {
                        cityBackgroudManager.insert(backgroud.logo, "logo");
                        Intent startImage = new Intent(context, GetStartImageService.class);
                        startImage.putExtra("intent_backgroud", (Serializable) backgroud.logo);
                        startService(startImage);
                    }
                    //4.获取版权信息
                    if (backgroud.copyright != null && !backgroud.copyright.equals("")) {
                        SharedPreUtil.putStringValue(context, "copyright", backgroud.copyright);
                    }
                    //5.  获取广告信息
                    if (backgroud.ad != null) {
                        //5.1 获取APP当前是否需要广告的标识
                        SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis", false);
                        //5.2获取广告的链接
                        if (backgroud.ad.adurl != null) {
                            SharedPreUtil.putStringValue(context, "logo_ad", backgroud.ad.adurl);
                        } else {
                            // An absent adurl saves an empty logo_ad, so taps on start_ad do
                            // nothing. The image can still show: for example, adurl null with url
                            // set leaves logo_ad_not_dis false.
                            SharedPreUtil.putStringValue(context, "logo_ad", "");
                        }
                        //5.3 获取广告的背景图
                        if (!StringUtils.isEmpty(backgroud.ad.url)) {
                            // The ad image is wrapped as a one-entry list that carries only url
                            // and time. It is stored under "ad", the type that initData loads on
                            // later launches.
                            List<ScreenBackGrounp> backGrouplist = new ArrayList<>();
                            ScreenBackGrounp screenBackGrounp = new ScreenBackGrounp();
                            screenBackGrounp.url = backgroud.ad.url;
                            screenBackGrounp.time = backgroud.ad.time;
                            backGrouplist.add(screenBackGrounp);
                            cityBackgroudManager.insert(backGrouplist, "ad");
                            Intent startImage = new Intent(context, GetStartImageService.class);
                            startImage.putExtra("intent_backgroud", (Serializable) backGrouplist);
                            context.startService(startImage);
                        } else {
                            // The flag ends false only when an ad arrives with a non-empty image
                            // url. An empty url here, or no ad at all (below), sets it true, and
                            // loadBackgroundAd then posts nothing.
                            SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis", true);
                        }
                    } else {
                        SharedPreUtil.putBooleanValue(context, "logo_ad_not_dis", true);
                    }
                }
                //6. 获取当前城市的线路和站点信息
                //code是城市代码，mad数据MD5校验码
                //6.1 是否下载可用标识--下载
                if (result != null && result.area_detail != null && StringUtil.isNotNullString(result.area_detail.code)) {
                    String code = result.area_detail.code;
                    String md5Now = result.area_detail.static_data_md5;
                    //对数据库的信息进行校验
                    //判断静态数据MD5是否相同，不相同重新下载数据;
                    String md5 = "";
                    // The stored md5 is read, the helper is closed, and a new manager is opened
                    // for the row count. An empty table forces md5 to "", so the comparison below
                    // fails.
                    StaticLinesManager lineManager = new StaticLinesManager(context);
                    md5 = lineManager.getStaticMd5();
                    if (lineManager != null) {
                        lineManager.closeHelper();
                    }
                    lineManager = new StaticLinesManager(context);
                    if (lineManager.selectedAllCount() == 0) {
                        md5 = "";
                    }
                    // Example: a stored and a server md5 both equal to "abc", with rows present,
                    // means no download. An empty table, a different server value or an empty
                    // server value deletes the static data and starts DownloadDBService with the
                    // code and the server md5.
                    if (TextUtils.isEmpty(md5Now) || !md5Now.equals(md5)) {
                        lineManager.deletedAllStatic();
                        //开始去后台获取站点压缩包
                        Intent downloadDB = new Intent(context, DownloadDBService.class);
                        downloadDB.putExtra("intent_code", code);
                        downloadDB.putExtra("intnet_md5", md5Now);
                        startService(downloadDB);
                        // Once a download has started, both the city record saved below and the
                        // cur_city object hold a null static_data_md5.
                        result.area_detail.static_data_md5 = null;
                    }
                    if (lineManager != null) {
                        lineManager.closeHelper();
                    }
                    //数据持久化
                    cityManager.insert(result.area_detail);
                    MyApplication.instance.putData("cur_city", result.area_detail);
                    //6.3 保存当前站点数据
                    if (result.area_detail.bus != null) {
                        // Bus data is saved under the city code from the response.
                        cityInfoManager.insetAll(result.area_detail.bus, result.area_detail.code);
                    }
                    //更新search
                    if (result.search_his != null) {
                        MyApplication.instance.putData("key_hot", result.search_his);
                    }
                } else {
                    // Without an area_detail code, the city saved earlier for cityCode is put back
                    // as cur_city.
                    getCity(cityManager, cityInfoManager, cityCode);
                }
                if (result != null && result.notice != null) {
                    City_NoticeManager city_noticeManager = new City_NoticeManager(context);
                    city_noticeManager.insert(result.notice);
                }
                // An id of 0 leaves current_id as it was.
                if (result != null && result.id != 0) {
                    SharedPreUtil.putIntValue(context, "current_id", result.id);
                }
                if (result != null && result.poi_category != null) {
                    PoiTypeManager poiTypeManager = new PoiTypeManager(context);
                    poiTypeManager.insert(result.poi_category);
                }
            } else {
                ToastUtil.showToast(context, R.string.net_err);
            }
        }
    }


    public class CopyCitysAsyncTask extends AsyncTask<Object, Integer, String> {

        @Override
        protected String doInBackground(Object... params) {
            return null;
        }
    }

    /**
     * Raw AsyncTask. doInBackground fetches start-up data using the device values that
     * collectDeviceInfo saved, and onPostExecute casts the result to NewAppStart and saves its
     * city list.
     */
    public class CityListSyncTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchStartData(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            saveCities((NewAppStart) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected NewAppStart fetchStartData(Object... params) {
            NewAppStart result = null;
            NewAppStartNetWork startNet;
            // No network, or a getSuccess() other than 1, yields null, which saveCities turns into
            // the net_err toast.
            if (SystemUtils.getNetworkStatus(context)) {
                startNet = new NewAppStartNetWork(context, "doudou",
                        "android",
                        SharedPreUtil.getStringValue(context, "sha_version_name", "0"),
                        SharedPreUtil.getStringValue(context, "sha_brand", ""),
                        SharedPreUtil.getStringValue(context, "sha_model", ""),
                        SharedPreUtil.getStringValue(context, "sha_mac", ""), SharedPreUtil.getStringValue(context, "sha_sim", ""), SharedPreUtil.getStringValue(context, "sha_screen", ""), false);
                if (startNet.getSuccess() == 1) {
                    result = startNet.getData();
                }
            }

            return result;
        }

        protected void saveCities(NewAppStart result) {
            super.onPostExecute(result);
            if (result == null) {
                ToastUtil.showToast(context, R.string.net_err);
            } else if (result.area_list != null) {
                // Saves the city list only when the result carries an area list.
                List<City> citylist = CityUtil.getCityList(context, result.area_list.country);
                CityUtil.saveCityList(context, citylist);
            }
        }

        public CityListSyncTask() {
            super();
        }
    }

    /**
     * Rebuilds the current city from local storage. A stored city with a non-empty code gets its
     * bus info attached and becomes cur_city. Otherwise only showFirstPage is set true, and
     * cur_city is left as it was.
     */
    public void getCity(CityManager cityManager, CityInfoManager cityInfoManager, String cityId) {
        City city = cityManager.getCity(cityId);
        if (city != null && !TextUtils.isEmpty(city.code)) {
            city.bus = cityInfoManager.getCityInfo(cityId);
            MyApplication.instance.putData("cur_city", city);
        } else {
            SharedPreUtil.putBooleanValue(context, "showFirstPage", true);
        }
    }

    private void collectDeviceInfo() {
        // An exception from any getter skips all later writes, leaving those keys at their earlier
        // values.
        try {
            SharedPreUtil.putStringValue(context, "sha_sim", SystemUtils.getSimCardInfo(context));
            SharedPreUtil.putStringValue(context, "sha_mac", SystemUtils.getMac(context));
            SharedPreUtil.putStringValue(context, "sha_mac_addr", SystemUtils.getMacAddress(context));
            SharedPreUtil.putStringValue(context, "sha_version_name", SystemUtils.getAppVersionName(context));
            SharedPreUtil.putStringValue(context, "sha_brand", SystemUtils.getBrand());
            SharedPreUtil.putStringValue(context, "sha_model", SystemUtils.getModel());
            // Example: a 1080 by 1920 screen gives sha_screen "1080,1920" and sha_resolution
            // "1080*1920".
            SharedPreUtil.putStringValue(context, "sha_screen", SystemUtils.getWidth(this) + "," + SystemUtils.getHeight(this));
            SharedPreUtil.putStringValue(context, "sha_resolution", SystemUtils.getWidth(this) + "*" + SystemUtils.getHeight(this));
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.printDebugInfo(e.getLocalizedMessage());
        }
    }

    /**
     * Uses the same 3000 ms delay as scheduleJump. Because the handler belongs to the main thread,
     * StartLoadTaskRunnable runs there even when it is posted from IsNotFisrtStart.
     */
    private void scheduleDelayedCheck() {
        int delay = 3000;
        handler.postDelayed(new StartLoadTaskRunnable(this), delay);
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch lets teardown continue in that case.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back never leaves the screen directly: it opens the exit dialog and consumes the event.
        // dialogCommConfirm exits the whole app, and dialogCommCancel leaves the splash running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new DialogComm(this, this, DialogTypeEnum.DialogMain).show("", "");
            flag = true;
        } else
            flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    @Override
    public void dialogCommCancel() {
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        AppManager.getInstance().AppExit();
    }

    @OnClick({R.id.tv_count, R.id.start_ad})
    public void onClick_(View view) {
        // tv_count is an immediate skip to MainActivity. Setting jumpDone first makes navigateTo
        // ignore the jump that is still pending.
        switch (view.getId()) {
            case R.id.tv_count:
                jumpDone = true;
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.start_ad:
                String adUrl = SharedPreUtil.getStringValue(context, "logo_ad", "");
                // start_ad only reacts when an ad link was saved. It then sets jumpDone and waits
                // for AdActivity's result under request code 100, which onActivityResult handles.
                if (!StringUtils.isEmpty(adUrl)) {
                    jumpDone = true;
                    Intent adIntent = new Intent(context, AdActivity.class);
                    startActivityForResult(adIntent, 100);
                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AdActivity returns 200. Its "intent_ad" extra, defaulting to true, decides whether
        // MainActivity opens at once or after the splash delay. In the delayed case a first run
        // offers the lead page straight away.
        if (resultCode == 200 && data != null) {
            jumpDone = data.getBooleanExtra("intent_ad", true);
            if (jumpDone) {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            } else {
                scheduleJump(MainActivity.class);
            }
            // When jumpDone is true this call returns at once, because MainActivity has already
            // started.
            if (firstRun) {
                openLeadActivityIfIdle();
            }
        }
    }

    // Accessors for the unnamed helpers of this screen.
    public static Handler getHandler(LogoNewActivity a) { return a.handler; }
    public static Runnable getLeadRunnable(LogoNewActivity a) { return a.leadRunnable; }
    public static int getCountdown(LogoNewActivity a) { return a.countdown; }
    /**
     * countdown starts at 3 and changes only here, with no lower bound.
     */
    public static void decrementCountdown(LogoNewActivity a) { a.countdown--; }
    public static boolean isNetAvailable(LogoNewActivity a) { return a.netAvailable; }
    public static void setNetAvailable(LogoNewActivity a, boolean b) { a.netAvailable = b; }
    public static boolean isStarted(LogoNewActivity a) { return a.started; }
    public static void setStarted(LogoNewActivity a, boolean b) { a.started = b; }
    public static void fetchAppStartFrom(LogoNewActivity a) { a.fetchAppStart(); }
    public static void openLeadActivityFor(LogoNewActivity a) { a.openLeadActivityIfIdle(); }
    public static void navigateFromActivity(LogoNewActivity a, Class<?> cls) { a.navigateTo(cls); }
    /**
     * Each of these context getters returns the same context field.
     */
    public static android.content.Context getAppContext(LogoNewActivity a) { return a.context; }
    public static android.content.Context getActivityContext(LogoNewActivity a) { return a.context; }
    public static android.content.Context getBaseContext(LogoNewActivity a) { return a.context; }
    public static android.content.Context getCurrentContext(LogoNewActivity a) { return a.context; }
    public static android.content.Context getHostContext(LogoNewActivity a) { return a.context; }
    public static android.content.Context getLogoContext(LogoNewActivity a) { return a.context; }
    public static android.content.Context getStartContext(LogoNewActivity a) { return a.context; }
}
