/*
 * Lists scanned Wi-Fi networks, one WifiBO per row, on top of the base adapter's holder reuse.
 * Each row shows the SSID, marks the network whose scan BSSID equals the WifiAdmin's current
 * BSSID, and gives row clicks to a WifiClickListener built from the holder and its item. A
 * WifiAdmin must be set through setmWifiAdmin before rows are drawn, because bindItem reads it.
 * The static methods let outside code read the adapter's admin and listener and read or write a
 * holder's bssid.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.model.WifiBO;
import com.galbetra.ZhangChengTongBus.untils.WifiAdmin;
import com.galbetra.app.bus.R;

import java.util.List;

import unnamed.WifiClickListener;

public class WifiAdp extends BaseAdp<WifiBO, WifiAdp.WifiVH> {

    private WifiAdmin wifiAdmin;
    /**
     * Stays null until set, and this class reads it only through peekWifiListenner.
     */
    private WifiListenner wifiListenner = null;

    public void setWifiListenner(WifiListenner wifiListenner) {
        this.wifiListenner = wifiListenner;
    }

    public WifiAdmin getmWifiAdmin() {
        return wifiAdmin;
    }

    public void setmWifiAdmin(WifiAdmin wifiAdmin) {
        this.wifiAdmin = wifiAdmin;
    }



    public WifiAdp(Context mContext, List<WifiBO> mCell) {
        super(mContext, mCell);

    }

    @Override
    public int getLayoutId() {
        return R.layout.f_wifi_itm;
    }

    @Override
    public WifiVH getViewHolder(View v, Context context) {
        return new WifiVH(v, context);
    }


    public class WifiVH extends BaseViewHolder {

        @Bind(R.id.tv_wifiname)
        TextView tvWifiname;
        @Bind(R.id.ll_wifi)
        LinearLayout llWifi;
        @Bind(R.id.tv_curconnect)
        TextView mTvCurconnect;
        /**
         * Starts null and changes only through the static setBssid.
         */
        private String bssid = null;
        /**
         * Gives code holding only the holder a way to reach the adapter that built it.
         */
        public final WifiAdp adapter = WifiAdp.this;
        public WifiVH(View v, Context mContext) {
            super(v, mContext);
        }

        @Override
        public void setMsg(Object o, int position, View v) {
           bindItem((WifiBO) o, position, v);
        }

        public void bindItem(WifiBO wifiBO, int position, View v) {

            // On a recycled row an empty SSID leaves the previous network's name.
            setText(tvWifiname, wifiBO.getSSID());
            //判断当前wifi连接是否是此wifi
            if (getmWifiAdmin().getBSSID().equals(wifiBO.getScanResult().BSSID)) {
                // Both branches set visibility, so a recycled row never keeps the mark from
                // another network.
                mTvCurconnect.setVisibility(View.VISIBLE);
            } else {
                mTvCurconnect.setVisibility(View.INVISIBLE);
            }

            // A new listener per bind keeps the click tied to the item now in this row, not the
            // one it showed before.
            llWifi.setOnClickListener(new WifiClickListener(this, wifiBO));

        }

    }

    public static WifiAdmin peekWifiAdmin(WifiAdp adp) {
        return adp.wifiAdmin;
    }

    public static WifiListenner peekWifiListenner(WifiAdp adp) {
        return adp.wifiListenner;
    }

    public static String getBssid(WifiVH vh) {
        return vh.bssid;
    }

    public static void setBssid(WifiVH vh, String bssid) {
        vh.bssid = bssid;
    }

    public static interface WifiListenner {
        void WifiClick(WifiBO wifiBO, String Bssid);
    }
}
