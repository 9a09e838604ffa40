/*
 * Lets the rider pick a get-off station on one bus line and starts or stops a GetOffBusService
 * reminder for it. The line's stations come from a BusEStop shared through MyApplication data, and
 * the boarding station id comes from the launching intent. locateStation finds the boarding
 * station's row so the list can scroll to it, and taps on that row or later rows set the reminder.
 * If another station in the shared "kye_stations" list already has a reminder, a confirm dialog
 * appears first, and dialogCommConfirm finishes the switch. The chosen station id is kept in the
 * shared preference "downStationId", and -1 there means no reminder is set.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import unnamed.StationListScrollRunnable;

public class BusEstopGetOffRemindActivity extends BaseActivity implements AdapterView.OnItemClickListener, BusEstopListAdapter.onSelectDownIndex, DialogCommDoneCallback, IValueNames {
    private ListView listView;
    private BusEstopListAdapter adapter;
    private TextView busLineText, stationNumText, cancelRemindText, gotoSetButton, toText, arrowText;

    /**
     * stationPosition is the 1-based index of the boarding station within line_home.sta, set by
     * locateStation; it stays 0 when no station has the boarding id.
     */
    private int stationPosition, lineId;
    private String lineTo, lineName;
    /**
     * The station from the most recent list tap; dialogCommConfirm reads it later, after the
     * dialog closes.
     */
    private Station selectedStation;
    private BusEStop busEstop;
    private int scrollHeight;
    private int arrivePos = 1; // 下车提醒站数默认值
    private int stationId;
    /**
     * Set by the cancel button to record whether a flagged station was found, which decides the
     * "not set" toast.
     */
    private boolean remindSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookups the base class makes during
        // creation can already find the inflated views.
        setContentView(R.layout.activity_bus_estop_get_off_remind);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void initView() {
        this.setTitleText(R.string.select_get_off);
        listView = (ListView) this.findViewById(R.id.listview_estop_remind);
        busLineText = (TextView) this.findViewById(R.id.tv_remind_busline);
        stationNumText = (TextView) this.findViewById(R.id.tv_remind_station_num);
        gotoSetButton = (TextView) this.findViewById(R.id.btn_goto_set);
        cancelRemindText = (TextView) this.findViewById(R.id.tv_cancel_remind_station);
        arrowText = (TextView) this.findViewById(R.id.tv_arrow);
        toText = (TextView) this.findViewById(R.id.tv_to);
        gotoSetButton.setOnClickListener(this);
        cancelRemindText.setOnClickListener(this);
        // The adapter is built with whatever busEstop holds at this moment, and initData later
        // passes it the real data through setDataSource, so initData depends on this method having
        // run first.
        adapter = new BusEstopListAdapter(context, busEstop, this, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The BusEStop is handed over through application-wide data rather than the intent, and a
        // null value is tolerated here.
        busEstop = (BusEStop) MyApplication.instance.getData("key_static_station");
        lineName = getIntent().getStringExtra("line_name");
        lineTo = getIntent().getStringExtra("line_to");
        // If the intent has no boarding station id, this defaults to -1, so locateStation matches
        // nothing and stationPosition stays 0.
        stationId = getIntent().getIntExtra("lstation_id", -1);
        lineId = getIntent().getIntExtra("line_id", -1);
        if (busEstop != null) {
            busEstop.req_sta_id = stationId;
        }
        adapter.setDataSource(busEstop);
        locateStation(busEstop);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is an option index, not a station count; a missing value reads as index
        // 0.
        int pos = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        // Maps option index to station count: 0→1, 1→2, 2→3, 3→5. Any other stored index leaves
        // arrivePos at its previous value, which starts at 1.
        switch (pos) {
            case 0:
                arrivePos = 1;
                break;
            case 1:
                arrivePos = 2;
                break;
            case 2:
                arrivePos = 3;
                break;
            case 3:
                arrivePos = 5;
                break;
        }
        // The header is filled only when the intent carried a line name. For example, with
        // arrivePos 3 the text reads as the two string resources joined around "3".
        if (lineName != null && arrivePos != -1) {
            stationNumText.setText(getString(R.string.atlast) + arrivePos + getString(R.string.anlast_station));
            busLineText.setText(lineName);
            toText.setText(lineTo);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_goto_set:
                // When the user returns from the settings screen, onResume runs again and re-reads
                // the count.
                startActivity(new Intent(context, EstopSettingActivity.class));
                break;
            case R.id.tv_cancel_remind_station:
                List<Station> stations = (List<Station>) MyApplication.instance.getData("kye_stations");
                // Cancelling needs both a non-empty shared "kye_stations" list and this line's
                // station list; otherwise the tap does nothing and shows no toast.
                if (stations != null && !stations.isEmpty() && busEstop != null && busEstop.line_home != null &&
                        busEstop.line_home.sta != null) {
                    remindSet = false;
                    // Only the first flagged station is cleared, because the loop breaks after it.
                    // The service is stopped and the preference is reset to -1 before the list is
                    // redrawn.
                    for (Station station : busEstop.line_home.sta) {
                        if (station.isGetOffStation) {
                            Intent intent = new Intent(context, GetOffBusService.class);
                            ToastUtil.showToast(context, R.string.cancelGetOffNotifySuccess);
                            context.stopService(intent);
                            station.isGetOffStation = false;
                            SharedPreUtil.putIntValue(context, "downStationId", -1);
                            adapter.setDataSource(busEstop);
                            remindSet = true;
                            break;
                        }
                    }

                    if (!remindSet) {
                        ToastUtil.showToast(context, R.string.not_set_remind);
                    }
                }
                break;
        }
    }

    /**
     * Selection callbacks from the adapter are ignored; reminders are set only through
     * onItemClick.
     */
    @Override
    public void onSelectedIndex(int index, boolean selected) {
    }

    @SuppressLint("NewApi")
    private void scrollToStation() {
        // Scroll offset in pixels; StationListScrollRunnable scrolls by row instead (getPosition
        // gives the station's row), so nothing reads it.
        scrollHeight = 0;
        // The first row is built and measured with unspecified size specs, and its height plus the
        // divider height gives the height of one row.
        View item = adapter.getView(0, null, listView);
        item.measure(0, 0);
        int showHeight = item.getMeasuredHeight() + listView.getDividerHeight();
        // Example with 20 rows: position 10 leaves 10 rows after it, so the offset is 7 rows;
        // position 18 leaves 2, so it is 20 - 8 + 1 = 13 rows.
        if (stationPosition > 4) {
            if (adapter.getCount() - stationPosition > 4) {
                scrollHeight = showHeight * (stationPosition - 4 + 1);
            } else {
                scrollHeight = showHeight * (adapter.getCount() - 8 + 1);
            }
        }
        // Posting defers the scroll until the list has been laid out with its data.
        listView.post(new StationListScrollRunnable(this));

    }

    private void locateStation(BusEStop busEstop) {
        if (busEstop != null && busEstop.line_home != null) {
            // Counting starts at 1, so the first station in line_home.sta gives stationPosition 1.
            // For example, with ids [10, 20, 30] and stationId 20, stationPosition becomes 2.
            int position = 1;
            for (Station station : busEstop.line_home.sta) {
                if (station.id == stationId) {
                    stationPosition = position;
                    break;
                }
                position++;
            }
            // Scrolling is requested even when no station matched; in that case stationPosition
            // keeps its previous value.
            scrollToStation();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        selectedStation = (Station) parent.getAdapter().getItem(postion);
        if (selectedStation != null) {
            // Rows at index stationPosition - 1 and after are accepted. For example, with
            // stationPosition 3, taps on rows 0 and 1 only show a toast; with stationPosition 0,
            // every row is accepted.
            if (postion > stationPosition - 1) {
                Intent intent = new Intent(context, GetOffBusService.class);
                List<Station> stations = (List<Station>) MyApplication.instance.getData("kye_stations");
                // If the shared "kye_stations" list is null or empty, neither setting nor
                // cancelling happens.
                if (stations != null && !stations.isEmpty()) {
                    if (!selectedStation.isGetOffStation) {
                        for (Station station : stations) {
                            // The check for an existing reminder scans the shared "kye_stations"
                            // list, not this line's stations. If one is found, the rest is
                            // deferred to dialogCommConfirm and the method returns.
                            if (station.isGetOffStation) {
                                new DialogComm(context, this, DialogTypeEnum.DialogMain).show("", getString(R.string.remind_notice_one));
                                return;
                            }
                        }
                        // pos is read as [0] latitude and [1] longitude. The boarding station id
                        // and the line id go along with them.
                        intent.putExtra("intent_geo_lat", selectedStation.pos[0]);
                        intent.putExtra("intent_geo_lon", selectedStation.pos[1]);
                        intent.putExtra("intent_stationname", selectedStation.name);
                        intent.putExtra("line_id", lineId);
                        intent.putExtra("station_id", stationId);
                        SharedPreUtil.putIntValue(context, "downStationId", selectedStation.id);
                        context.startService(intent);
                        // Exactly one station in this line's list is flagged afterwards, which
                        // keeps the adapter showing a single reminder.
                        for (Station station : busEstop.line_home.sta) {
                            if (station.id == selectedStation.id) {
                                station.isGetOffStation = true;
                            } else {
                                station.isGetOffStation = false;
                            }
                        }
                        ToastUtil.showToast(context, R.string.setGetOffNotifySuccess);
                        // The caller receives result code 200 when a reminder has been set.
                        setResult(200, new Intent());
                        finish();
                    } else {
                        // A second tap on the flagged station cancels it. The intent has no extras
                        // because it is only used to name the service to stop.
                        ToastUtil.showToast(context, R.string.cancelGetOffNotifySuccess);
                        context.stopService(intent);
                        selectedStation.isGetOffStation = false;
                        SharedPreUtil.putIntValue(context, "downStationId", -1);
                        adapter.setDataSource(busEstop);
                    }
                }
            } else {
                ToastUtil.showToast(context, R.string.notice_station_is_not);
            }
        }
    }

    /**
     * These static accessors let StationListScrollRunnable read the private row position and list
     * view.
     */
    public static int getPosition(BusEstopGetOffRemindActivity a) {
        return a.stationPosition;
    }

    public static ListView getListView(BusEstopGetOffRemindActivity a) {
        return a.listView;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        // Runs after the user confirms replacing an existing reminder. It repeats the set-reminder
        // steps for selectedStation, and starting an already running service delivers this new
        // intent to it.
        Intent intent = new Intent(context, GetOffBusService.class);
        intent.putExtra("intent_geo_lat", selectedStation.pos[0]);
        intent.putExtra("intent_geo_lon", selectedStation.pos[1]);
        intent.putExtra("intent_stationname", selectedStation.name);
        intent.putExtra("line_id", lineId);
        intent.putExtra("station_id", stationId);
        SharedPreUtil.putIntValue(context, "downStationId", selectedStation.id);
        context.startService(intent);
        for (Station station : busEstop.line_home.sta) {
            if (station.id == selectedStation.id) {
                station.isGetOffStation = true;
            } else {
                station.isGetOffStation = false;
            }
        }
        ToastUtil.showToast(context, R.string.cancelGetOffNotifyChangeSuccess);
        setResult(200, new Intent());
        finish();
    }

    @Override
    public void dialogCommCancel() {
    }
}
