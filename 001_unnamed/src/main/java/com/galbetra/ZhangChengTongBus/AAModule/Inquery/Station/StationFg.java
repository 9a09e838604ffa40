/*
 * Fragment that lists the stations nearest the user with their collected lines, and refreshes them
 * while it is visible. initData first shows the list cached under "STATIONLIST", then asks a new
 * presenter for a fresh load. Results come back through loadStationList, which caches them, fills
 * the one list shared with StationAdp and expands every group. Becoming visible starts a presenter
 * update and a 5-second refresh interval; becoming hidden stops the interval. A city-change
 * receiver is registered in onResume and unregistered in onDestroyView, where the presenter's
 * subscriptions are also cancelled.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import unnamed.StationCityChangeReceiver;
import unnamed.StationGroupClickListener;
import unnamed.StationRefreshCallback;

@BindLayout(R.layout.f_station_fg)
public class StationFg extends StationMvp {
    public static Boolean isSameCity = true ;

    @Bind(R.id.elv_bus)
    ExpandableListView mElvBus;
    /**
     * This same list instance is handed to StationAdp, so clearing and refilling it and then
     * calling notifyDataSetChanged is how new data reaches the screen.
     */
    public List<StationList> stationList;
    StationAdp adapter;
    private BroadcastReceiver cityChangeReceiver = new StationCityChangeReceiver(this);
    private Subscription refreshSubscription;

    public StationPresenterImp presenter;
    private Runnable pendingTask;
    private Handler handler = new Handler();

    public static android.content.Context getFgContext(StationFg f) {
        return f.mContext;
    }

    public static String getLogTag(StationFg f) {
        return f.TAG;
    }

    @Override
    protected void initData(View view) {
        super.initData(view);
        Log.e(TAG, "initData: 初始化");
        // The cached list is shown before the presenter's result arrives, so the screen is not
        // empty while loading.
        List<StationList> oldStationList = (List<StationList>) SharedPreUtil.getObj(mContext, "STATIONLIST");
        if (oldStationList != null && oldStationList.size() > 0) {
            loadStationList(oldStationList);
        }

        presenter = new StationPresenterImp(this);
        // Passes no stored list, so the model takes its location-based path; the result returns
        // through loadStationList.
        presenter.loadStationListsFromLocal(mContext);
        mElvBus.setOnGroupClickListener(new StationGroupClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        registerCityReceiver();
    }


    @Override
    public void loadStationList(List<StationList> r) {
        // Every result is cached, an empty one included, before the emptiness check. An empty
        // result therefore replaces the cache but leaves the displayed rows unchanged.
        SharedPreUtil.saveObj(mContext, "STATIONLIST", r);
        if (!r.isEmpty()) {
            // The first non-empty result creates the list and adapter; later ones reuse both.
            // Either way, the first station's name is stored under "NearStationName".
            if (adapter == null) {
                stationList = new ArrayList<>();
                String st = r.get(0).sta.name;
                com.galbetra.androidapi.util.SharedPreUtil.putStringValue(getActivity(),"NearStationName",st);
                stationList.addAll(r);
                adapter = new StationAdp(mContext, stationList);
                mElvBus.setAdapter(adapter);
            } else {
                stationList.clear();
                String st = r.get(0).sta.name;
                com.galbetra.androidapi.util.SharedPreUtil.putStringValue(getActivity(),"NearStationName",st);
                stationList.addAll(r);
                adapter.notifyDataSetChanged();

            }
            // Every group is expanded so its collected lines show without a tap.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                mElvBus.expandGroup(i);
            }
        }
    }

    @OnClick(R.id.tv_more_station)
    public void onClick(View view) {
        MainActivity.instance.goNear(null);
    }


    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(visibleToUser, invokeInResumeOrPause);

        handleVisibility(visibleToUser);

    }

    private void handleVisibility(boolean visibleToUser) {
        // The presenter gets a copy of the list, so a later clear-and-refill in loadStationList
        // does not change the list the update is iterating.
        if(visibleToUser && stationList != null){
            presenter.updateStationList(new ArrayList<>(stationList));
        }

        if(visibleToUser){
            startRefresh();
        }else{
            stopRefresh();
        }

    }

    private void startRefresh(){
        // Stopping first ensures that only one interval subscription is alive. bindToLifecycle
        // also ends the interval with the fragment's lifecycle.
        stopRefresh();
        refreshSubscription = Observable.interval(5, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(new StationRefreshCallback(this));
    }

    private void stopRefresh(){
        if(refreshSubscription != null){
            refreshSubscription.unsubscribe();
        }

    }

    private void registerCityReceiver(){
        IntentFilter filter = new IntentFilter();
        // The receiver reacts only to broadcasts with the action "action_change_city".
        filter.addAction("action_change_city");
        mContext.registerReceiver(cityChangeReceiver, filter);
    }

    private void unregisterCityReceiver(){
        mContext.unregisterReceiver(cityChangeReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterCityReceiver();
        // The presenter is null if initData never ran, hence the check.
        if (presenter != null) presenter.destory();
    }

    @Override
    public String getTitleStr() {
        return "附近站点";
    }

    @Override
    public void onDestroy() {
        // The refresh interval is stopped and the handler callbacks are removed before the base
        // class is destroyed.
        stopRefresh();
        handler.removeCallbacks(pendingTask);
        super.onDestroy();
    }
}
