/*
 * Shows a Baidu map centred on the last saved location and recentres it when the
 * "doudou_action_location" broadcast arrives. onCreateView inflates map_base, binds the views and
 * positions the camera from values in SharedPreferences. The receiver is registered in onResume
 * and removed in onStop. The MapView's own onResume, onPause and onDestroy are called from the
 * matching fragment callbacks. refreshLocation is public, so subclasses or callers can also move
 * the map with their own fix.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;

public class BaseMapFragment extends BaseFragment {

    @Bind(R.id.mapView)
    MapView mMapView;

    /**
     * Set from mMapView in onCreateView; it stays null until the view exists, and while it is null
     * refreshLocation does nothing.
     */
    public BaiduMap mBaiduMap;

    @Override
    protected void onDestory() {
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout params from map_base are not applied.
        View view = inflater.inflate(R.layout.map_base, null);
        ButterKnife.bind(this, view);
        mBaiduMap = mMapView.getMap();
        // 初始化地图
        initMapView();
        return view;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Only the location button has an action here: it asks the application to start locating. The
     * map itself moves only when refreshLocation is called, for example by locationReceiver.
     */
    @OnClick({R.id.btn_location, R.id.btn_zoom_minus, R.id.btn_zoom_plus})
    public void onClick_(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                // 居中位置
                MyApplication.instance.startLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Jumps without animation to zoom 16 on the saved latitude and longitude, defaulting to 24.486
     * and 118.14 when none is stored. A stored value that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    public void initMapView() {
        if (mMapView != null) {
            mBaiduMap = mMapView.getMap();
            // 开启地图的定位图层
            mBaiduMap.setMyLocationEnabled(true);
            // 定位初始化
            BDLocation locData = new BDLocation();
            locData.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
            locData.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));

            // 第一个定位，先标注在默认市中心
            LatLng point = new LatLng(
                    locData.getLatitude(), locData.getLongitude());
            // 设定中心点坐标
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .zoom(16f)
                    .target(point)
                    .build());
            if (mMapStatusUpdate != null) {
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        }
    }

    /**
     * 刷新位置
     */
    public void refreshLocation(BDLocation location, boolean isMylocation, float zoom) {
        if (mBaiduMap != null) {
            // The fix's own radius is replaced by the saved location_radius (default "0"), so the
            // accuracy drawn below uses the stored value.
            location.setRadius(Float.parseFloat(SharedPreUtil.getStringValue(context, "location_radius", "0")));
            LatLng point = new LatLng(
                    location.getLatitude(), location.getLongitude());
            // 设定中心点坐标
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .zoom(zoom)
                    .target(point)
                    .build());
            if (mMapStatusUpdate != null) {
                // Animates, unlike initMapView, so the camera moves smoothly to the new centre and
                // zoom.
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            }

            //开启的是我的位置
            if (isMylocation) {
                // The marker's direction is fixed at 0, whatever bearing the fix carries.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(0)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
            }
        }
    }

    /**
     * Rebuilds a location from SharedPreferences and recentres at zoom 16 with the my-location
     * marker. The onReceive context parameter shadows the fragment's context field.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("doudou_action_location".equals(action)) {
                // The application sends no extra: the fix it has just saved is read back.
                BDLocation location = new BDLocation();
                location.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
                location.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
                refreshLocation(location, true, 16);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unRegistReceiver in onStop, so the map follows location broadcasts from
        // resume until stop.
        registReceiver(locationReceiver, "doudou_action_location");
        // mMapView is bound in onCreateView, which runs before onResume.
        mMapView.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtils.initSystemStatueBar(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegistReceiver(locationReceiver);
    }

    @Override
    public void onPause () {
        super.onPause();
        // Keeps the MapView's lifecycle in step with the fragment, together with the calls in
        // onResume and onDestory.
        mMapView.onPause();
    }
}
