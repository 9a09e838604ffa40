/*
 * Hosts the app's four-tab home screen and a floating Wi-Fi icon. onCreate binds views, restores
 * the last saved tab through the radio group, registers a receiver for Wi-Fi broadcasts and starts
 * a city Wi-Fi check whose result sets hasWifi. Checking a tab in the radio group moves the pager
 * and saves a tab id for the next launch. The flags hasWifi, canShow and canSlide are shared with
 * the receiver and with public callers, and they decide whether the icon may fade, slide or open a
 * page when clicked. The back key is always consumed and opens an exit dialog; confirming it ends
 * the app.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AATest.TestAty;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.CheckCityOpenedWIFIReqRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.adapter.HomeViewPageAdapter;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;
import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.Station;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AuthTipAction;
import unnamed.NetworkCheckOnSubscribe;
import unnamed.NetworkStatusAction;
import unnamed.WifiCheckSubscriber;
import unnamed.WifiConnectAction;
import unnamed.WifiIconAnimatorListener;

public class MainActivity extends BaseAty implements RadioGroup.OnCheckedChangeListener, DialogCommDoneCallback, IValueNames {
    private static final String logTag3 = MainActivity.class.getSimpleName();
    /**
     * Registered in onCreate next to the system Wi-Fi state change, so a broadcast with this
     * action also runs the receiver's check.
     */
    public static String CHECK_WIFI_ACTION = "CHECK_WIFI_ACTION";
    /**
     * Preferences key holding the radio button id of the tab to restore on the next onCreate.
     */
    private static String lastPagerKey = "KEY_LAST_PAGER";
    @Bind(R.id.vp_tab)
    NoScorllViewPager vp_tab;
    @Bind(R.id.rg_tab)
    RadioGroup rg_tab;    //底部标签
    @Bind(R.id.rb_nearby)
    RadioButton rb_nearby;    //附近导航标签
    @Bind(R.id.rb_search)
    RadioButton rb_search;    //客车导航标签
    @Bind(R.id.rb_mine)
    RadioButton rb_mine;    //我的数据标签

    public static boolean willGoToWebView = false;
    private WifiStateReceiver wifiReceiver;
    /**
     * Static handle set in onCreate and nulled in onDestroy, so static callers must allow for
     * null.
     */
    public static MainActivity instance;
    /**
     * True only on the very first launch: onCreate reads the stored flag and then stores false.
     */
    boolean mainIsFirst = true;
    private final int defaultTabId = R.id.rb_search;
    /**
     * Tab to select at startup. onCreate overwrites it from the saved preference before
     * bindTitleViews reads it.
     */
    private int currentTabId = R.id.rb_search;
    /**
     * Last tab chosen through onCheckedChanged. The find tab leaves it unchanged, and 0 means no
     * tab has been chosen yet.
     */
    int checkedTabId = 0;
    @Bind(R.id.tv_wifi)
    public TextView mTvWifi;
    boolean wifiOk = false;
    /**
     * Whether the current city offers Wi-Fi. While false, slides do nothing, show is refused,
     * clicks are ignored and every receiver broadcast hides the icon.
     */
    public boolean hasWifi = false;
    public boolean canShow = true;
    /**
     * Cleared by setIconSuccess(true) after its final slide. That freezes the icon and also
     * disables wifiClick until setIconSuccess(false) sets it again.
     */
    public boolean canSlide = true;
    public boolean isMap = false;

    /**
     * Reruns the private onViewReady network check on the given activity.
     */
    public static void reloadData(MainActivity mainActivity) {
        mainActivity.onViewReady();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(logTag3, "onCreate: " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // Asks for phone-state permission at once; AuthTipAction receives the outcome.
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(new AuthTipAction(this));
        StatusBarUtil.setStatusBarColor(this, R.color.primaryColorDark);
        // Read before bindTitleViews, which checks this tab. The search tab is the default when
        // nothing is saved.
        currentTabId = SharedPreUtil.getIntValue(mContext, lastPagerKey, R.id.rb_search);
        SharedPreUtil.putBooleanValue(this, "isFirstRun4_0_0", false);
        setContentView(R.layout.activity_main);
        // Must come before bindTitleViews and any use of mTvWifi, since the view fields are null
        // until bound.
        ButterKnife.bind(this);
        instance = this;
        bindTitleViews();
        // Registered here, before the city check is issued, and released in onDestroy. What it
        // does depends on hasWifi, which that check sets.
        wifiReceiver = new WifiStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(CHECK_WIFI_ACTION);
        registerReceiver(wifiReceiver, intentFilter);
        // The current city's Wi-Fi check: its result sets hasWifi and sends CHECK_WIFI_ACTION to wifiReceiver.
        String cityCode = SharedPreUtil.getStringValue(this, "current_cityCode", "xiamen");
        CheckCityOpenedWIFIReqRepo wifiReq = new CheckCityOpenedWIFIReqRepo();
        wifiReq.setCityCode(cityCode);
        // The request runs on an I/O thread, and its result is delivered on the main thread, where
        // it may touch views.
        ApiManager.getService().checkCityOpenedWIFI(wifiReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WifiCheckSubscriber(this, cityCode));
        // Request code 123 links this to onRequestPermissionsResult. The request is made only when
        // no rationale is due, and the toast appears straight away, before the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//检查权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        123);
                ToastUtil.showToast(mContext, "您未打开定位权限,请尝试到设置里面打开定位权限");
            }
        }
        Log.i(logTag3, "onCreate: " + System.currentTimeMillis());
        mainIsFirst = SharedPreUtil.getBooleanValue(this, "main_is_First", true);
        if (mainIsFirst) {
            SharedPreUtil.putBooleanValue(this, "main_is_First", false);
        }
        // Opens TestAty with argument 0 on every create, as the Wi-Fi long click also does.
        TestAty.startAty(this, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 123, the location request from onCreate, is handled. An empty result array or
        // a denial shows the same hint toast; a grant does nothing.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    ToastUtil.showToast(mContext, "您未打开定位权限,请尝试到设置里面打开定位权限");
                }

                break;
            default:
                break;
        }

    }

    private void bindTitleViews() {
        vp_tab.setAdapter(new HomeViewPageAdapter(this, getSupportFragmentManager()));
        // A limit of 4 keeps up to four pages on each side of the current one alive instead of
        // recreating them.
        vp_tab.setOffscreenPageLimit(4);
        rg_tab.setOnCheckedChangeListener(this);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) vp_tab.getAdapter();
        // 优化
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).setUserVisibleHint(false);
        }
        // The find tab uses the white colour scheme and every other tab the blue one, the same
        // rule onCheckedChanged applies.
        if (currentTabId == R.id.rb_find) {
            setColorWhite();
        } else {
            setColorBlue();
        }
        // Checked after the listener is registered, so the change goes through onCheckedChanged,
        // which moves the pager and saves the tab.
        rg_tab.check(currentTabId);
    }

    public void goWebView() {
        // Moves straight to page 2 without touching the radio group. The old selection stays
        // checked, onCheckedChanged does not run and nothing is saved.
        vp_tab.setCurrentItem(2);
    }

    public void goNear(Station st) {
        // Checking the nearby tab runs onCheckedChanged, which shows page 0. The station is passed
        // on only when it is non-null, through the nearby page's static instance.
        rg_tab.check(R.id.rb_nearby);
        if (st != null)
            NewNearByFg.instance.gotoStation(st);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_find) {
            setColorWhite();
        } else {
            setColorBlue();
        }
        // Tabs map to pages 0 to 3. Example: checking rb_mine shows page 3 and records rb_mine in
        // checkedTabId, but it saves rb_search, so the next launch opens the search tab. Only the
        // nearby and search tabs save their own id.
        switch (checkedId) {
            case R.id.rb_nearby: //附近导航标签事件
                vp_tab.setCurrentItem(0, false);
                checkedTabId = R.id.rb_nearby;
                SharedPreUtil.putIntValue(mContext, lastPagerKey, R.id.rb_nearby);
                break;
            case R.id.rb_search: //客车导航标签事件
                vp_tab.setCurrentItem(1, false);
                checkedTabId = R.id.rb_search;
                SharedPreUtil.putIntValue(mContext, lastPagerKey, R.id.rb_search);
                break;
            case R.id.rb_find: //发现标签事件
                vp_tab.setCurrentItem(2, false);
                SharedPreUtil.putIntValue(mContext, lastPagerKey, R.id.rb_search);
                break;
            case R.id.rb_mine: //我的数据标签事件
                vp_tab.setCurrentItem(3, false);
                checkedTabId = R.id.rb_mine;
                SharedPreUtil.putIntValue(mContext, lastPagerKey, R.id.rb_search);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        SoundUtils.stop();
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. Clearing instance makes static callers see null
        // rather than a destroyed activity.
        unregisterReceiver(wifiReceiver);
        instance = null;
        ObsBaseUtil.recycleObsBaseUtil();
        BusEStopAty.forceHide = false;
    }

    /**
     * Switches to the search tab, then fills one end of the bus search with the named station at
     * position 0,0. Any exception, including one from a null BusFragment.instance, is printed and
     * ignored.
     */
    public void gotoBusPage(NearbyType type, String stationName) {
        if (rb_search != null) {
            rb_search.setChecked(true);
        }
        try {
            ChangeStation changeTo = new ChangeStation();
            changeTo.name = stationName;
            changeTo.type = Change.ChangeType.STATION;
            changeTo.pos = new String[]{"0", "0"};
            // When getIsFor is true, FROM fills the from end and any other type fills the to end;
            // when it is false, the two ends are swapped.
            if (BusFragment.instance.getIsFor()) {
                if (type == NearbyType.FROM) {
                    BusFragment.instance.setChangeFrom(changeTo);
                } else {
                    BusFragment.instance.setChangeTo(changeTo);
                }
            } else {
                if (type == NearbyType.FROM) {
                    BusFragment.instance.setChangeTo(changeTo);
                } else {
                    BusFragment.instance.setChangeFrom(changeTo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RadioGroup getButtomRadioGroup() {
        return rg_tab;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume;
        // Back is always consumed and opens the exit dialog. The dialog shows a confirm message
        // only while the get-off-bus service is running and an empty one otherwise; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是否在乘车
            boolean isTakingBus = SystemUtils.isServiceRunning(this, com.galbetra.ZhangChengTongBus.service.GetOffBusService.class.getName());
            if (isTakingBus) {
                new DialogComm(this, this, DialogTypeEnum.DialogMain).show("", getString(R.string.exitCofirm));
            } else {
                new DialogComm(this, this, DialogTypeEnum.DialogMain).show("", "");
            }
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogTypeEnum) {
        // Any confirm from the dialog exits the whole app, whatever the dialog type.
        AppManager.getInstance().AppExit();
    }

    @Override
    public void dialogCommCancel() {
    }

    @OnLongClick(R.id.tv_wifi)
    public boolean wifiLongClick(View view) {
        Log.i(logTag3, "wifiLongClick: ");
        TestAty.startAty(this, 0);
        // Returning true marks the long press as handled, so no click follows it.
        return true;
    }

    @OnClick(R.id.tv_wifi)
    public void wifiClick(View view) {
        // All three flags must hold. If the phone is not already on the city's Wi-Fi, the click
        // opens the Wi-Fi page; otherwise it opens the web page.
        if (hasWifi && canShow && canSlide) {
            if (!WifiUtils.isCurrentPalmCityWIFI(MainActivity.this)) {
                WifiAty.startAty(MainActivity.this);
            } else {
                NewWebAty.startAty(this);
            }
        }
    }

    public void setIconSuccess(boolean ok) {
        wifiOk = ok;
        Drawable drawable;
        // canSlide is forced true so that slideDown passes its guard, then cleared, which pins the
        // icon at -75 dp and blocks further slides and clicks. A false call slides the icon to 5
        // dp and leaves canSlide true. Both slides still need hasWifi.
        if (ok) {
            canSlide = true;
            slideDown();
            canSlide = false;
            drawable = getResources().getDrawable(R.mipmap.icon_wifi_ok);
        } else {
            canSlide = true;
            slideUp();
            drawable = getResources().getDrawable(R.mipmap.icon_wifi_part);
        }
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size;
        // the icon goes on the right of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvWifi.setCompoundDrawables(null, null, drawable, null);
    }

    public void toggleShow() {
        // Unforced, so the target alpha follows the current visibility: a visible icon fades out
        // and any other fades in.
        toggleShow(10, null, false, false);
    }

    public void show() {
        //直接显示
        toggleShow(10, null, true, true);
    }

    public void hide() {
        //直接隐藏
        toggleShow(10, null, true, false);
    }

    public void toggleSlide() {
        // Unforced, so the direction follows the icon's current x position.
        toggleSlide(500, null, false, false);
    }

    public void slideUp() {
        //直接显示
        toggleSlide(500, null, true, true);
    }

    public void slideDown() {
        //直接隐藏
        toggleSlide(500, null, true, false);
    }

    public void toggleSlide(int time, ViewPropertyAnimatorListener listener, boolean forced, boolean force) {
        Log.i(logTag3, "toggleSlide: " + force);
        // Nothing moves while canSlide is false or the city has no Wi-Fi.
        if (!canSlide || !hasWifi) return;
        // Example: slideDown passes forced true and force false, giving -75 dp, and slideUp gives
        // 5 dp. Unforced, an icon at x above 0 goes to -75 dp and one at 0 or less goes to 5 dp.
        float transX = (forced && !force) || (!forced && mTvWifi.getX() > 0) ? -75 : 5;
        // The offset is given in dp and converted to pixels for this screen. The duration is
        // always 500 ms, whatever time is passed.
        ViewCompat.animate(mTvWifi).setDuration(500).translationX(DensityUtil.dip2px(this, transX)).setListener(listener).start();
    }

    public void toggleShow(int time, ViewPropertyAnimatorListener listener, boolean forced, boolean show) {
        // showing requires an available wifi
        if (show && !hasWifi) return;
        // 0 hides the icon, 1 shows it
        float toggle = (forced && !show) || (!forced && mTvWifi.getVisibility() == View.VISIBLE) ? 0.f : 1.f;
        // If the caller passes no listener, a WifiIconAnimatorListener is created with the target
        // alpha.
        listener = listener == null ? new WifiIconAnimatorListener(this, toggle) : listener;
        // Example: hide() fades to 0, show() fades to 1 once hasWifi is true, and an unforced
        // toggle of a visible icon fades to 0.
        ViewCompat.animate(mTvWifi)
                .setDuration(500)
                .alpha(toggle)
                .setListener(listener)
                .start();
    }

    private void onViewReady() {
        // The network check runs on an I/O thread, and NetworkStatusAction handles its result on
        // the main thread.
        Observable.create(new NetworkCheckOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkStatusAction(this));
    }

    // wifi receiver
    public static class WifiStateReceiver extends BroadcastReceiver {
        /**
         * The receiver reads hasWifi from this activity and calls hide on it.
         */
        public final MainActivity mainActivity;
        private String logTag = MainActivity.class.getSimpleName() + "." + WifiStateReceiver.class.getSimpleName();
        /**
         * Loaded in the constructor from preferences under the key WifiStateReceiver, defaulting
         * to true. The setters change only the field, not the stored value.
         */
        private boolean savedFlag = true;
        private boolean dismissed = true;

        public String getLogTag() {
            return logTag;
        }

        public static String getLogTag(WifiStateReceiver r) {
            return r.logTag;
        }

        public static boolean isDismissed(WifiStateReceiver r) {
            return r.savedFlag;
        }

        public static boolean setSavedFlag(WifiStateReceiver r, boolean flag) {
            return r.setSavedFlag(flag);
        }

        public boolean setSavedFlag(boolean flag) {
            this.savedFlag = flag;
            return flag;
        }

        public boolean getSavedFlag() {
            return savedFlag;
        }

        public WifiStateReceiver(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
            savedFlag = SharedPreUtil.getBooleanValue(mainActivity, WifiStateReceiver.class.getSimpleName(), true);
        }

        @Override
        public synchronized void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(logTag, "onReceive: " + action);
            if (mainActivity.hasWifi && WifiUtils.isWifiEnable(context)) {
                // The timer fires off the main thread, and observeOn brings the action back to the
                // main thread, where views may be touched.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WifiConnectAction(this, context));
            } else {
                mainActivity.hide();
            }
        }

    }
}
