/*
 * Runs the home screen: a pager of tab pages that the user cannot swipe, driven by a radio group;
 * a WebView pane that replaces the pager when the current city carries a wap URL; and a sliding
 * menu on both sides. onCreate builds the views, publishes the activity in the static instance
 * field and restores the last tab from preferences. onCheckedChanged keeps the pager page and the
 * stored "sha_main_pos" value in step, so restoring and switching tabs share that one key.
 * onResume re-reads the cached current city each time to set the unread badge and to choose the
 * pager or the web pane. Back presses pass a two-second double-press check before every tracked
 * activity is finished and the get-off service is stopped.
 */
package com.galbetra.app.bus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.galbetra.androidapi.GalbetraBaseActivity;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.adapter.HomeViewPageAdapter;
import com.galbetra.app.bus.fragment.BusFragment;
import com.galbetra.app.bus.fragment.MoreMenuFragment;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.service.GetOffBusService;
import com.galbetra.app.bus.widget.NoScorllViewPager;
import com.jalbevel.Vefokq;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.BusWebViewClient;
import unnamed.ChangeType;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.PrefUtils;
import unnamed.SlidingMenuCloseListener;
import unnamed.SlidingMenuOpenListener;
import unnamed.StationDirection;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.UpgradeCheckTask;

public class BusMainFragmentActivity extends SlidingFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        ActivityCallback {

    /**
     * Set in onResume from the current city's wap field; the web home button reloads it and does
     * nothing while it is empty.
     */
    String wapUrl;
    private NoScorllViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton nearByTab;
    private RadioButton searchTab;
    private RadioButton findTab;
    private Context context;
    private WebView webView;

    public AlertDialog dialog;
    private ImageView unreadIcon;

    /** 记录上次按返回键的时间 */
    private long lastBackPressTime = 0L;

    /** 保存Activity的状态 */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /** 初始化 */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before initViews because the pager adapter, the preference reads and the
        // network check there all use it.
        context = this;
        initViews();
        // The static instance is set only after the views exist, so code that reaches the activity
        // through it finds the tabs and pager ready.
        instance = this;

        // Must follow initViews, since it uses the pager and the tabs. When offline, initViews has
        // already checked the search tab, and this call then overrides it with the stored page.
        restoreMainPosition();

        // 广告初始化
        Vefokq.initGoogleContext(this, "YOUR_VEFOKQ_APP_ID");
        // The user id comes from the "sha_mid" preference, with "1" as the default.
        Vefokq.setCurrentUserID(this, PrefUtils.getString(context, "sha_mid", "1"));
        // 设置自定义展示界面
        Vefokq.setCustomActivity("com.jalbevel.VefokqNativeActivity");
        // 设置自定义的service
        Vefokq.setCustomService("com.jalbevel.VefokqNativeService");
    }

    /** 恢复上一次离开界面是的RadioButton位置 */
    private void restoreMainPosition() {
        // Defaults to 1, the search page, when nothing is saved. Checking a tab also fires
        // onCheckedChanged, which sets the same page again and rewrites the same value. A stored
        // value outside 0–2 moves the pager but checks no tab.
        int lastMainPage = PrefUtils.getInt(context, "sha_main_pos", 1);
        viewPager.setCurrentItem(lastMainPage);
        switch (lastMainPage) {
        case 0:
            nearByTab.setChecked(true);
            break;
        case 1:
            searchTab.setChecked(true);
            break;
        case 2:
            findTab.setChecked(true);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // With no city cached under "cur_city", the badge and the pane layout keep whatever state
        // they had.
        City city = (City) ((MyApplication) getApplication()).getCache("cur_city");
        if (city != null) {
            if (city != null) {
                // The unread count is kept per city under "noread_count" plus the city code; for
                // code 010 the key is "noread_count010". A count of 0 hides the badge, and any
                // other count shows it.
                if (PrefUtils.getInt(context, "noread_count" + city.code, 0) == 0) {
                    if (unreadIcon.getVisibility() != View.GONE)
                        unreadIcon.setVisibility(View.GONE);
                } else {
                    if (unreadIcon.getVisibility() != View.VISIBLE)
                        unreadIcon.setVisibility(View.VISIBLE);
                }
            }
            // The layout is only chosen when the city has a name. An empty wap selects the native
            // pager and tab bar, and a non-empty one selects the web pane and its action bar.
            if (StringUtil.isNotEmpty(city.name)) {
                wapUrl = city.wap;
                if (TextUtils.isEmpty(wapUrl)) {
                    viewPager.setVisibility(View.VISIBLE);
                    findViewById(R.id.contain_web_pager).setVisibility(View.GONE);

                    findViewById(R.id.rl_main_tabgroup).setVisibility(View.VISIBLE);
                    findViewById(R.id.web_custom_action_bar).setVisibility(View.GONE);

                } else {
                    viewPager.setVisibility(View.GONE);
                    findViewById(R.id.contain_web_pager).setVisibility(View.VISIBLE);

                    findViewById(R.id.rl_main_tabgroup).setVisibility(View.GONE);
                    findViewById(R.id.web_custom_action_bar).setVisibility(View.VISIBLE);

                    // The page reloads on every resume, so any browsing inside the WebView returns
                    // to the city's start page when the user comes back.
                    webView.loadUrl(wapUrl);
                }
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /** 初始化控件 */
    public void initViews() {
        setContentView(R.layout.main);
        // The left menu layout is filled with MoreMenuFragment by setupSlidingMenu under the tag
        // "left".
        setBehindContentView(R.layout.left_menu);
        viewPager = (NoScorllViewPager) findViewById(R.id.main_content);
        // With up to four pages kept on each side, no page reached through the three tabs is
        // rebuilt when the user switches between them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new HomeViewPageAdapter(context, getSupportFragmentManager()));
        tabGroup = (RadioGroup) findViewById(R.id.rg_main_menu);
        nearByTab = (RadioButton) findViewById(R.id.rb_home_near_by);
        searchTab = (RadioButton) findViewById(R.id.rb_home_search);
        findTab = (RadioButton) findViewById(R.id.rb_home_find);

        unreadIcon = (ImageView) findViewById(R.id.iv_main_unread);

        tabGroup.setOnCheckedChangeListener(this);

        webView = (WebView) findViewById(R.id.webView1);
        // JavaScript is enabled for the wap site shown in the web pane.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BusWebViewClient(this));

        setupSlidingMenu();
        bindButtons();

        findViewById(R.id.web_btn_back).setOnClickListener(this);
        findViewById(R.id.web_btn_forward).setOnClickListener(this);
        findViewById(R.id.web_btn_home).setOnClickListener(this);
        findViewById(R.id.web_btn_refresh).setOnClickListener(this);

        // 没有网络时选中searchtab，否则检查升级
        if (!AppUtils.isNetworkAvailable(context)) {
            searchTab.setChecked(true);
        } else {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !AppUtils.isServiceRunning(context, "com.galbetra.app.bus.service.UpgradeService")) {
                new UpgradeCheckTask(context, true).execute();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to BusFragment.instance and are dropped while it is null.
        if (BusFragment.instance != null)
            BusFragment.instance.onActivityResult(requestCode, resultCode, data);
    }

    private void setupSlidingMenu() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        MoreMenuFragment more = MoreMenuFragment.newInstance(context);
        transaction.replace(R.id.left_menu, more, "left");
        transaction.commit();
        // customize the SlidingMenu
        SlidingMenu slidingMenu = getSlidingMenu();
        // LEFT_RIGHT enables both menus: the behind content is the left one and the secondary
        // layout is the right one.
        slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        // 设置拖动右边栏
        slidingMenu.setSecondaryMenu(R.layout.right_menu);

        // 设置阴影效果
        slidingMenu.setShadowWidth(200);
        slidingMenu.setShadowDrawable(R.drawable.shadow);

        // 超出主视图部分打开时的宽度
        slidingMenu.setBehindWidth(AppUtils.getScreenWidth(this) / 5 * 4);
        // The behind width above uses integer division before multiplying: a 1080-pixel screen
        // gives 1080/5*4 = 864, and a 1079-pixel one gives 215*4 = 860.
        slidingMenu.setFadeDegree(0.85f);

        // Dragging is off, so the menus open only from code, such as the menu button in onClick.
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setOnOpenedListener(new SlidingMenuOpenListener(this, slidingMenu));
        slidingMenu.setOnClosedListener(new SlidingMenuCloseListener(this, slidingMenu));
    }

    /** 用于设置选择的首发站或者终点站 */
    public void setChangeStation(StationDirection type, String station) {
        // Switches to the search tab before handing the station to BusFragment.instance. That
        // field must be set, because the first call on it is outside the try block.
        if (searchTab != null) {
            searchTab.setChecked(true);
        }
        BusFragment.instance.updateStation(type, station);
        try {
            // The station is wrapped as a STATION-type ChangeStation. FROM goes to the from slot,
            // and any other direction goes to the to slot.
            ChangeStation changeStation = new ChangeStation();
            changeStation.name = station;
            changeStation.type = ChangeType.STATION;
            if (type == StationDirection.FROM) {
                BusFragment.instance.setFromStation(changeStation);
            } else {
                BusFragment.instance.setToStation(changeStation);
            }

        } catch (Exception e) {
            // Failures are printed and swallowed; the updateStation call above has already been
            // applied by then.
            e.printStackTrace();
        }
    }

    /** 将viewPager移到“NearBy”所对应位置 */
    public void selectNearByTab() {
        if (nearByTab != null) {
            nearByTab.setChecked(true);
        }
    }

    public static BusMainFragmentActivity instance;

    /**
     * 绑定顶部菜单键的点击事件
     */
    private void bindButtons() {
        ImageView leftBtn = (ImageView) findViewById(R.id.acb_main_menu);
        ImageView rightBtn = (ImageView) findViewById(R.id.acb_main_wall);

        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.acb_main_menu:
            // If no menu is showing, showMenu opens the left one; otherwise toggle closes the menu
            // that is open.
            if (!getSlidingMenu().isMenuShowing()) {
                getSlidingMenu().showMenu();
            } else {
                getSlidingMenu().toggle();
            }
            break;
        case R.id.acb_main_wall:
            // Unless the stored "ddbus" preference equals the literal "ddbus", the right button
            // calls Vefokq.showOffers; when it matches, the same button exits every activity.
            if (!"ddbus".equals(PrefUtils.getString(context, "ddbus", ""))) {
                Vefokq.showOffers(context);
            } else {
                finishAllActivities();
            }
            break;
        case R.id.web_btn_back:
            webView.goBack();
            break;

        case R.id.web_btn_forward:
            webView.goForward();
            break;

        case R.id.web_btn_refresh:
            webView.reload();
            break;

        case R.id.web_btn_home:
            if (!TextUtils.isEmpty(wapUrl))
                webView.loadUrl(wapUrl);
            break;
        default:
            break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each branch logs an event, moves the pager and saves the position that
        // restoreMainPosition reads on the next launch.
        if (checkedId == R.id.rb_home_near_by) {
            MobclickAgent.onEvent(context, "NearByFragmen");
            viewPager.setCurrentItem(0);
            PrefUtils.putInt(context, "sha_main_pos", 0);
        } else if (checkedId == R.id.rb_home_search) {

            MobclickAgent.onEvent(context, "SearchFragment");
            viewPager.setCurrentItem(1);
            PrefUtils.putInt(context, "sha_main_pos", 1);
        } else if (checkedId == R.id.rb_home_find) {

            MobclickAgent.onEvent(context, "FindFragmen");
            viewPager.setCurrentItem(2);
            PrefUtils.putInt(context, "sha_main_pos", 2);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is consumed and sent to handleBackPress; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void handleBackPress() {
        // Because lastBackPressTime starts at 0, the first press always shows the toast. Example:
        // a press at t=10000 ms shows the toast and stores 10000; a press at 11500 is within 2000
        // ms and exits; a press at 12500 instead would show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showText(context, "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // While the get-off reminder service is running, the user is asked to confirm before
            // exiting.
            if (AppUtils.isServiceRunning(context, getPackageName() + ".service.GetOffBusService")) {
                showExitConfirm();
            } else {
                BusMainFragmentActivity.exitApp(this);
            }
        }
    }

    /**
     * 退出程序
     */
    public static void exitApp(BusMainFragmentActivity context) {
        context.finishAllActivities();
    }

    private void finishAllActivities() {
        // Finishes each activity in GalbetraBaseActivity.activities, then this one, then stops
        // GetOffBusService.
        for (int i = 0; i < GalbetraBaseActivity.activities.size(); ++i) {
            GalbetraBaseActivity.activities.get(i).finish();
        }
        finish();
        stopGetOffService();
    }

    private void stopGetOffService() {
        Intent serviceIntent = new Intent(context, GetOffBusService.class);
        stopService(serviceIntent);
    }

    /**
     * 下车提醒服务运行时，确认是否退出
     */
    private void showExitConfirm() {
        // Both buttons hand this activity to their listeners, which decide what confirming or
        // cancelling does.
        new AlertDialog.Builder(context).setMessage(R.string.exit_quit)
                .setPositiveButton(R.string.ok, new ExitConfirmListener(this))
                .setNegativeButton(R.string.cancle, new ExitCancelListener(this)).create().show();
    }

}
