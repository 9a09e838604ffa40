/*
 * Runs the splash screen: it stores the launch intent's action and device details in preferences,
 * draws the splash background and logo from stored screen images, then branches on network state.
 * With a network it hands start-up to InitDataTask. Without one it reuses the cached city on later
 * runs and opens BusMainFragmentActivity after two seconds, or on a first run only shows a
 * no-network toast. Each resume also starts ScreenLoadTask and location updates, and the receiver
 * registered in onCreate is unregistered in release.
 */
package com.galbetra.app.bus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.CityInfo;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BusDao;
import unnamed.CityDao;
import unnamed.DateUtils;
import unnamed.InitDataTask;
import unnamed.NetworkReceiver;
import unnamed.PrefUtils;
import unnamed.ScreenImageDao;
import unnamed.ScreenLoadTask;
import unnamed.StartActivityTask;
import unnamed.ToastUtils;

/**
 * 欢迎
 */
public class LogoActivity extends BaseActivity {

    private boolean netOvered = false;

    private ImageView backgroundView;

    private ImageView logoView;

    private String ddbus;

    private boolean isNetAvailable = false;

    private Handler handler;

    /**
     * Created with this activity; registered in onCreate and unregistered in release, so the two
     * calls must stay paired.
     */
    public BroadcastReceiver netReceiver = new NetworkReceiver(LogoActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_logo);
        super.onCreate(savedInstanceState);
        handler = new Handler();

        // 网络连接变更监听器
        IntentFilter filter = new IntentFilter("action_net_ok");
        // Listens only for the app's own "action_net_ok" action, not for system connectivity
        // broadcasts.
        registerReceiver(netReceiver, filter);

        Intent intent = getIntent();
        String dd = intent.getAction();

        // getAction() returns null when the launch intent carries no action, and that null is what
        // gets passed here.
        PrefUtils.putString(context, "ddbus", dd);

        if (AppUtils.isNetAvailable(context, true)) {
            // 初始化数据
            isNetAvailable = true;
            new InitDataTask(this).execute();
        } else {
            // Offline start: "sha_main_pos" is set to 1 before choosing between a cached start and
            // the no-network toast.
            PrefUtils.putInt(context, "sha_main_pos", 1);
            isNetAvailable = false;
            // On a later run the app can go on offline: the last city code (default "xiamen") is
            // loaded from the local database into the app cache, and the main screen opens after
            // the delay. On a first run there is no local data, so the user only sees the toast.
            if (!PrefUtils.getBoolean(context, "isFirstRun", true)) {
                String cityCode = PrefUtils.getString(
                        context,
                        "current_cityCode",
                        "xiamen");
                cacheCity(new CityDao(context), new BusDao(context), cityCode);
                startActivityDelayed(System.currentTimeMillis(),
                        BusMainFragmentActivity.class);
            } else {
                ToastUtils.showToast(context, R.string.not_network);
                hideLoading();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle arg0) {
        super.onSaveInstanceState(arg0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the screen image load and location start
        // repeat whenever the splash comes back to the foreground.
        new ScreenLoadTask(this).execute();
        MyApplication.instance.startLocation();
        // After a start flagged as an error, isFirstRun is set back to true and the flag cleared.
        // The next offline start then takes the toast branch in onCreate instead of reusing cached
        // data.
        if (PrefUtils.getBoolean(context, "sha_error_start", false)) {
            PrefUtils.putBoolean(context, "isFirstRun", true);
            PrefUtils.putBoolean(context, "sha_error_start", false);
        }
    }

    @Override
    protected void initViews() {
        // Runs before the views are looked up; failures inside are caught, so start-up continues
        // even if a device query throws.
        collectDeviceInfo();
        backgroundView = (ImageView) findViewById(R.id.tab_welcome_full_bg);
        logoView = (ImageView) findViewById(R.id.tab_welcome_full_logo);
        TextView cpView = (TextView) findViewById(R.id.tab_welcome_full_text);
        String cp = PrefUtils.getString(context, "copyright", "");
        if (!cp.equals("")) {
            cpView.setText(cp);
        }
    }

    @Override
    protected void initData() {
        // The category keys must match what ScreenImageDao stores, including the "backgroud"
        // spelling that loadScreenImages also compares against.
        loadScreenImages("backgroud");
        loadScreenImages("logo");
    }

    /**
     * Picks one stored image for a category in two passes. The first pass takes the first entry
     * whose date check passes (start comparison 0 or -1, end comparison 0 or 1) and whose bitmap
     * loads. The second pass, reached only if none did, takes the first entry with isDefault == 1
     * and a bitmap. If both fail, the view keeps the layout's image.
     */
    private void loadScreenImages(String category) {
        ScreenImageDao ds = new ScreenImageDao(context);
        List<ScreenBackGrounp> groups = new ArrayList<ScreenBackGrounp>();
        groups = ds.getScreenList(category);
        for (int index = 0; index < groups.size(); index++) {
            ScreenBackGrounp p = groups.get(index);
            int start = DateUtils.compareDate("yyyy-MM-dd", p.time.start);
            int end = DateUtils.compareDate("yyyy-MM-dd", p.time.end);
            if ((start == 0 || start == -1) && (end == 0 || end == 1)) {
                Bitmap pic = ds.getBitmap(p.id);
                if (pic != null) {
                    BitmapDrawable bm = new BitmapDrawable(pic);
                    // Any category other than "backgroud" is drawn into the logo view.
                    if (category.equals("backgroud")) {
                        backgroundView.setBackgroundDrawable(bm);
                    } else {
                        logoView.setImageBitmap(pic);
                    }
                    // Returning at the first usable image keeps a later match from overwriting it.
                    return;
                }
            }
        }

        // Fallback pass over the same list, used only when no dated entry produced a bitmap.
        for (int index = 0; index < groups.size(); index++) {
            ScreenBackGrounp group = groups.get(index);
            if (group.isDefault == 1) {
                Bitmap pic = ds.getBitmap(group.id);
                if (pic != null) {
                    BitmapDrawable bm = new BitmapDrawable(pic);
                    if (category.equals("backgroud")) {
                        backgroundView.setBackgroundDrawable(bm);
                    } else {
                        logoView.setImageBitmap(pic);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 延时后进入下一个页面
     *
     * @param startTime
     * @param cls
     */
    private void startActivityDelayed(long startTime, Class<?> cls) {
        // Posts a StartActivityTask for cls on the main-thread handler; the delay is fixed at 2000
        // ms whatever startTime holds.
        handler.postDelayed(new StartActivityTask(LogoActivity.this, cls), 2000);
    }

    /**
     * Finishing right after the start removes this screen from the back stack, so Back does not
     * return to it.
     */
    private void openActivity(Class<?> pClass) {
        startActivity(new Intent(context, pClass));
        finish();
    }

    /**
     * 缓存默认城市数据
     *
     * @param cityDao
     * @param busDao
     * @param selectedCityCode
     */
    public void cacheCity(CityDao cityDao, BusDao busDao, String selectedCityCode) {
        // The city is cached under "cur_city" only when the database has it with a non-empty code.
        // Its bus info list from BusDao is attached first, so readers such as SystemAboutActivity
        // see it. Otherwise "showFirstPage" is set to true.
        City city = cityDao.getCity(selectedCityCode);
        if (null != city && !TextUtils.isEmpty(city.code)) {
            List<CityInfo> cis = busDao.getBusInfo(selectedCityCode);
            city.bus = cis;
            MyApplication.instance.putCache("cur_city", city);
        } else {// 当前城市不存在
            PrefUtils.putBoolean(context, "showFirstPage", true);
        }
    }

    /**
     * 采集设备参数
     */
    private void collectDeviceInfo() {
        try {
            // Each value goes under its own "sha_" key. If one query throws, the catch skips the
            // remaining writes, and the earlier ones stay saved.
            PrefUtils.putString(context, "sha_sim", AppUtils.getSimSerial(context));
            PrefUtils.putString(context, "sha_mac", AppUtils.getMacAddress(context));
            PrefUtils.putString(context, "sha_version_name", AppUtils.getVersionName(context));
            PrefUtils.putString(context, "sha_brand", AppUtils.getBrand());
            PrefUtils.putString(context, "sha_model", AppUtils.getModel());
            // Screen size is stored in two formats: a 720 by 1280 screen gives "720,1280" for
            // "sha_screen" and "720*1280" for "sha_resolution".
            PrefUtils.putString(context, "sha_screen", AppUtils.getScreenWidth(this) + "," + AppUtils.getScreenHeight(this));
            PrefUtils.putString(context, "sha_resolution", AppUtils.getScreenWidth(this) + "*" + AppUtils.getScreenHeight(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void release() {
        super.release();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the call is wrapped to keep release from failing.
            unregisterReceiver(netReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
