/*
 * Fragment listing Wi-Fi networks. When the view is created, initData sets up a spinning animation
 * and an adapter over wifiList, and attaches the adapter to the bound ListView. Each onResume
 * turns Wi-Fi on and subscribes a WifiListSubscriber2, given this fragment, to ApiUtils.getWIFI.
 * The public fields and the static context accessors are what outside helpers use to reach this
 * fragment's state.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.adapter.NewWifiAdp;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.WifiListItemClickListener;
import unnamed.WifiListSubscriber2;

@BindLayout(R.layout.f_fg_wifi)
public class WifiListFg extends BaseFg {


    @Bind(R.id.lv_wifi)
    ListView lvWifi;
    public RotateAnimation loadingAnimation;

    private NewWifiBO selectedWifi = null;

    public List<NewWifiBO> wifiList;
    public NewWifiAdp adapter;
    public TextView statusText;
    public ImageView loadingIcon;

    @Override
    public void initData() {
        super.initData();
        // Rotates from 0 to 359 degrees around a point 8dp right and 8dp down from the view's
        // top-left, converted to pixels.
        this.loadingAnimation = new RotateAnimation(0, 359,
                DensityUtil.dip2px(mContext, 8), DensityUtil
                .dip2px(mContext, 8));
        loadingAnimation.setDuration(500);
        // A repeat count of -1 loops without end; each turn lasts 500 ms at constant speed.
        loadingAnimation.setRepeatCount(-1);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        this.wifiList = new ArrayList<>();
        this.adapter = new NewWifiAdp(mContext, this.wifiList);
        // lvWifi is already bound here because OptimizeFg binds views before calling initData.
        lvWifi.setAdapter(adapter);
        lvWifi.setOnItemClickListener(new WifiListItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWifiList();
    }

    /**
     * Called on every resume, so each return to the fragment re-enables Wi-Fi and requests the
     * list again.
     */
    private void refreshWifiList() {
        WifiUtils.openWifi(mContext);
        ApiUtils.getWIFI(mContext).subscribe(new WifiListSubscriber2(this));
    }

    /**
     * Static accessor for mContext; contextFrom below returns the same value.
     */
    public static Context contextOf(WifiListFg wifiListFg) {
        return wifiListFg.mContext;
    }

    public static Context contextFrom(WifiListFg wifiListFg) {
        return wifiListFg.mContext;
    }
}
