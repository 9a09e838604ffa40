/*
 * Screen that shows a list of Wi‑Fi entries: after the base class's data setup, it hands the
 * context and the bound list view to a WifiMgmt instance.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.widget.ListView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.WifiMgmt;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_wifi)
public class ConnectWifiAty extends BaseAty {

    private WifiMgmt wifiMgmt;

    @Bind(R.id.lv_wifi)
    ListView lvWifi;

    @Override
    public void initData() {
        super.initData();
        wifiMgmt = new WifiMgmt(mContext, lvWifi);
    }

}
