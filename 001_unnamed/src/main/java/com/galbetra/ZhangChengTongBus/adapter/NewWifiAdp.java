/*
 * Shows a list of NewWifiBO items on top of BaseAdp. It supplies BaseAdp with the f_wifi_itm row
 * layout and a WifiVH holder for each row view. Through setMsg, each holder casts its item to
 * NewWifiBO and puts the access point name into its text view.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.app.bus.R;

import java.util.List;

public class NewWifiAdp extends BaseAdp<NewWifiBO, NewWifiAdp.WifiVH> {
    private static final String TAG = NewWifiAdp.class.getSimpleName();

    public NewWifiAdp(Context context, List<NewWifiBO> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_wifi_itm;
    }

    @Override
    protected WifiVH getViewHolder(View view, Context context) {
        return new WifiVH(view, context);
    }

    class WifiVH extends BaseViewHolder {
        @Bind(R.id.tv_wifiname)
        TextView tvWifiname;
        @Bind(R.id.iv_loading)
        ImageView mIvLoading;
        @Bind(R.id.ll_wifi)
        LinearLayout llWifi;


        @Override
        public void setMsg(Object object, int position, View view) {
            bindData((NewWifiBO) object, position, view);
        }

        public WifiVH(View view, Context context) {
            super(view, context);
        }

        /**
         * Only the AP name is set; the loading icon and llWifi keep whatever state the layout
         * gives them.
         */
        public void bindData(NewWifiBO bo, int position, View view) {
            setText(tvWifiname, bo.getApName());
        }
    }
}
