/*
 * Screen that lists bus lines for the get-off reminder. onCreate reads a list of Line objects and
 * an Extend from the launching intent, with the Extend inside a nested Bundle under "bundle". When
 * both are present they are shown through a SelectNofity_Adapter whose result listener is built
 * from this activity; otherwise an error toast appears. getStationInfo turns a station difference
 * into display text. init copies line details from the Extend onto each Line.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.SelectNofity_Adapter;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import unnamed.SelectNotifyLineCloseListener;
import unnamed.SelectNotifyLineResultListener;

public class SelectNotify_Line extends BaseActivity{

    ListView listView;
    SelectNofity_Adapter adapter;
    public String name;
    public int position;
    ImageView closeIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.notify_down);

        // The layout's usual title is hidden, and the second title view shows the fixed reminder
        // caption instead.
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title1);
        tvTitle.setText("提醒我下车");
        tvTitle.setVisibility(View.VISIBLE);

        // The left title icon is turned into a close button.
        closeIcon = (ImageView) findViewById(R.id.title_left);
        closeIcon.setImageResource(R.mipmap.login_close_p);
        closeIcon.setOnClickListener(new SelectNotifyLineCloseListener(
                this));

        listView = (ListView) findViewById(R.id.lv_line);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // position falls back to 0 when the extra is missing.
        position = intent.getIntExtra("position", 0);
        List<Line> list = (List<Line>) intent.getSerializableExtra("list");
        Bundle bundle = intent.getBundleExtra("bundle");
        // The "bundle" extra must be present, because getSerializable is called on it directly.
        Extend extend = (Extend) bundle.getSerializable("extend");
        if (list != null && !list.isEmpty()) {
            Log.e("是这里吧",list.get(0).latest+"====");
        }
        if (list != null && extend != null) {
            // The adapter is created only while it is still null; if it already exists, it is just
            // told to redraw.
            if (adapter == null) {
                adapter = new SelectNofity_Adapter(getApplicationContext(), list, extend);
                adapter.setSetResultListener(new SelectNotifyLineResultListener(this));
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(getApplicationContext(), "数据出错啦");
        }
    }

    /**
     * -3 and -1 give the no_bus_ string, and -2 and 0 give arriveStaion. Any other value is built
     * as near_bus_ + diff + station, so 3 yields the near text, then "3", then the station text.
     */
    public String getStationInfo(int diff){
        switch(diff){
            case -3:
                return getString(R.string.no_bus_);
            case -2:
                return getString(R.string.arriveStaion);
            case -1:
                return getString(R.string.no_bus_);
            case 0:
                return getString(R.string.arriveStaion);
            default:
                return getString(R.string.near_bus_)+ diff +getString(R.string.station);
        }
    }

    /**
     * Updates each line in place with the name, endpoints and latest value of the Line that
     * Util.getModel finds in extend under that line's lid. Lines with no match keep their values,
     * and a null list or extend leaves everything untouched.
     */
    public void init(List<Line> modelList, Extend extend) {
        boolean isValid = (modelList != null && extend != null);
        if (isValid) {
            for (int i = 0; i < modelList.size(); i++) {
                Line model = modelList.get(i);
                Object object = Util.getModel(
                        ExtendType.LINE, extend, model.lid);
                if(null != object){
                	Line mo = (Line) object;
	                model.name = mo.name;
	                model.from = mo.from;
	                model.to = mo.to;
	                model.latest = mo.latest;
                }
            }
        }
    }

    @Override
    protected void initView() {
        setTitleText("提醒我下车",true);
    }

    @Override
    protected void initData() {

    }


    /**
     * Static accessor for the inherited context field of the given activity.
     */
    public static Context getContext(
            SelectNotify_Line showNotifyActivity) {
        return showNotifyActivity.context;
    }
}
