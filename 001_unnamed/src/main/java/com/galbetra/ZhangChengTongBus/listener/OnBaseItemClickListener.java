/*
 * Adapter-view item-click listener that shows the net_err toast when SystemUtils reports no
 * network and does nothing else. The click itself is never blocked, so a subclass overriding
 * onItemClick keeps this warning only by calling super.
 */
package com.galbetra.ZhangChengTongBus.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class OnBaseItemClickListener implements AdapterView.OnItemClickListener {
    public Context context;

    public OnBaseItemClickListener(Context context) {
        this.context=context;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(!SystemUtils.getNetworkStatus(context)){
            ToastUtil.showToast(context,R.string.net_err);
        }
    }
}
