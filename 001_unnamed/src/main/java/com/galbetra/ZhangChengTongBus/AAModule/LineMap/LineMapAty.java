/*
 * Shows a bus line on a map. The screen reads a line id, a station id and a line name from its
 * launch extras, titles itself with the name, and asks a presenter to load stop data for that line
 * and station. A map overlay is prepared on the map view. The map view's lifecycle is driven from
 * the activity's resume, pause and destroy callbacks. startAty builds the launch intent with the
 * same three extra keys that initData requires.
 */
package com.galbetra.ZhangChengTongBus.AAModule.LineMap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.BusLineOverlay;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;

@BindLayout(R.layout.f_line_map)

public class LineMapAty extends LineMapMvp {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.bmapView)
    MapView mBmapView;

    LineMapPresenterImp presenter;
    private int sid;
    private int lid;
    private String lineName;
    private BaiduMap baiduMap;
    private BusLineOverlay busLineOverlay;


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // All three keys must be present, as startAty always puts them; otherwise the screen logs
        // an error and finishes.
        if (bundle != null
                && bundle.containsKey("LineMapAty_LID")
                && bundle.containsKey("LineMapAty_SID")
                && bundle.containsKey("LineMapAty_LNAME")
                ) {
            sid = bundle.getInt("LineMapAty_SID");
            lid = bundle.getInt("LineMapAty_LID");
            lineName = bundle.getString("LineMapAty_LNAME");
        } else {
            Log.e(TAG, "initData: there is not sid or lid");
            finish();
        }
        mTvTitle.setText(lineName);
        presenter = new LineMapPresenterImp(this);
        // The model subscribes on the IO scheduler and observes on the main thread, so the stop
        // data arrives only after initData has returned.
        presenter.loadBusEstop(lid,sid);

        baiduMap = mBmapView.getMap();
        busLineOverlay = new BusLineOverlay(baiduMap);

    }

    @Override
    public void setContentView(int layoutResID) {
        // The map SDK is initialized with the application context before the layout holding the
        // MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        super.setContentView(layoutResID);
    }

    @Override
    public void loadBusEstop(BusEStop busEstop) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        mBmapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }


    public static void startAty(Context context, int lid,int sid, String lineName) {
        Intent intent = new Intent(context, LineMapAty.class);

        Bundle bundle = new Bundle();
        bundle.putInt("LineMapAty_LID", lid);
        bundle.putInt("LineMapAty_SID", sid);
        bundle.putString("LineMapAty_LNAME", lineName);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }


}
