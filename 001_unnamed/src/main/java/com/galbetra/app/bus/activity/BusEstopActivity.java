/*
 * Drives a screen that shows one bus line's stations and the live arrival status for a chosen
 * stop. loadData chooses the line either by name or by id (from the intent, then from saved
 * preferences) and starts a BusQueryTask. bindStopData and refreshArrivalStatus then fill the
 * header texts, the station list adapter and the passing-lines popup, and refreshArrivalStatus
 * also fires arrival reminders. The static access* methods expose private state and steps to the
 * helper objects built with this activity, such as the query task, callbacks and listeners. Every
 * new query first removes the pending refreshRunnable and cancels a running task. firstLoad marks
 * a freshly shown line: the adapter is rebuilt, the scroll offset is computed, and reminders are
 * held back once.
 */
package com.galbetra.app.bus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.BusEstopSettings;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.RemindHelper;
import unnamed.LineNameFormatter;
import unnamed.QueryState;
import unnamed.DensityUtil;
import unnamed.PrefUtils;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.RefreshRunnable4;
import unnamed.CollectCheckListener;
import unnamed.LineQueryCallback;
import unnamed.StopQueryCallback;
import unnamed.StatusComparator2;
import unnamed.ScrollOffsetRunnable;
import unnamed.RemindDialogClickListener;
import unnamed.PopupDismissListener;
import unnamed.BusQueryTask;
import unnamed.LineChoiceListener;
import unnamed.PassLineClickListener;
import unnamed.StationAdapter;
import unnamed.OnStationLimitListener;
import unnamed.LinePopupAdapter;
import unnamed.CollectionManager;

public class BusEstopActivity extends BaseActivity
    implements
        android.widget.AdapterView.OnItemClickListener,
        OnStationLimitListener
{

    /**
     * -1 marks lineId and stationId as unset. 1000 for maxStationIndex is the same value
     * setStationLimit restores when the limit is turned off, so it acts as the no-limit value.
     */
    public BusEstopActivity()
    {
        handler = new Handler();
        lineId = -1;
        stationId = -1;
        maxStationIndex = 1000;
        loading = false;
        remindEnabled = true;
        firstLoad = true;
        // A single Runnable instance is kept because Handler.removeCallbacks matches by identity,
        // so cancelRefresh can remove only this exact object.
        refreshRunnable = new RefreshRunnable4(this);
    }

    /**
     * The static access* wrappers let other classes that hold this activity read or change its
     * private fields and call its private methods; they add no logic of their own.
     */
    public static Context accessContext(BusEstopActivity obj)
    {
        return obj.context;
    }

    public static void accessSetReverseLineId(BusEstopActivity obj, int i)
    {
        obj.reverseLineId = i;
    }

    public static CheckBox accessCollectCheckBox(BusEstopActivity obj)
    {
        return obj.collectCheckBox;
    }

    public static Handler accessHandler(BusEstopActivity obj)
    {
        return obj.handler;
    }

    public static BusEStop accessBusEStop(BusEstopActivity obj)
    {
        return obj.busEStop;
    }

    public static void accessSetBusEStop(BusEstopActivity obj, BusEStop busestop)
    {
        obj.busEStop = busestop;
    }

    public static BusEstopSettings accessSettings(BusEstopActivity obj)
    {
        return obj.settings;
    }

    public static ListView accessStationList(BusEstopActivity obj)
    {
        return obj.stationList;
    }

    public static PopupWindow accessPopupWindow(BusEstopActivity obj)
    {
        return obj.popupWindow;
    }

    public static boolean accessLoading(BusEstopActivity obj)
    {
        return obj.loading;
    }

    /**
     * Stores the flag and passes the same value to setStationClickable, so that view is clickable
     * exactly while loading is true.
     */
    public void setLoading(boolean flag)
    {
        loading = flag;
        setStationClickable(flag);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        // The layout is attached before super.onCreate, so any view lookups made during the
        // superclass call can already resolve against it.
        setContentView(0x7f030002);
        super.onCreate(bundle);
    }

    @Override
    protected void initViews()
    {
        progressBar2 = (ProgressBar)findViewById(0x7f07005a);
        imageView = (ImageView)findViewById(0x7f07003b);
        nextTimeText = (TextView)findViewById(0x7f07002e);
        firstLastTimeText = (TextView)findViewById(0x7f07002f);
        lastTimeText = (TextView)findViewById(0x7f070030);
        startStationText = (TextView)findViewById(0x7f070034);
        endStationText = (TextView)findViewById(0x7f070038);
        currentTimeText = (TextView)findViewById(0x7f070039);
        collectCheckBox = (CheckBox)findViewById(0x7f07015d);
        // The listener is installed here, so every later programmatic setChecked that changes the
        // state (in collectStop and updateCollectCheck) also reaches CollectCheckListener.
        collectCheckBox.setOnCheckedChangeListener(new CollectCheckListener(this));
        // Clicks on these four ids reach onClick below; setStationClickable later toggles the
        // first of them.
        setClickListeners(new int[] {
            0x7f070035, 0x7f07015e, 0x7f0700c2, 0x7f07003b
        });
        stationList = (ListView)findViewById(0x7f07003c);
        // This adapter is only a placeholder until the first bound result, because bindStopData
        // builds a new one while firstLoad is true.
        stationAdapter = new StationAdapter(context, this);
        stationList.setAdapter(stationAdapter);
        stationList.setOnItemClickListener(this);
    }

    public static void accessCollectStop(BusEstopActivity obj, boolean flag)
    {
        obj.collectStop(flag);
    }

    private void collectStop(boolean flag)
    {
        // Without a loaded BusEStop nothing is stored, and the checkbox is flipped back to undo
        // the user's toggle.
        if(busEStop != null)
        {
            CollectionManager collectionmanager = new CollectionManager(context);
            String s = "";
            // Looks up the name of the current stationId on the home line; if no station matches,
            // the collection entry is saved with an empty name.
            Iterator iterator = busEStop.line_home.sta.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Station station = (Station)iterator.next();
                if(station.id == stationId)
                {
                    s = station.name;
                    break;
                }
            } while(true);
            int i = collectionmanager.addCollection(new CollectionEStop(lineId, busEStop.line_home.line.name, stationId, s, busEStop.line_home.sta));
            // The int returned by addCollection goes straight to ToastUtils.show as the message
            // argument.
            ToastUtils.show(context, i);
        } else
        {
            collectCheckBox.setChecked(!flag);
            ToastUtils.show(context, 0x7f080030);
        }
    }

    public static void accessShowCollectResult(BusEstopActivity obj, boolean flag)
    {
        obj.showCollectResult(flag);
    }

    private void showCollectResult(boolean flag)
    {
        // Removes the entry for the current line and station pair; the flag argument is not used,
        // and the toast depends only on whether the removal succeeded.
        if(new CollectionManager(context).removeCollection(Integer.valueOf(lineId), Integer.valueOf(stationId)))
            ToastUtils.show(context, 0x7f08008d);
        else
            ToastUtils.show(context, 0x7f08008e);
    }

    public static void accessSetStationClickable(BusEstopActivity obj, boolean flag)
    {
        obj.setStationClickable(flag);
    }

    private void setStationClickable(boolean flag)
    {
        findViewById(0x7f070035).setClickable(flag);
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        // The four case labels are the decimal forms of the four hex ids registered in initViews;
        // 2131165237 equals 0x7f070035, for example.
        case 2131165237: 
            MyApplication.instance.loadCityData(reverseLineId, new LineQueryCallback(this));
            // switchDirection reads reverseLineId as it stands at this moment, and does nothing if
            // that value is not positive.
            switchDirection();
            break;

        default:
            super.onClick(view);
            break;

        case 2131165534: 
            startActivity(new Intent(context, EstopSettingActivity.class));
            break;

        case 2131165243: 
            startQuery(true);
            break;

        case 2131165378: 
            // The popup opens only when a result is loaded and it lists at least one passing line;
            // otherwise a toast is shown, and nothing happens at all without a result.
            if(busEStop != null)
            {
                if(busEStop.line_pass != null && busEStop.line_pass.size() > 0)
                    showPopupDropDown();
                else
                    ToastUtils.show(context, 0x7f080023);
            }
            break;
        }
    }

    public static void accessShowLoading2(BusEstopActivity obj)
    {
        obj.showLoading2();
    }

    private void showLoading2()
    {
        // 0 is View.VISIBLE; hideLoadingAndUpdateTime later uses 8, which is View.GONE.
        progressBar2.setVisibility(0);
    }

    public static void accessHideLoadingAndUpdateTime(BusEstopActivity obj)
    {
        obj.hideLoadingAndUpdateTime();
    }

    private void hideLoadingAndUpdateTime()
    {
        progressBar2.setVisibility(8);
        // Stamps the local time in 24-hour form, for example 14:05:09, as the time of the last
        // update.
        String s = (new SimpleDateFormat("HH:mm:ss")).format(new Date());
        currentTimeText.setText(s);
    }

    @Override
    protected void loadData()
    {
        // Sounds are loaded before any query starts, so a reminder triggered by the first result
        // already has a RemindHelper to play through.
        initSounds();
        Intent intent = getIntent();
        String s = intent.getStringExtra("line_name");
        // A line name only wins when the network is also available; with a name but no network,
        // the id-based branch runs instead. On the name path no receiver is registered, and both
        // ids stay -1.
        if(!TextUtils.isEmpty(s) && AppUtils.isNetworkAvailable(context))
        {
            queryTask = new BusQueryTask(this, context, s, true);
            queryTask.start();
        } else
        {
            // Missing extras read as -1. A negative line id switches both ids to the saved
            // preferences, replacing even a station id that came from the intent.
            lineId = intent.getIntExtra("line_id", -1);
            stationId = intent.getIntExtra("station_id", -1);
            if(lineId < 0)
            {
                lineId = PrefUtils.getInt(context, "sha_line_id", -1);
                stationId = PrefUtils.getInt(context, "sha_sid", -1);
            }
            // City data loads only for a known line, while the network query below runs whenever
            // the network is available, independent of this check.
            if(lineId != -1)
                MyApplication.instance.loadCityData(lineId, new StopQueryCallback(this));
            if(AppUtils.isNetworkAvailable(context))
            {
                queryTask = new BusQueryTask(this, context, lineId, stationId, true);
                queryTask.start();
            }
            registerArriveReceiver();
        }
    }

    // Falls back to the first station when the requested one is not on the line.
    public int resolveOppositeLine(BusEStop busestop, int i)
    {
        // Returns 0 unless the home line's station count equals i; for example, with i = 12 and 12
        // stations, it resolves the station and returns the line's opposite value.
        if(busestop != null && busestop.line_home != null && busestop.line_home.sta != null && busestop.line_home.sta.size() == i)
        {
            // The opposite id is read before the station lookup, so the fallback below cannot
            // affect the value returned.
            int j = busestop.line_home.line.opposite;
            if(busestop.line_home.sta.size() > 0)
            {
                boolean flag = false;
                Iterator iterator = busestop.line_home.sta.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    Station station = (Station)iterator.next();
                    if(station.id == stationId)
                    {
                        currentStationName = station.name;
                        flag = true;
                        break;
                    }
                } while(true);
                if(!flag)
                {
                    Station station1 = (Station)busestop.line_home.sta.get(0);
                    stationId = station1.id;
                    currentStationName = station1.name;
                }
            } else
            {
                // Reachable only when i is 0, because the station count matched i; stationId
                // becomes 0 and currentStationName is left unchanged.
                stationId = 0;
            }
            // The boolean from bindStopData is ignored here; only the opposite id is returned.
            bindStopData(busestop);
            return j;
        } else
        {
            return 0;
        }
    }

    private void loadSettings()
    {
        // Each position defaults to 0 if it was never saved. Because onResume calls this every
        // time, choices made in EstopSettingActivity take effect when the user comes back.
        int i = PrefUtils.getInt(context, "sp_refresh_pos", 0);
        int j = PrefUtils.getInt(context, "sp_notice_pos", 0);
        int k = PrefUtils.getInt(context, "sp_arrive_pos", 0);
        settings = new BusEstopSettings();
        settings.setRefreshInterval(i);
        settings.setRemindType(j);
        settings.setRemindArriveNum(k);
    }

    private void registerArriveReceiver()
    {
        // A new receiver is made per call; releaseResources unregisters whichever one is stored
        // last.
        arriveReceiver = new BusEstopActivity$BaseReceiver(this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("action_arrive");
        registerReceiver(arriveReceiver, intentfilter);
    }

    @Override
    protected void releaseResources()
    {
        // Runs when the screen is destroyed; the receiver exists only on the id-based path.
        if(arriveReceiver != null)
            unregisterReceiver(arriveReceiver);
    }

    private void initSounds()
    {
        remindHelper = new RemindHelper(context);
        remindHelper.load(0x7f060000, 1);
        remindHelper.load(0x7f060001, 2);
    }

    @Override
    protected void onResume()
    {
        // Requeries only when both ids are positive, which -1 and 0 never are. The pending refresh
        // is removed first so the new query does not run beside an older scheduled one.
        if(lineId > 0 && stationId > 0)
        {
            cancelRefresh();
            startQuery(false);
        }
        // Settings are rebuilt after the query has been started, but still within the same
        // onResume call.
        loadSettings();
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void stopRefresh()
    {
        cancelRefresh();
        // The task is cancelled whatever its state, unlike startQuery, which checks for RUNNING
        // first.
        if(queryTask != null)
            queryTask.cancel(true);
        super.stopRefresh();
    }

    public static void accessCancelRefresh(BusEstopActivity obj)
    {
        obj.cancelRefresh();
    }

    private void cancelRefresh()
    {
        handler.removeCallbacks(refreshRunnable);
    }

    public static boolean accessBindStopData(BusEstopActivity obj, BusEStop busestop)
    {
        return obj.bindStopData(busestop);
    }

    private boolean bindStopData(BusEStop busestop)
    {
        boolean flag = true;
        // Returns true when a dialog was shown instead of binding, either the line chooser or the
        // error. It returns false after a home line has been bound.
        if(busestop.line != null && busestop.line.size() > 0)
        {
            showLineChooser(context, busestop.line);
        } else
        {
            LineDetail linedetail = busestop.line_home;
            // Reaching here, line is null or empty, so the error dialog appears exactly when
            // line_home is null.
            if(linedetail == null && (busestop.line == null || busestop.line.size() == 0))
            {
                showErrorDialog(getString(0x7f080087));
            } else
            {
                if(busestop.line_home != null)
                {
                    setTitleText(busestop.line_home.line.name);
                    lineId = busestop.line_home.line.id;
                    if(!TextUtils.isEmpty(busestop.line_home.line.next_time))
                        nextTimeText.setText(busestop.line_home.line.next_time);
                    if(!TextUtils.isEmpty(busestop.line_home.line.first_time))
                        firstLastTimeText.setText((new StringBuilder(String.valueOf(busestop.line_home.line.first_time))).append("--").append(busestop.line_home.line.last_time).toString());
                    List list = busestop.line_home.sta;
                    if(list != null && list.size() > 0)
                    {
                        Station station = (Station)list.get(0);
                        Station station1 = (Station)list.get(list.size() - 1);
                        startStationText.setText(station.name);
                        endStationText.setText(station1.name);
                        // A non-zero requested station id from the result overrides the current
                        // stationId.
                        if(busestop.req_sta_id != 0)
                            stationId = busestop.req_sta_id;
                        // A fresh adapter is built for each newly shown line, which is the case
                        // after startup or after switchDirection sets firstLoad.
                        if(firstLoad)
                        {
                            stationAdapter = new StationAdapter(context, this);
                            stationList.setAdapter(stationAdapter);
                        }
                        stationAdapter.setData(busestop);
                    }
                    Reverse reverse = busestop.opposite_dire;
                    if(reverse != null)
                    {
                        // Each reverse id is replaced only when the result carries a non-zero
                        // value, so a result without one keeps the previous direction target.
                        if(reverse.lid != 0)
                            reverseLineId = reverse.lid;
                        if(reverse.sid != 0)
                            reverseStationId = reverse.sid;
                    }
                }
                flag = false;
            }
        }
        return flag;
    }

    public static void accessSetRemindEnabled(BusEstopActivity obj, boolean flag)
    {
        obj.remindEnabled = flag;
    }

    public static void accessSetFirstLoad(BusEstopActivity obj, boolean flag)
    {
        obj.firstLoad = flag;
    }

    public static int accessScrollOffset(BusEstopActivity obj)
    {
        return obj.scrollOffset;
    }

    public static void accessRefreshArrivalStatus(BusEstopActivity obj)
    {
        obj.refreshArrivalStatus();
    }

    private void refreshArrivalStatus()
    {
        if(busEStop != null && busEStop.line_home != null)
        {
            // The index is 1-based, so the first station is 1. If stationId is not on the line,
            // currentStationIndex and stationName keep their previous values, which start at 0 and
            // null.
            int i = 1;
            Iterator iterator = busEStop.line_home.sta.iterator();
            while(iterator.hasNext())
            {
                Station station = (Station)iterator.next();
                if(station.id == stationId)
                {
                    currentStationIndex = i;
                    stationName = station.name;
                    break;
                }
                i++;
            }
            // Reminders are skipped for the first result of a line, so opening or switching a line
            // does not raise an alert for buses already close.
            if(!firstLoad && remindEnabled)
                remindArrival();
            if(firstLoad)
            {
                firstLoad = false;
                // The scroll offset is computed only once per line, when firstLoad is cleared;
                // later refreshes keep the user's scroll position.
                computeScrollOffset();
            }
            // Called on every result, so the popup's list follows the latest passing lines; the
            // popup itself is created only on the first call.
            showLinePopup(busEStop.line_pass, new PassLineClickListener(this));
        }
    }

    private void remindArrival()
    {
        List list = busEStop.status;
        // Sorts busEStop.status in place, so the shared result's order changes for anything else
        // reading it.
        Collections.sort(list, new StatusComparator2(this));
        Iterator iterator = list.iterator();
        while(iterator.hasNext())
        {
            Status status = (Status)iterator.next();
            int i = status.sno;
            // Only buses from remindArriveNum stations before the current one up to the current
            // one pass. For example, index 8 with remindArriveNum 3 accepts sno 5 to 8. remindType
            // 4 silences all reminders.
            if(i > currentStationIndex || i < currentStationIndex - settings.remindArriveNum || !remindEnabled || isFinishing() || settings.remindType == 4)
                continue;
            // This test is true for every status reaching it, since the filter above already
            // requires sno <= currentStationIndex.
            if(currentStationIndex - i >= 0)
                if(currentStationIndex - i == 0)
                {
                    // A bus at the user's own station triggers a reminder only when its stop field
                    // is 1.
                    if(status.stop == 1)
                    {
                        playRemindSignal();
                        showRemindDialog(getString(0x7f0800d5));
                    }
                } else
                if(currentStationIndex - i == 1)
                {
                    playRemindSignal();
                    String s;
                    if(status.stop == 1)
                        s = (new StringBuilder(String.valueOf(getString(0x7f0800d2)))).append(" ").append(stationName).append(" ").append(getString(0x7f0800d6)).append(currentStationIndex - i).append(getString(0x7f08006f)).toString();
                    else
                        s = getString(0x7f0800d4);
                    showRemindDialog(s);
                } else
                {
                    playRemindSignal();
                    // The distance is appended between the two strings; for example, index 8 and
                    // sno 5 insert 3.
                    showRemindDialog((new StringBuilder(String.valueOf(getString(0x7f0800d2)))).append(" ").append(stationName).append(" ").append(getString(0x7f0800d6)).append(currentStationIndex - i).append(getString(0x7f08006f)).toString());
                }
        }
    }

    private void playRemindSignal()
    {
        // remindType 1 plays a sound, 2 vibrates for 1000 ms, and 3 does both. Any other value
        // produces no signal.
        if((settings.remindType == 1 || settings.remindType == 3) && remindHelper != null)
            remindHelper.play(1, 0);
        if(settings.remindType == 2 || settings.remindType == 3)
            AppUtils.vibrate(this, 1000L);
    }

    private void computeScrollOffset()
    {
        scrollOffset = 0;
        // Row height is measured from the row at position 0 with an unspecified measure spec, plus
        // the divider, and it assumes every row has that height.
        View view = stationAdapter.getView(0, null, stationList);
        view.measure(0, 0);
        int i = view.getMeasuredHeight() + stationList.getDividerHeight();
        // The offset stays 0 up to index 4. With a row height of 100 and 20 rows, index 10 gives
        // 100*7 = 700, and index 18, near the end, gives 100*(20-7) = 1300.
        if(currentStationIndex > 4)
            if(stationAdapter.getCount() - currentStationIndex > 4)
                scrollOffset = i * (1 + (currentStationIndex - 4));
            else
                scrollOffset = i * (1 + (-8 + stationAdapter.getCount()));
        // The offset is handed to ScrollOffsetRunnable through the list's message queue instead of
        // being applied inline.
        stationList.post(new ScrollOffsetRunnable(this));
    }

    private void showRemindDialog(String s)
    {
        // One non-cancelable dialog is built once and then reused; later calls only replace its
        // message. When several statuses match in one pass, the last one's text is what stays on
        // screen.
        if(alertDialog == null)
        {
            alertDialog = (new android.app.AlertDialog.Builder(context)).setTitle(0x7f0800d1).setMessage(s).setPositiveButton(0x7f080083, new RemindDialogClickListener(this)).create();
            alertDialog.setCancelable(false);
        }
        alertDialog.setMessage(s);
        alertDialog.show();
    }

    public static void accessStartQuery(BusEstopActivity obj, boolean flag)
    {
        obj.startQuery(flag);
    }

    private void startQuery(boolean flag)
    {
        cancelRefresh();
        // Only a RUNNING task is cancelled before its field is replaced. Without a network, the
        // refresh stays cancelled and no query starts.
        if(queryTask != null && queryTask.getStatus() == QueryState.RUNNING)
            queryTask.cancel(true);
        if(AppUtils.isNetworkAvailable(context))
        {
            queryTask = new BusQueryTask(this, context, lineId, stationId, flag);
            queryTask.start();
        }
    }

    private void switchDirection()
    {
        if(reverseLineId > 0 && AppUtils.isNetworkAvailable(context))
        {
            handler.removeCallbacks(refreshRunnable);
            // Setting firstLoad makes the reverse line's first result rebuild the adapter,
            // recompute the scroll, and skip reminders.
            firstLoad = true;
            if(queryTask != null && queryTask.getStatus() == QueryState.RUNNING)
                queryTask.cancel(true);
            // The reverse station id is whatever bindStopData last stored from opposite_dire, and
            // it starts at 0.
            queryTask = new BusQueryTask(this, context, reverseLineId, reverseStationId, true);
            queryTask.start();
        }
    }

    public void showLinePopup(List<Line> list, android.widget.AdapterView.OnItemClickListener onitemclicklistener)
    {
        // A new view is inflated on every call, but only the first call attaches it to the
        // PopupWindow; later calls update the data through popupAdapter.
        View view = LayoutInflater.from(context).inflate(0x7f030046, null);
        ListView listview = (ListView)view.findViewById(0x7f07012c);
        if(popupWindow == null)
        {
            // The width is 128 dp converted to pixels, and -2 is WRAP_CONTENT for the height.
            popupWindow = new PopupWindow(view, DensityUtil.dp2px(context, 128F), -2);
            popupAdapter = new LinePopupAdapter(context, list);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            listview.setAdapter(popupAdapter);
            listview.setOnItemClickListener(onitemclicklistener);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
        } else
        {
            popupAdapter.setData(list);
        }
        // More than six lines sizes the inflated list to six rows: a row of 40 plus a divider of 1
        // gives 41*6 + 1 + 5 = 252 pixels.
        if(list.size() > 6)
        {
            View view1 = popupAdapter.getView(0, null, listview);
            view1.measure(0, 0);
            int i = view1.getMeasuredHeight() + listview.getDividerHeight();
            listview.getLayoutParams().height = i * 6 + listview.getDividerHeight() + 5;
        }
    }

    public void showPopupDropDown()
    {
        if(popupWindow != null)
        {
            // Anchored under the inherited backButton, and only after showLinePopup has created
            // the popup.
            popupWindow.showAsDropDown(backButton);
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(0x7f02007f), null);
        }
    }

    public static void accessUpdateCollectCheck(BusEstopActivity obj)
    {
        obj.updateCollectCheck();
    }

    private void updateCollectCheck()
    {
        // setChecked notifies the checkbox listener whenever the state actually changes, so
        // syncing the box also reaches CollectCheckListener.
        if(isCollected())
            collectCheckBox.setChecked(true);
        else
            collectCheckBox.setChecked(false);
    }

    public static boolean accessIsCollected(BusEstopActivity obj)
    {
        return obj.isCollected();
    }

    private boolean isCollected()
    {
        // The lookup uses lineId alone, while showCollectResult removes entries by line and
        // station together.
        return (new CollectionManager(context)).isCollected(Integer.valueOf(lineId));
    }

    public void showLineChooser(Context context1, List<Line> list)
    {
        String as[] = LineNameFormatter.format(list);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context1);
        builder.setTitle(0x7f080009);
        builder.setCancelable(false);
        int i = 0;
        // Index 0 is preselected, and the dialog cannot be cancelled, so it closes only through
        // LineChoiceListener, which receives the same list the names came from.
        builder.setSingleChoiceItems(as, i, new LineChoiceListener(this, list));
        builder.create().show();
    }

    @Override
    public void setStationLimit(int i, boolean flag)
    {
        // Turning the limit off restores 1000, the constructor's no-limit value.
        if(flag)
            maxStationIndex = i;
        else
            maxStationIndex = 1000;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The position is 0-based. With a limit of 5, taps on positions 0 to 4 switch the station,
        // and position 5 or beyond only shows the toast.
        if(i >= maxStationIndex)
        {
            ToastUtils.show(context, "\u65E0\u6CD5\u5207\u6362\u67E5\u8BE2\u4E0B\u8F66\u7AD9\u4E4B\u540E\u7684\u8F66\u8F86");
        } else
        {
            stationId = ((Station)((Adapter)adapterview.getAdapter()).getItem(i)).id;
            // Choosing a station re-enables reminders, which accessSetRemindEnabled can have
            // switched off.
            remindEnabled = true;
            startQuery(true);
        }
    }

    /**
     * True until refreshArrivalStatus handles the first result of the current line;
     * switchDirection sets it again.
     */
    private boolean firstLoad;
    private BusEStop busEStop;
    private BusEstopActivity$BaseReceiver arriveReceiver;
    private AlertDialog alertDialog;
    private BusEstopSettings settings;
    String stationName;
    /**
     * Set from the intent, preferences, result, fallback station or a list tap; -1 means unset.
     */
    private int stationId;
    private int reverseStationId;
    private ListView stationList;
    StationAdapter stationAdapter;
    private boolean loading;
    private Handler handler;
    private int reverseLineId;
    private int lineId;
    private int maxStationIndex;
    private CheckBox collectCheckBox;
    private TextView startStationText;
    private TextView endStationText;
    private TextView nextTimeText;
    private TextView firstLastTimeText;
    private TextView lastTimeText;
    private TextView currentTimeText;
    private ProgressBar progressBar2;
    private ImageView imageView;
    private boolean remindEnabled;
    private RemindHelper remindHelper;
    /**
     * 1-based position of stationId in the home line, compared against each Status sno in
     * remindArrival.
     */
    private int currentStationIndex;
    private int scrollOffset;
    /**
     * Public so that the helper classes holding this activity can post it; cancelRefresh removes
     * this exact instance from handler.
     */
    public Runnable refreshRunnable;
    private PopupWindow popupWindow;
    private LinePopupAdapter popupAdapter;
    private String currentStationName;
    public BusQueryTask queryTask;
}
