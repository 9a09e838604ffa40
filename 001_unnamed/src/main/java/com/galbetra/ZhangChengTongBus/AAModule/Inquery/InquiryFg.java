/*
 * Home page fragment for querying stations and routes: it shows the current city in the header, a
 * tabbed two-page pager of history and station lists, a banner ad, and a circle button whose
 * visibility depends on the city. After onCreateView binds the views, initData builds the pager,
 * restores the last tab, registers a receiver for city and network broadcasts, creates the
 * presenter and adds the banner. updateCircleVisibility decides the circle state from a stored
 * per-city status and falls back to a presenter request; onResume, the receiver and outside
 * callers all lead to it. onDestroyView unregisters the receiver and clears the bindings.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.AppActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Adp.SearchPagerAdp;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryFg;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.NewSystemUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页   查询站点&路线
 */
@BindLayout(value = R.layout.f_inquery_fg)
public class InquiryFg extends InquiryMVP implements InquiryViewI{
    @Bind(R.id.rel_adv)       RelativeLayout relAdv;//横栏广告
    @Bind(R.id.tv_city_name)  public TextView mTvCityName;//当前城市（头部Title可点击）
    @Bind(R.id.tab_inquery)   TabLayout mTabInquery;//切换站点/路线的Tab
    @Bind(R.id.tv_collection) TextView mTvCollection;//我的收藏（头部Title可点击）
    @Bind(R.id.tv_change)     TextView mTvScan;//查询换乘(头部Title可点击)
    @Bind(R.id.vp_inquery)    ViewPager mVpInquery;//历史/站点框
    @Bind(R.id.tv_circle)     TextView  mTvCircle;//圈子点（ 可点击）
    List<BaseFg> pages;
    /**
     * Indices follow the order in which initData adds the pages, history first and station second,
     * so a first run opens on the station page.
     */
    private final int tabHistory = 0;
    private final int tabStation = 1;
    private int lastPagerIndex = tabStation;
    private AdView adView;      //百度广告框

    private SearchPagerAdp pagerAdapter;//ViewPager适配器
    private InquiryPresentImp presenter;
    private boolean offline = false;    //当前是否无网，在首页(onResume)判断，服务信息在当前页刷新
    private boolean circleChecked = false;     //圈子点（仅切换城市、或资源缓存时，重新判断）

    /**
     * These static accessors let code holding a fragment reference read its context and set the
     * offline and circle flags; each setter returns the value it just stored.
     */
    public static Context getHostContext(InquiryFg inquiryFg) {
        return inquiryFg.mContext;
    }

    public static boolean setCircleChecked(InquiryFg inquiryFg, boolean isChecked) {
        return inquiryFg.circleChecked = isChecked;
    }

    public static void refreshCircle(InquiryFg inquiryFg) {
        inquiryFg.updateCircleVisibility();
    }

    public static boolean setOffline(InquiryFg inquiryFg, boolean offline) {
        return inquiryFg.offline = offline;
    }

    public static boolean isOffline(InquiryFg inquiryFg) {
        return inquiryFg.offline;
    }

    @Override
    public void setCicleVisiable(boolean b) {
        mTvCircle.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override   //isVisibleToUser ? InquiryFg可见 : 不可见
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume so the flag reflects the network at the moment the page comes
        // back to the front.
        offline = !NewSystemUtil.getNetworkStatus(getActivity());
        // circleChecked stays false unless it is set through setCircleChecked, so by default every
        // resume checks the circle again.
        if(!circleChecked)  updateCircleVisibility();
    }

    /**
     * Reads a stored status under a key built from the city code, for example code 0592 gives key
     * citycode0592. Status 1 shows the button and, when a user id exists, asks for the unread
     * count; 2 hides it; any other value, including the default 0 when nothing was stored, asks
     * the presenter to query the server, which happens only once initData has created the
     * presenter.
     */
    private void updateCircleVisibility() {
        City city = (City) MyApplication.instance.getData("cur_city");
        int status = SharedPreUtil.getIntValue(getActivity(), "citycode" + city.code, 0);
        if (status == 1) {  //这个城市有圈子
            mTvCircle.setVisibility(View.VISIBLE);
            if (MyApplication.getUserId_2() != null) {
                presenter.getMessageCount(MyApplication.getUserId_2());
            }
        } else if (status == 2) { //这个城市没圈子
            mTvCircle.setVisibility(View.GONE);
        } else {      //接口访问是否有圈子
            if (presenter != null) {
                presenter.hasCircle(getActivity(), MyApplication.getUserId_2());
            }
        }
    }

    @Override
    protected void initData(View rootView) {
        super.initData(rootView);
        // Restores the tab selected last time, as written by the page listener below, and defaults
        // to the station page.
        lastPagerIndex = SharedPreUtil.getIntValue(mContext, "LAST_PAGER", tabStation);
        //Tab:标签区
        pages = new ArrayList<>();
        pages.add(new HistoryFg());
        pages.add(new StationFg());
        pagerAdapter = new SearchPagerAdp(mContext, getChildFragmentManager(), pages);
        mVpInquery.setAdapter(pagerAdapter);
        // The adapter is set before setupWithViewPager so the tabs are built from its pages, and
        // the saved index is applied after that.
        mTabInquery.setupWithViewPager(mVpInquery);
        mVpInquery.setCurrentItem(lastPagerIndex);
        // With only two pages, a limit of 2 keeps both page fragments alive while switching
        // between them.
        mVpInquery.setOffscreenPageLimit(2);
        mVpInquery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Every selection is saved, for example swiping to history stores 0, so the next
                // initData opens on history. The listener is added after setCurrentItem, so
                // restoring the index does not write it back.
                SharedPreUtil.setIntValue(mContext, "LAST_PAGER", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        //Head  当前城市（可点击切换城市）
        final City city = (City) MyApplication.instance.getData("cur_city");
        // Without a current city or with an empty name, the header keeps its layout text.
        if (city != null) {
            if (!TextUtils.isEmpty(city.name)) {
                mTvCityName.setText(city.name);
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_change_city");
        filter.addAction("action_net_ok");
        // Registered on mContext and paired with the unregister in onDestroyView.
        mContext.registerReceiver(cityReceiver, filter); //城市Receiver及网络监听

        //Head ad 横栏广告
        presenter = new InquiryPresentImp(this);
        setupAd();
    }

    /**
     * Sets the white action bar theme before creating the banner, then attaches the banner at full
     * width and content height along the bottom of relAdv; the listener callbacks take no action.
     */
    private void setupAd() {
        //设置广告条ActionBar的样式,目前可用样式有白色主题和黑色主题，合作方可选使用
        AppActivity.setActionBarColorTheme(
                AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);

        adView = new AdView(getActivity(), "YOUR_AD_PLACE_ID");
        adView.setListener(new AdViewListener() {
            public void onAdSwitch() {
            }

            public void onAdShow(JSONObject info) {
                // 广告已经渲染出来
            }

            public void onAdReady(AdView adView) {
                // 资源已经缓存完毕，还没有渲染出来
            }

            public void onAdFailed(String reason) {
                // 广告请求失败
            }

            public void onAdClick(JSONObject info) {
                // 广告被点击
            }
        });

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //将adView添加到父控件中(注：该父控件不一定为您的根控件，只要该控件能通过addView能添加广告视图即可)
        relAdv.addView(adView, rlp);
    }


    /**
     * Marks the circle button through its selected state rather than its visibility; the null
     * check covers results that arrive after unbind has cleared the field.
     */
    @Override
    public void hasCircle(boolean isShow) {
        if (mTvCircle != null) {
            mTvCircle.setSelected(isShow);
        }
    }

    /**
     * 城市切换 及网络状态 监听
     */
    private BroadcastReceiver cityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // On a city change the header is updated and circleChecked is reset so the new city's
            // stored status is read; here showCitySelected is the empty default from InquiryMVP.
            if ("action_change_city".equals(action)) { //城市切换
                City city = (City) MyApplication.instance.getData("cur_city");
                if (city != null) {
                    if (!TextUtils.isEmpty(city.name)) {
                        mTvCityName.setText(city.name);
                    }
                }
                circleChecked = false;
                updateCircleVisibility();
                showCitySelected();
            }else if ("action_net_ok".equals(action)) {//网络状态
                // After a network broadcast the offline flag is recomputed, and the circle is
                // checked again only when that flag comes out true.
                offline = !NewSystemUtil.getNetworkStatus(getActivity());
                if (offline) {
                    circleChecked = false;
                    updateCircleVisibility();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initData; ButterKnife.unbind then nulls the bound fields
        // through the view binder.
        if (cityReceiver != null) mContext.unregisterReceiver(cityReceiver);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.tv_city_name, R.id.tv_collection, R.id.tv_change, R.id.et_search, R.id.tv_circle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city_name:  //头部(当前城市，可点击)
                CityListActivity.startAtyWithMenu(mContext);
                break;
            case R.id.tv_collection:      //我的收藏
                CollectAty.startAty(mContext);
                break;
            case R.id.et_search: //查询路线（常用地点--大控件）
                Intent searchIntent = new Intent(mContext, SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.tv_change:   //换乘查询(当前城市、定位站)
                // Passes the stored nearest station name, or an empty string when none was saved.
                String nearStationName = SharedPreUtil.getStringValue(getActivity(), "NearStationName", "");
                BusChangeSolutionsActivity.startActivity(mContext, nearStationName);
                break;
            case R.id.tv_circle:   //圈子  详见updateCircleVisibility();
                // Tapping clears the selected mark that hasCircle set, then opens the circle page.
                mTvCircle.setSelected(false);
                Intent circlrIntent = new Intent(mContext, CircleMainActivity.class);
                startActivity(circlrIntent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @Bind fields and attaches the click listeners through the view
        // binder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}
