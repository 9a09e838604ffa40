/*
 * Map screen for a walking route. onCreate sets the layout, binds the title views with ButterKnife
 * and then calls initData. initData reads start and end coordinates and names from the launching
 * intent and turns them into LatLng points. It then places a new WalkRouteMapFragment carrying
 * that data into layout_content. The left title arrow finishes the activity.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

/**
 * 步行路线地图页
 */
public class WalkRouteMapActivity extends FragmentActivity implements IValueNames {

    @Bind(R.id.title_left)
    ImageView title_left;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private WalkRouteMapFragment routeFragment;
    private LatLng startPoint, endPoint;
    private String fromName, endName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_walk_route_map);
        super.onCreate(savedInstanceState);
        //处理状态栏文字颜色
        StatusBarUtil.StatusBarLightMode(this);
        // Binding happens after setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);
        initData();
    }


    protected void initData() {
        tv_title.setText(R.string.walk_route);
        // 接收传来的参数并且转初始化参数
        Intent intent = getIntent();
        String start_lon = intent.getStringExtra("walk_start_lon");
        String start_lat = intent.getStringExtra("walk_start_lat");
        String end_lon = intent.getStringExtra("walk_end_lon");
        String end_lat = intent.getStringExtra("walk_end_lat");
        fromName = intent.getStringExtra("walk_from");
        endName = intent.getStringExtra("walk_end");
        // LatLng takes latitude first. parseDouble throws on a missing or non-numeric extra, so
        // all four coordinate extras are required: "38.0" and "114.5" give LatLng(38.0, 114.5).
        startPoint = new LatLng(Double.parseDouble(start_lat), Double.parseDouble(start_lon));
        endPoint = new LatLng(Double.parseDouble(end_lat), Double.parseDouble(end_lon));
        showRouteFragment();
    }

    @OnClick(R.id.title_left)
    public void onClick_(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * 显示路线
     */
    private void showRouteFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        routeFragment = new WalkRouteMapFragment();
        // The fragment gets this activity and the route data before the transaction adds it.
        routeFragment.setContext(this);
        if (startPoint != null && endPoint != null)
            routeFragment.setWalkData(fromName, endName, startPoint, endPoint);
        transaction.replace(R.id.layout_content, routeFragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the risk of losing this change on restore.
        transaction.commitAllowingStateLoss();
    }
}
