/*
 * Lets the user pick a place on a map and returns it as a map-type ChangeStation. On create it
 * starts location, takes the application's location point as the centre and reverse-geocodes it.
 * While the map moves, confirming is blocked; when a move ends, the new map target becomes the
 * centre and is looked up again, and the first POI name is shown in the text switcher. Confirming
 * sends the station back to the calling activity and passes it, with the values from setData, to
 * StartChangeUntil. The geocoder is destroyed in onStop and rebuilt in onResume.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;

/**
 * 地图选点
 */
public class BusChangeMapAddFragment extends BaseMapFragment implements View.OnClickListener,
        BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    private ImageView leftButton, rightButton;
    private TextView titleView, rightButtonText;
    private TextSwitcher geoSwitcher;
    private String address;

    /**
     * Confirming is allowed only while this is true; map movement and an empty POI name set it
     * false.
     */
    private boolean locationValid = true;// 定位是否有效
    /**
     * The point written into the confirmed station; it starts as the application's location and is
     * replaced by the map target after each move.
     */
    private LatLng centerPoint;
    private GeoCoder geoCoder;// 逆地理编码

    /**
     * These four fields are filled by setData and read only when a station is confirmed, so
     * setData should run before the user confirms.
     */
    public int changeType;
    public ChangeStation fromStation;
    public ChangeStation toStation;
    public boolean isFor;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MyApplication.instance.startLocation();
        geoSwitcher = (TextSwitcher) activity.findViewById(R.id.tv_geo);
        leftButton = (ImageView) activity.findViewById(R.id.title_left);
        rightButton = (ImageView) activity.findViewById(R.id.title_right);
        rightButtonText = (TextView) activity.findViewById(R.id.title_button_right);
        titleView = (TextView) activity.findViewById(R.id.tv_title);
        rightButton.setVisibility(View.GONE);
        rightButtonText.setVisibility(View.VISIBLE);
        rightButtonText.setText(R.string.sure);
        titleView.setText(R.string.map_select);
        leftButton.setOnClickListener(this);
        rightButtonText.setOnClickListener(this);
        initSwitcher();
        initGeoCoder();
        // The lookup is asynchronous; its answer arrives in onGetReverseGeoCodeResult, which fills
        // address.
        centerPoint = MyApplication.instance.getLocationPoint();
        reverseGeoCode(centerPoint);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop destroys and nulls the geocoder, so without rebuilding it here every later lookup
        // would be skipped after the fragment returns.
        if (geoCoder == null) {
            initGeoCoder();
        }
        // mBaiduMap comes from the base class; this listener drives the move and lookup cycle
        // below.
        mBaiduMap.setOnMapStatusChangeListener(this);
    }

    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void reverseGeoCode(LatLng ptCenter) {
        // Between onStop and onResume the geocoder is null, so a request made then does nothing.
        if (geoCoder != null) {
            ReverseGeoCodeOption option = new ReverseGeoCodeOption();
            option.location(ptCenter);
            geoCoder.reverseGeoCode(option);
        }
    }

    private void initSwitcher() {
        geoSwitcher.setFactory(new SwitcherTextFactory());
        geoSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        geoSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }



    /**
     * The switcher calls makeView for each of its two child views; building both the same way
     * keeps the slide animation between old and new text uniform.
     */
    class SwitcherTextFactory implements ViewSwitcher.ViewFactory {
        private SwitcherTextFactory() {}

        @Override
        public View makeView() {
            TextView text = new TextView(context);
            text.setBackgroundColor(Color.parseColor("#A0666666"));
            text.setTextColor(Color.parseColor("#FFFFFF"));
            text.setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            text.setTextSize(20);
            text.setGravity(Gravity.CENTER);
            text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            text.setPadding(10, 5, 10, 5);
            return text;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_button_right:
                if (locationValid) {
                    ChangeStation station=new ChangeStation(Change.ChangeType.MAP);
                    station.name=address;
                    // Longitude is stored before latitude as decimal strings, so a centre of
                    // latitude 40.8, longitude 114.9 gives {"114.9", "40.8"}.
                    station.pos=new String[] {Double.toString(centerPoint.longitude),Double.toString(centerPoint.latitude)};
                    finishWithStation(station);
                }else{
                    ToastUtil.showToast(context,R.string.null_change_);
                }
                break;
            case R.id.title_left:
                ((Activity) context).finish();
                break;
            default:
                break;
        }
    }

    private void finishWithStation(ChangeStation station){
        Intent intent=new Intent();
        // The caller reads the station back under the key "intent_station", and changeType is used
        // as the result code.
        intent.putExtra("intent_station",station);
        ((Activity)context).setResult(changeType,intent);
        ((Activity)context).finish();
        // This runs after finish has been requested, still using the activity as context.
        StartChangeUntil.matchStartChange(context,changeType,station,fromStation,toStation,isFor);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null) {
            return;
        }
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
        }
        // An empty or missing POI list leaves address and locationValid as they were, so the
        // previous name stays shown.
        if (result.getPoiList() == null || result.getPoiList().isEmpty()) {
        } else {
            // Only the first POI's name is used; an empty name clears address, hides the switcher
            // and blocks confirming.
            address = result.getPoiList().get(0).name;
            if (!TextUtils.isEmpty(address)) {
                geoSwitcher.setText(address);
                geoSwitcher.setVisibility(View.VISIBLE);
                locationValid = true;
            } else {
                locationValid = false;
                address = "";
                geoSwitcher.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {
        // Any map movement blocks confirming until the move finishes.
        locationValid = false;
    }

    @Override
    public void onMapStatusChange(MapStatus arg0) {
        locationValid = false;
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Confirming is re-enabled before the new lookup answers, so until then address still
        // holds the previous place's name.
        locationValid = true;
        centerPoint = status.target;
        reverseGeoCode(centerPoint);
    }

    public void setData(int changeType, ChangeStation fromStation, ChangeStation toStation, boolean isFor) {
        this.changeType = changeType;
        this.fromStation = fromStation;
        this.toStation = toStation;
        this.isFor = isFor;
    }
}
