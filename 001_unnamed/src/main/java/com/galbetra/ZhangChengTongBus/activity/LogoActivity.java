/*
 * Runs the launch screen. It picks a cached background and logo by date or by a default flag,
 * shows a splash ad on runs after the first, and restores the saved city. It then moves on to
 * MainActivity or LeadActivity. onCreate reads the first-run flag before super.onCreate and then
 * branches on network availability. Several navigation paths can fire: the delayed launch, ad
 * callbacks, the skip button and the ad result. So adFinished and canJumpImmediately decide which
 * one actually navigates. The receiver, listeners, subscribers and the delayed runnable are
 * separate helper classes. They reach this activity's private state and methods through the static
 * accessors at the end.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.SplashAd;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.model.RxAppNoFirstStart;
import com.galbetra.ZhangChengTongBus.model.RxNewAppStart;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.TimeUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import unnamed.LogoAdListener;
import unnamed.LogoFirstRequestSubscriber;
import unnamed.LogoLocationCallback;
import unnamed.LogoNetReceiver;
import unnamed.LogoStartDataSubscriber;
import unnamed.LogoStartRunnable;

public class LogoActivity extends BaseActivity implements DialogCommDoneCallback {
    @Bind(R.id.copyright)
    TextView copyright;
    @Bind(R.id.rel_adv)
    RelativeLayout relAdv;
    @Bind(R.id.tv_count)
    TextView tv_count;
    /**
     * These are not bound by ButterKnife. They are looked up in initView, and loadBackgroundOrLogo
     * writes the chosen images into them.
     */
    private ImageView startImage, startLogo;
    @Bind(R.id.start_ad)
    ImageView start_ad;
    @Bind(R.id.tv_logo_copy)
    TextView tv_logo_copy;
    @Bind(R.id.layout_copyright)
    RelativeLayout layout_copyright;
    private Handler handler;
    /**
     * Captured once in onCreate. Later writes to the same preference, in onResume and
     * checkCityAndLaunch, only affect the next launch.
     */
    private boolean firstRun;
    /**
     * Only read and written through isStarted and setStarted.
     */
    private boolean started = false;
    /**
     * Stays null unless checkCityAndLaunch takes the non-first-run path. checkNoFirstStart and
     * getCityCode read it.
     */
    private String cityCode;
    private boolean networkOk = false;
    /**
     * Registered in onCreate for "action_net_ok" and unregistered in desotryItems.
     */
    public BroadcastReceiver receiver = new LogoNetReceiver(this);
    /**
     * Set once the user skips the ad or opens it, or once AdActivity's result says so. After that,
     * jumpToLeadActivity and startActivityIfNotFinishing do nothing.
     */
    private boolean adFinished;
    /**
     * True while the activity is resumed and false after onPause, except when tryJumpToMain
     * arrives during a pause.
     */
    public boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long s = System.currentTimeMillis();
        Log.i(TAG, "onCreate: "+System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);

        handler = new Handler();
        setContentView(R.layout.activity_logo);
        ButterKnife.bind(this);
        // The layout is set and ButterKnife is bound before super.onCreate, so the base class can
        // rely on bound views when it runs initView and initData.
        // This value defaults to true when the key has never been written, so a fresh install
        // counts as a first run. It is read before initData, which requests the ad only on later runs.
        firstRun = SharedPreUtil.getBooleanValue(this, "isFirstRun4_0_0", true);  //首次打开
        super.onCreate(savedInstanceState);

        //注册网络广播
        IntentFilter filter = new IntentFilter("action_net_ok");
        registerReceiver(receiver, filter);

        // With network, the coarse-location permission result goes to LogoLocationCallback, and
        // checkCityAndLaunch chooses between the first-run and returning-user paths.
        if (SystemUtils.hasNetWorkToast(context, true)) {
            //发起定位
            new RxPermissions(this).request("android.permission.ACCESS_COARSE_LOCATION").subscribe(new LogoLocationCallback(this));
            networkOk = true;
            checkCityAndLaunch();
        } else {
            networkOk = false;
            // Offline, the "sha_main_pos" preference is set to 1 before either branch.
            SharedPreUtil.putIntValue(context, "sha_main_pos", 1);
            // On an offline first run only a toast is shown and nothing is scheduled. The screen
            // stays until the back dialog exits the app.
            if (firstRun) {
                ToastUtil.showToast(context, R.string.net_err);
            } else {
                // An offline returning user gets the cached city, or "xiamen" if none is stored,
                // and MainActivity after the same 3-second delay.
                String cityCode2 = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
                //获取当前城市
                getCity(new CityManager(context), new CityInfoManager(context), cityCode2);
                startActivityDelayed(MainActivity.class);
            }
        }

    }

    @Override
    protected void initView() {
        //保存设备属性
        reportDeviceInfo();

        startImage = (ImageView) findViewById(R.id.startimage);
        startLogo = (ImageView) findViewById(R.id.startlogo);
    }

    private void jumpToLeadActivity() {
        // Skipped once the ad path has taken over navigation.
        if (!adFinished) {
            startActivity(new Intent(context, LeadActivity.class));
            finish();
        }
    }

    /**
     * Jumps only if called while the activity is resumed. When called while paused, it just raises
     * the flag, and the next onResume performs the jump. Trace: onPause sets false, tryJumpToMain
     * sets true, onResume sees true and calls this again, which now starts MainActivity.
     */
    private void tryJumpToMain() {
        Log.d("LogoActivity", "this.hasWindowFocus():" + this.hasWindowFocus());
        if (canJumpImmediately) {
            this.startActivity(new Intent(LogoActivity.this, MainActivity.class));
            this.finish();
        } else {
            canJumpImmediately = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored error-start marker forces the next launch back onto the first-run path, and the
        // marker is then cleared.
        if (SharedPreUtil.getBooleanValue(context, "sha_error_start", false)) {
            SharedPreUtil.putBooleanValue(context, "isFirstRun4_0_0", true);  //首次打开
            SharedPreUtil.putBooleanValue(context, "sha_error_start", false);
        }
        // A jump requested while paused is carried out here.
        if (canJumpImmediately) {
            tryJumpToMain();
        }
        canJumpImmediately = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
    }

    private void jumpToMain() {
        startActivity(new Intent(LogoActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void initData() {
        long s = System.currentTimeMillis();
        // The background is chosen before the logo; both use the same selection rules.
        loadBackgroundOrLogo("backgroud");
        loadBackgroundOrLogo("logo");
        // The splash ad is never shown on a first run.
        if (!firstRun) {
            showSplashAd();
        }
        //设置版权信息
        String copyrightStr = SharedPreUtil.getStringValue(context, "copyright", "");
        if (!TextUtils.isEmpty(copyrightStr)) {
            copyright.setText(copyrightStr);
        }
        Log.i(TAG, "oncreate initdata: dtime=" + (System.currentTimeMillis() - s));
    }

    private void showSplashAd() {
        relAdv.setVisibility(View.VISIBLE);
        tv_count.setVisibility(View.VISIBLE);// 跳过广告
        LogoAdListener listener = new LogoAdListener(this);
        // The ad renders into relAdv and reports through LogoAdListener. The constructed object
        // itself is not kept.
        SplashAd splashAd = new SplashAd(this, relAdv, listener, "3348013", true);
    }

    /**
     * Picks at most one cached image for the given style and shows it. A date-matched entry is
     * tried first, then the first default entry. Entries whose bitmap is null are skipped. If
     * nothing qualifies, the views keep their layout state, and startImage is made visible only
     * when a background is set.
     */
    private void loadBackgroundOrLogo(String style) {
        CityBackgroudManager cashManager = new CityBackgroudManager(context);
        List<ScreenBackGrounp> list = new ArrayList<>();
        list = cashManager.getAllBackGroud(style);
        Log.i("Logo", "BackGroudList size:" + list.size());
        for (int i = 0; i < list.size(); i++) {
            ScreenBackGrounp mScreenBackGrounp = list.get(i);
            int start = TimeUtil.parserCurTime("yyyy-MM-dd", mScreenBackGrounp.time.start);
            int end = TimeUtil.parserCurTime("yyyy-MM-dd", mScreenBackGrounp.time.end);
            // An entry qualifies in this pass only when parserCurTime yields 0 or -1 for its start
            // date and 0 or 1 for its end date. For example, start -1 with end 1 qualifies, but
            // start 1 does not.
            if (start == 0 || start == -1) {
                if (end == 0 || end == 1) {
                    Bitmap bitmap = cashManager.getBitmap(mScreenBackGrounp.id);
                    if (bitmap != null) {
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        if (style.equals("backgroud")) {
                            startImage.setBackgroundDrawable(drawable);
                            startImage.setVisibility(View.VISIBLE);
                        } else if (style.equals("logo")) {
                            startLogo.setImageBitmap(bitmap);
                        }
                        // The first usable match wins, so list order decides between overlapping
                        // entries.
                        return;
                    }
                }
            }
        }
        // Reached only when no date-matched entry had a bitmap. It falls back to the first entry
        // flagged isDefault == 1.
        for (int i = 0; i < list.size(); i++) {
            ScreenBackGrounp mScreenBackGrounp = list.get(i);
            if (mScreenBackGrounp.isDefault == 1) {
                Bitmap bitmap = cashManager.getBitmap(mScreenBackGrounp.id);
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    if (style.equals("backgroud")) {
                        startImage.setBackgroundDrawable(drawable);
                        startImage.setVisibility(View.VISIBLE);
                    } else if (style.equals("logo")) {
                        startLogo.setImageBitmap(bitmap);
                    }
                    return;
                }
            }
        }
    }

    private void checkCityAndLaunch() {
        if (!firstRun) {
            // A missing code defaults to "xiamen", so an empty code here means an empty string was
            // stored.
            cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");

            if (!TextUtils.isEmpty(cityCode)) {
                //获取当前城市
                getCity(new CityManager(context), new CityInfoManager(context), cityCode);
                startActivityDelayed(MainActivity.class);
                checkNoFirstStart();
            } else {
                // With an empty code nothing is scheduled this time. The flag only sends the next
                // launch down the first-run path.
                SharedPreUtil.putBooleanValue(context, "isFirstRun4_0_0", true);  //首次打开
            }

        } else {    //首次使用
            checkNewAppStart();
        }
    }

    private void checkNewAppStart() {
        // The result goes to newAppSubscriber, which is the LogoFirstRequestSubscriber helper.
        RxNewAppStart task = new RxNewAppStart(this, false);
        task.execute().subscribe(newAppSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscribers are field-initialised and never null. Whichever request is still
        // running is cancelled so it cannot call back into a destroyed activity.
        if (!newAppSubscriber.isUnsubscribed()) {
            newAppSubscriber.unsubscribe();
        }
        if (!noFirstStartSubscriber.isUnsubscribed()) {
            noFirstStartSubscriber.unsubscribe();
        }
    }

    Subscriber<NewAppStart> newAppSubscriber = new LogoFirstRequestSubscriber(this);
    Subscriber<NewAppStart> noFirstStartSubscriber = new LogoStartDataSubscriber(this);

    /**
     * Relies on cityCode already being set by checkCityAndLaunch.
     */
    private void checkNoFirstStart() {
        Observable<NewAppStart> observable = new RxAppNoFirstStart(this, false, cityCode).execute();
        Log.i("citycoe", "code:" + cityCode);
        observable.subscribe(noFirstStartSubscriber);
    }

    private void startActivityDelayed(final Class<?> cls) {
        // The runnable is given the target class and runs 3000 ms later on the main thread's
        // Handler.
        handler.postDelayed(new LogoStartRunnable(this, cls), 3000);
    }

    private void startActivityIfNotFinishing(Class<?> cls) {
        // Ignored once the activity is finishing or the ad path has taken over, so a late delayed
        // launch cannot open a second screen.
        if (!isFinishing()) {
            if (!adFinished) {
                startActivity(new Intent(context, cls));
                finish();
            }
        }
    }


    /**
     * A city counts only when it is found and has a non-empty code. Its bus info is then attached
     * and stored in the application under "cur_city". Otherwise the "showFirstPage" flag is raised
     * instead.
     */
    public void getCity(CityManager cityManager, CityInfoManager mCityInfoManager, String cityCode) {

        City city = cityManager.getCity(cityCode);
        if (city != null && !TextUtils.isEmpty(city.code)) {
            city.bus = mCityInfoManager.getCityInfo(cityCode);
            MyApplication.instance.putData("cur_city", city);
        } else {
            //显示首次布局
            SharedPreUtil.putBooleanValue(context, "showFirstPage", true);
        }
    }

    /**
     * 保存设备属性
     */
    private void reportDeviceInfo() {
        // An exception from any getter stops all later writes, so values after the failing one
        // keep what was stored before.
        try {
            SharedPreUtil.putStringValue(context, "sha_sim", SystemUtils.getSimCardInfo(context));
            SharedPreUtil.putStringValue(context, "sha_mac", SystemUtils.getMac(context));
            SharedPreUtil.putStringValue(context, "sha_mac_addr", SystemUtils.getMacAddress(context));
            SharedPreUtil.putStringValue(context, "sha_version_name", SystemUtils.getAppVersionName(context));
            SharedPreUtil.putStringValue(context, "sha_brand", SystemUtils.getBrand());
            SharedPreUtil.putStringValue(context, "sha_model", SystemUtils.getModel());
            // Two formats of the same size are stored, for example "1080,1920" here and
            // "1080*1920" below.
            SharedPreUtil.putStringValue(context, "sha_screen", SystemUtils.getWidth(this) + "," + SystemUtils.getHeight(this));
            SharedPreUtil.putStringValue(context, "sha_resolution", SystemUtils.getWidth(this) + "*" + SystemUtils.getHeight(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        try {
            // Guarded because unregistering a receiver that is not registered throws.
            this.unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by a confirm dialog. Cancel does nothing, and confirm
        // exits the whole app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogComm dialogComm = new DialogComm(this, this, DialogTypeEnum.DialogMain);
            dialogComm.show("", "");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void dialogCommCancel() {

    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        AppManager.getInstance().AppExit();
    }

    @OnClick({R.id.tv_count, R.id.start_ad})
    public void onClick_(View view) {
        switch (view.getId()) {
            case R.id.tv_count://跳过广告
                // Skipping marks the ad path as finished so pending delayed or Lead launches are
                // suppressed.
                adFinished = true;
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
            case R.id.start_ad://点击广告
                // The ad is opened only when a "logo_ad" value is stored. Otherwise the tap is
                // ignored and adFinished stays false.
                String value = SharedPreUtil.getStringValue(context, "logo_ad", "");
                if (!StringUtils.isEmpty(value)) {
                    adFinished = true;
                    startActivityForResult(new Intent(context, AdActivity.class), 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, whatever the request code. Any other result leaves the
        // activity waiting on its other paths.
        switch (resultCode) {
            case 200:
                if (data != null) {
                    // A missing extra counts as true, which jumps straight to MainActivity.
                    adFinished = data.getBooleanExtra("intent_ad", true);
                    if (adFinished) {
                        jumpToMain();
                    } else {
                        startActivityDelayed(MainActivity.class);
                    }
                    // On a first run this goes to LeadActivity only when adFinished is false, that
                    // is when the ad returned false. Trace: intent_ad false with firstRun true
                    // schedules MainActivity, then starts LeadActivity at once and finishes.
                    if (firstRun) {
                        jumpToLeadActivity();
                    }

                }
                break;
            default:
                break;
        }
    }

    // Accessors for the unnamed.Logo* helpers (listeners and subscribers of this screen).
    public static android.content.Context getContext1(LogoActivity a) { return a.context; }
    public static android.content.Context getContext2(LogoActivity a) { return a.context; }
    public static android.content.Context getContext3(LogoActivity a) { return a.context; }
    public static android.content.Context getContext4(LogoActivity a) { return a.context; }
    public static android.content.Context getContext5(LogoActivity a) { return a.context; }
    public static android.content.Context getContext6(LogoActivity a) { return a.context; }
    public static android.content.Context getContext7(LogoActivity a) { return a.context; }
    public static android.content.Context getContext8(LogoActivity a) { return a.context; }
    public static android.content.Context getContext9(LogoActivity a) { return a.context; }
    public static android.content.Context getContext10(LogoActivity a) { return a.context; }
    public static android.content.Context getContext11(LogoActivity a) { return a.context; }
    public static android.content.Context getContext12(LogoActivity a) { return a.context; }
    public static android.content.Context getContext13(LogoActivity a) { return a.context; }
    public static android.content.Context getContext14(LogoActivity a) { return a.context; }
    public static android.content.Context getContext15(LogoActivity a) { return a.context; }
    public static android.content.Context getContext16(LogoActivity a) { return a.context; }
    public static android.content.Context getContext17(LogoActivity a) { return a.context; }
    public static android.content.Context getContext18(LogoActivity a) { return a.context; }
    public static android.content.Context getContext19(LogoActivity a) { return a.context; }
    public static android.content.Context getContext20(LogoActivity a) { return a.context; }
    public static android.content.Context getContext21(LogoActivity a) { return a.context; }
    public static android.content.Context getContext22(LogoActivity a) { return a.context; }
    public static android.content.Context getContext23(LogoActivity a) { return a.context; }
    public static android.content.Context getContext24(LogoActivity a) { return a.context; }
    public static android.content.Context getContext25(LogoActivity a) { return a.context; }
    public static android.content.Context getContext26(LogoActivity a) { return a.context; }
    public static android.content.Context getContext27(LogoActivity a) { return a.context; }
    public static android.content.Context getContext28(LogoActivity a) { return a.context; }
    public static android.content.Context getContext29(LogoActivity a) { return a.context; }
    public static android.content.Context getContext30(LogoActivity a) { return a.context; }
    public static android.content.Context getContext31(LogoActivity a) { return a.context; }
    /**
     * Returns null when the returning-user path has not run.
     */
    public static String getCityCode(LogoActivity a) { return a.cityCode; }
    public static boolean isStarted(LogoActivity a) { return a.started; }
    public static void setStarted(LogoActivity a, boolean started) { a.started = started; }
    public static boolean getNetworkOk(LogoActivity a) { return a.networkOk; }
    public static void setNetworkOk(LogoActivity a, boolean ok) { a.networkOk = ok; }
    public static void checkNewAppStartOf(LogoActivity a) { a.checkNewAppStart(); }
    public static void jumpToLeadOf(LogoActivity a) { a.jumpToLeadActivity(); }
    public static void jumpToMainOf(LogoActivity a) { a.jumpToMain(); }
    public static void tryJumpToMainOf(LogoActivity a) { a.tryJumpToMain(); }
    /**
     * Routes through the isFinishing and adFinished guards rather than starting the activity
     * directly.
     */
    public static void startActivityOf(LogoActivity a, Class<?> cls) { a.startActivityIfNotFinishing(cls); }
}
