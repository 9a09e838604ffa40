/*
 * onCreate loads the line's stations once and draws them, then starts a timer that first ticks at
 * once and then ticks at the configured interval, and each tick is handled by
 * BusLineRefreshObserver. The bus-position query in refreshBusStation fetches from the selected
 * city's server and hands each result to BusPositionMarkerUpdater. Every subscription is bound to
 * the screen's lifecycle, so the requests and the timer stop with it. The public fields and static
 * accessors expose the map, markers, icons and polyline to the helper classes that receive this
 * screen.
 */
package com.galbetra.ZhangChengTongBus.activity.BusOverlay;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.model.BusPositionBean;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.BusLineMapMissingTask;
import unnamed.BusLineRefreshObserver;
import unnamed.BusLineRotateClickListener;
import unnamed.BusLineSearchCloseListener;
import unnamed.BusPositionExtractor;
import unnamed.BusPositionMarkerUpdater;
import unnamed.CityApiUrlMapper;

/**
 * A line on the map: its stations joined by a line (from the line screen's source), and its buses
 * as markers (latestio.json), refreshed at the settings' interval and by the refresh arrow.
 * Extras: lid, mLName (line name), titleName (terminus).
 */
public class BusLineSearchDemo extends BaseAty {
    /**
     * Public, like the marker fields below, so that helper objects given this screen can reach it.
     */
    public ImageView arrowView;
    public List<BusPositionBean.StatusBean> statusList;
    /**
     * Starts empty; the list is kept on the screen so it outlives a single refresh.
     */
    public List<Marker> markers = new ArrayList<>();
    public MarkerOptions markerOptions;
    public BitmapDescriptor busIcon, stopIcon;
    private MapView mapView;
    private BaiduMap baiduMap;
    private Marker currentMarker;
    private Overlay lineMap;
    private String lineId;

    /**
     * These static accessors give outside classes access to the private map state of the given
     * screen.
     */
    public static Marker getCurrentMarker(BusLineSearchDemo a) {
        return a.currentMarker;
    }

    public static void setCurrentMarker(BusLineSearchDemo a, Marker marker) {
        a.currentMarker = marker;
    }

    public static BaiduMap getBaiduMap(BusLineSearchDemo a) {
        return a.baiduMap;
    }

    public static Overlay getLineMap(BusLineSearchDemo a) {
        return a.lineMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_line_map);
        // Long.parseLong later needs this extra to hold a decimal number; a missing or non-numeric
        // lid throws when the stations are requested.
        lineId = getIntent().getStringExtra("lid");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("mLName") + "（开往" + getIntent().getStringExtra("titleName") + "）");
        findViewById(R.id.iv_close).setOnClickListener(new BusLineSearchCloseListener(this));
        arrowView = (ImageView) findViewById(R.id.iv_refresh);
        // Spins one full turn about the icon's centre over 800 ms; the click listener gets it for
        // the refresh arrow.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        arrowView.setOnClickListener(new BusLineRotateClickListener(this, rotate));
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Both bus icons are decoded once here and reused for every marker.
        busIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_bus_on);
        stopIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_bus_off);
        // The loading dialog is hidden only in drawLine, after the stations have been drawn.
        LoadingUIHelper.showDialogForLoading(this, "加载中...", true);
        // The request runs on the IO scheduler, and the result is delivered on the main thread,
        // which the map calls need.
        ObsUtils.getBusEStop(this, Long.parseLong(lineId), false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BusEStop>bindToLifecycle())
                .subscribe(new Action1<BusEStop>() {
                    @Override
                    public void call(BusEStop busEStop) {
                        // Only the line_home stations are drawn.
                        drawLine(busEStop.line_home.sta);
                    }
                }, ignoreError);
        // The Handler is created on the main thread, so BusLineMapMissingTask runs there 8000 ms
        // later.
        new Handler().postDelayed(new BusLineMapMissingTask(this), 8000);
        // The initial delay of 0 makes the first tick fire at once; with a refreshInterval of
        // 10000 the ticks come at 0, 10 s, 20 s and so on. RxJava's interval emits on its
        // computation scheduler.
        Observable.interval(0, SoundUtils.getBusEstopSettings(this).refreshInterval, TimeUnit.MILLISECONDS)
                .compose(this.<Long>bindToLifecycle()).subscribe(new BusLineRefreshObserver(this));
    }

    private void drawLine(List<Station> stations) {
        List<LatLng> points = new ArrayList<>();
        BitmapDescriptor stationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_bussite);
        // Stations are taken in list order, so the polyline joins them in that order, and each
        // station also gets its own titled marker.
        for (Station station : stations) {
            LatLng point = ToolUtil.getLatLng(station.pos);
            points.add(point);
            baiduMap.addOverlay(new MarkerOptions().position(point).title(station.name).icon(stationIcon));
        }
        // The colour is ARGB with an alpha of 0xAA, so the line is partly transparent. The overlay
        // is kept in lineMap for getLineMap.
        lineMap = baiduMap.addOverlay(new PolylineOptions().points(points).color(0xAA0CA0E6).width(8));
        // The map is centred on the first station at zoom 14, so the station list must not be
        // empty.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(points.get(0)).zoom(14).build()));
        LoadingUIHelper.hideDialogForLoading();
    }

    /** Puts the line's buses on the map (BusPositionMarkerUpdater). */
    public void refreshBusStation() {
        // The selected city is mapped to its API base URL, the line's bus positions are requested
        // there, and the bean is taken out of the wrapped result.
        ObsBaseUtil.getSelCity().map(new CityApiUrlMapper()).flatMap(new Func1<String, Observable<BaseRevResult<BusPositionBean>>>() {
            @Override
            public Observable<BaseRevResult<BusPositionBean>> call(String url) {
                return ApiManageDoudou.getService(url).getBusPosition(lineId, null);
            }
        }).map(new BusPositionExtractor()).filter(new Func1<BusPositionBean, Boolean>() {
            @Override
            public Boolean call(BusPositionBean bean) {
                // Empty replies and replies without status are dropped, so the marker updater
                // never receives them.
                return bean != null && bean.getStatus() != null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BusPositionBean>bindToLifecycle()).subscribe(new BusPositionMarkerUpdater(this), ignoreError);
    }

    /**
     * Field initialisers run before onCreate, so this handler already exists when onCreate passes
     * it on, even though it is declared below.
     */
    private final Action1<Throwable> ignoreError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // Errors are only logged. A failed request ends only that subscription, and each later
            // refresh starts a new one.
            logError("load: " + throwable);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu's MapView has to receive the screen's resume, pause and destroy calls.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy unbinds the views and unregisters the
        // screen.
        mapView.onDestroy();
        super.onDestroy();
    }
}
