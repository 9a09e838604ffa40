/*
 * Shows the transfer plans again beside a map: the plan data comes from the application store
 * rather than from the intent, a pager that cannot be swiped holds one page per plan, and one map
 * fragment in layout_content is told which page to draw. onCreate binds the views before initData,
 * so the bound fields exist when initData uses them. Each page selection passes the new page to
 * the fragment and rebuilds its view.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerOnMapAdapter;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.ChangeSolution;

/**
 * 换乘页面，供用户查看
 * <p/>
 * 显示换乘换乘方案且在地图上显示
 */
public class BusChangeSolutionPageOnMapActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, IValueNames {

    @Bind(R.id.vp_change_map) JazzyViewPager vp_change;
    @Bind(R.id.title_left) ImageView title_left;
    @Bind(R.id.tv_title) TextView tv_title;

    private ChangeSolution changeList;
    private com.galbetra.app.bus.model.ChangeSolution changeTheList;
    private MyChangePagerOnMapAdapter pagerAdapter;
    private int currentPage;
    private BusChangeSolutionPageOnMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_solution_page_on_map);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        changeList = (ChangeSolution) MyApplication.instance.getData("change_list");
        changeTheList = (com.galbetra.app.bus.model.ChangeSolution) MyApplication.instance.getData("change_the_list");
        // A missing page extra gives -2, which skips the pager setup; the map fragment is still
        // created with that value.
        currentPage = getIntent().getIntExtra("page", -2);
        if (changeTheList != null) {
            tv_title.setText(changeTheList.from.name + " " + getString(R.string.arrow) + " " + changeTheList.to.name);
        }
        // Pager setup runs only when changeList is non-null and a page index was passed.
        if (changeList == null || changeList == null || currentPage == -2) {
            // 数据为空不处理
        } else {
            if (vp_change != null) {
                pagerAdapter = new MyChangePagerOnMapAdapter(this, changeList);
                vp_change.setAdapter(pagerAdapter);
            }
            // Every plan page stays attached, and swiping is turned off, so the page changes only
            // through setCurrentItem calls.
            vp_change.setOffscreenPageLimit(changeList.solution.size());// 保留附近页面数量
            vp_change.setPagingEnabled(false);//禁止滑动地图
            vp_change.setOnPageChangeListener(this);
            vp_change.setCurrentItem(currentPage);
        }
        showMapFragment(currentPage);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (mapFragment != null) {
            mapFragment.setPage(currentPage);
            mapFragment.initView();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Closes the page; the binder attaches its own listener to this same view.
     */
    @OnClick(R.id.title_left) public void onClick_(View view) {
        switch (view.getId()) {
        case R.id.title_left:
            finish();
            break;
        }
    }

    //初始化地图界面
    private void showMapFragment(int currentPage) {
        // Each call replaces the content of layout_content with a new fragment;
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mapFragment = new BusChangeSolutionPageOnMapFragment();
        mapFragment.setContext(this);
        mapFragment.setPage(currentPage);
        fragmentTransaction.replace(R.id.layout_content, mapFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
