/*
 * Looks up the Wi-Fi name text, loading icon and container layout of a WifiVH row by resource id
 * and casts them into the holder's fields. unbind sets the same three fields back to null, so the
 * holder drops its view references.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class NewWifiAdp$WifiVH$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.adapter.NewWifiAdp.WifiVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvWifiname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wifiname, "field 'tvWifiname'"), R.id.tv_wifiname, "field 'tvWifiname'");
        target.mIvLoading = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'"), R.id.iv_loading, "field 'mIvLoading'");
        target.llWifi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi'"), R.id.ll_wifi, "field 'llWifi'");
    }

    @Override
    public void unbind(T target) {
        target.tvWifiname = null;
        target.mIvLoading = null;
        target.llWifi = null;
    }

}
