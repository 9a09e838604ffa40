/*
 * Runs a bus-transfer search between a start and an end point and shows either the saved search
 * history or the returned solutions in a single list. On creation it loads history; a from/to pair
 * from the intent or from a swap goes through startChange. startChange turns each end into either
 * a coordinate pair or a station name and stores the query in fromType/fromName/toType/toName.
 * ChangeSearchTask fetches results in the background, replaces the history list with the results
 * and saves the search. The loading flag, set while a task runs, blocks the swap button, and the
 * query fields are read again in onItemClick to open a single solution page.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.ChangeSolHisAdapter;
import com.galbetra.ZhangChengTongBus.adapter.ChangeSolutionAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.net.connection.ChangeSolutionNetWork1;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import unnamed.ClearHistoryConfirmListener;
import unnamed.DismissDialogListener;
import unnamed.NoChangeReceiver;
import unnamed.SolutionItemClickListener;

/**
 * 通用换乘
 *
 */

public class BusChangeSolutionsActivity extends BaseActivity implements AdapterView.OnItemClickListener, DialogCommDoneCallback {
    private static final String TAG = BusChangeSolutionsActivity.class.getSimpleName();
    @Bind(R.id.background)
    LinearLayout background;
    @Bind(R.id.clear_layout)
    LinearLayout clear_layout;
    @Bind(R.id.view_empty)
    View view_empty;
    @Bind(R.id.lv_change_list)
    ListView lv_changeSolution;
    @Bind(R.id.bus_edt_change_from)
    TextView tv_change_from;
    @Bind(R.id.bus_edt_change_to)
    TextView tv_change_to;
    @Bind(R.id.iv_history_clear)
    public ImageView iv_history_clear;
    @Bind(R.id.tv_title1)
    TextView tv;
    @Bind(R.id.divider)
    ImageView divider;

    /**
     * The app's model ChangeSolution holds the chosen from and to stations, while the bus
     * ChangeSolution below holds the search results returned by the task.
     */
    public com.galbetra.app.bus.model.ChangeSolution solution;
    public ChangeSolution changeSolution;

    /**
     * Set true in the ChangeSearchTask constructor and cleared in onTodo; while it is true, the
     * swap button only shows a toast.
     */
    private boolean loading = false;
    /**
     * Flipped on every successful swap.
     */
    boolean reversed = false;
    private String street;
    NearbyType nearbyType;
    private String stationName;
    private String[] stationPos;
    public ChangeSolutionAdapter adapter;

    /**
     * Registered in initData under the action "no_change_solu" and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new NoChangeReceiver(this);
    private History_ChangeManager historyManager;
    private List<com.galbetra.app.bus.model.ChangeSolution> historyList;
    private ChangeSolHisAdapter historyAdapter;
    /**
     * The query types stay empty until startChange handles an end point whose type is set, and no
     * search starts while either type is empty.
     */
    String fromType = "";
    String toType = "";
    String fromName = "";
    String toName = "";
    String fromLabel = "";
    String toLabel = "";
    String nearStationName = "";
    /**
     * Written on the background thread by ChangeSearchTask and later passed to the page activity
     * when a solution is clicked.
     */
    private String workUrl;

    private String currentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and tv is read right after it returns, so the
        // views must be bound by then.
        setContentView(R.layout.activity_change_solution);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // The shared title view is hidden and the screen's own tv_title1 header is used instead.
        findViewById(R.id.tv_title).setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.change_solution);
        // History is loaded first, so the list shows past searches until a search returns results.
        initCacher();
    }

    @Override
    protected void initData() {
        registReceiver(receiver, "no_change_solu");
        Intent intent = getIntent();

        currentName = intent.getStringExtra("currentName");

        // Set by the startAty overloads that build a ChangeSolution; absent when the screen is
        // opened with no extras or with currentName only.
        solution = (com.galbetra.app.bus.model.ChangeSolution) intent.getSerializableExtra("intent_change_solution");
        street = SharedPreUtil.getStringValue(getApplicationContext(), "street", "");
        Log.e("dangdang", fromLabel + "ppp");
        // fromLabel still holds its empty initial value unless startChange has already run, so on
        // a fresh screen the else branch decides the start text.
        if (!TextUtils.isEmpty(fromLabel)) {
            tv_change_from.setText(fromLabel);
        } else {
            // Adds the stored street in parentheses when the start field shows the
            // current-location text, e.g. "当前位置" with street "X路" becomes "当前位置(X路)".
            if (!TextUtils.isEmpty(street) && tv_change_from.getText().toString().contains("当前位置")) {
                tv_change_from.setText("当前位置" + "(" + street + ")");
                nearStationName = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(getApplicationContext(), "NearStationName", "");
            }
        }
        if (intent != null) {
            // The "type" extra decides which field receives stationName: FROM turns the start
            // black and fills it, TO fills the end, and any other value leaves both unchanged.
            nearbyType = (NearbyType) intent.getSerializableExtra("type");
            stationName = intent.getStringExtra("stationName");
            stationPos = intent.getStringArrayExtra("stationPos");
            if (nearbyType == NearbyType.FROM) {
                tv_change_from.setTextColor(getResources().getColor(R.color.black));
                tv_change_from.setText(stationName);
            } else if (nearbyType == NearbyType.TO) {
                tv_change_to.setText(stationName);
            }
        }

        // A search starts automatically only when the passed solution carries both ends, as the
        // name and position startAty overloads provide.
        if (solution != null && solution.from != null & solution.to != null) {
            startChange(solution.from, solution.to);
        }
    }

    @Override
    protected void initView() {
        setTitleText(R.string.change_solution);
    }

    /**
     * 加载缓存
     */
    public void initCacher() {
        loadHistory();
    }

    private void loadHistory() {
        refreshHistory();
    }

    private History_ChangeManager getHistoryManager() {
        // A new manager is created on every call rather than reusing the field.
        historyManager = new History_ChangeManager(context);
        return historyManager;
    }

    private void refreshHistory() {
        // The history adapter is created on the first non-empty load, which also shows the divider
        // and header text; later non-empty loads only notify it.
        historyList = getHistoryManager().selectedAll();
        if (historyList.size() > 0) {
            if (null == historyAdapter) {
                historyAdapter = new ChangeSolHisAdapter(getApplicationContext(), historyList);
                divider.setVisibility(View.VISIBLE);
                tv.setText("换乘查询");
                lv_changeSolution.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
            // Reinstates the history click handler each time, because setList replaces it with
            // this activity's onItemClick once results arrive.
            lv_changeSolution.setOnItemClickListener(new SolutionItemClickListener(this));
            lv_changeSolution.setPadding(dp2px(this, 10), 0, 0, 0);
            background.setBackgroundColor(0xffffffff);
            view_empty.setVisibility(View.GONE);
            clear_layout.setVisibility(View.VISIBLE);
        } else {
            // With no saved searches, the empty view is shown and the clear icon is hidden.
            view_empty.setVisibility(View.VISIBLE);
            iv_history_clear.setVisibility(View.GONE);
        }
    }

    /**
     * 显示清除历史记录对话框
     */
    private void showClearDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.context);
        dialog.setMessage("清空历史？");
        dialog.setTitle("提示");
        // Confirming and dismissing are handled by separate listener classes, each given this
        // activity.
        dialog.setPositiveButton("确认", new ClearHistoryConfirmListener(this));
        dialog.setNegativeButton("取消", new DismissDialogListener(this));
        dialog.create().show();
    }

    @Override
    @OnClick({R.id.bus_edt_change_from, R.id.bus_edt_change_to, R.id.bus_iv_change, R.id.iv_history_clear})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_history_clear:
                showClearDialog();
                break;
            case R.id.bus_edt_change_from://选择起点
                // Request code 33 marks start selection. With a solution, both of its stations are
                // passed with true; otherwise only a LOCATION start built from the shown text is
                // passed, with false.
                if (solution != null)
                    StartChangeUntil.gotoChangeSearchForResult(this.context, 33, 33,
                            solution.from, solution.to, true);
                else {
                    ChangeStation from = new ChangeStation();
                    from.name = tv_change_from.getText().toString();
                    from.type = Change.ChangeType.LOCATION;
                    com.galbetra.app.bus.model.ChangeSolution solution = new com.galbetra.app.bus.model.ChangeSolution();
                    solution.from = from;
                    StartChangeUntil.gotoChangeSearchForResult(this.context, 33, 33,
                            solution.from, solution.to, false);
                }
                break;
            case R.id.bus_edt_change_to://选择终点
                if (solution != null) {
                    // Request code 34 marks end selection. Without a solution, the start built
                    // here also carries stationPos from the intent, and the end is passed as null.
                    StartChangeUntil.gotoChangeSearchForResult(this.context, 34, 34,
                            solution.from, solution.to, true);
                } else {
                    ChangeStation from1 = new ChangeStation();
                    from1.name = tv_change_from.getText().toString();
                    from1.type = Change.ChangeType.LOCATION;
                    from1.pos = stationPos;
                    com.galbetra.app.bus.model.ChangeSolution solution = new com.galbetra.app.bus.model.ChangeSolution();
                    solution.from = from1;
                    StartChangeUntil.gotoChangeSearchForResult(this.context, 34, 34,
                            solution.from, null, true);
                }
                break;

            case R.id.bus_iv_change://交换起点和终点

                // The checks run in a fixed order: a search in progress, then an empty
                // destination, then a missing solution. Each one leaves before solution.change()
                // can touch the stations.
                if (loading){
                    ToastUtil.showToast(context, R.string.net_loading);
                    return;
                }
                if (TextUtils.isEmpty(tv_change_to.getText().toString())) {//如果没有输入终点，提示后直接跳出
                    ToastUtil.showToast(context, "请输入终点");
                    return;
                }

                // Without a solution there are no stations to swap, so nothing is done.
                if (solution == null) {
                    return;
                }
                solution.change();
                if (!reversed) {
                    reversed = true;
                } else {
                    reversed = false;
                }
                Log.e("改变后的状态", solution.from + "ooo" + solution.to);
                // The search reruns with the solution's from and to after solution.change(), so
                // the list is refreshed for the new order.
                startChange(solution.from, solution.to);
                break;
        }
    }

    /**
     * Builds the query from two stations. Labels drive the text fields, while fromName/toName and
     * the types go to ChangeSearchTask. Either end may be null and is then skipped. The query
     * fields keep their earlier values when they are not overwritten here.
     */
    private void startChange(ChangeStation from, ChangeStation to) {
        // 起点处理，记录当前位置
        if (from != null) {
            // A start named with the current-location text takes the device position and the
            // nearest station name stored in preferences.
            if (!TextUtils.isEmpty(from.name) && from.name.contains("当前位置")) {
                //获取当前定位的点
                from.pos = PoiGeoPointUtil.getLocationGeoPoint(context);
                nearStationName = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(getApplicationContext(), "NearStationName", "");
            }
            if (!TextUtils.isEmpty(from.name)) {
                fromName = from.name;
                fromLabel = fromName;
            }
            //当有当前位置时候，又没有定位到当前街道的情况，自己加上一个信息
            if (fromLabel.contains("当前位置") && (!TextUtils.isEmpty(street)) && !fromLabel.contains("(")) {
                fromLabel = fromLabel + "(" + street + ")";
                from.pos = PoiGeoPointUtil.getLocationGeoPoint(context);
                nearStationName = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(getApplicationContext(), "NearStationName", "");
            } else {
                nearStationName = fromLabel;
            }

            // The current-location start is shown in the changed-tab blue, and any other start is
            // shown in black, with nearStationName set to the label.
            if (!TextUtils.isEmpty(from.name) && from.name.contains("当前位置")) {
                //站点名字带当前位置时，查询用离你最近的站点，显示当前位置街道名字
                nearStationName = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(getApplicationContext(), "NearStationName", "");
                tv_change_from.setTextColor(getResources().getColor(R.color.tab_blue_changed));
                tv_change_from.setText(fromLabel);
            } else {
                tv_change_from.setTextColor(getResources().getColor(R.color.black));
                tv_change_from.setText(fromLabel);
                nearStationName = fromLabel;
            }
        }
        // 终点处理
        if (to != null) {
            if (!TextUtils.isEmpty(to.name)) {
                toName = to.name;
                Log.e("whwhwwhwhwhwh", toName + "ok");
                toLabel = toName;
            }
            // For a current-location destination, toName becomes the stored nearest station, while
            // the label shows the street in parentheses.
            if (toLabel.contains("当前位置") && !TextUtils.isEmpty(toLabel) && !toLabel.contains("(") && !TextUtils.isEmpty(street)) {
                toLabel = toLabel + "(" + street + ")";
                toName = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(getApplicationContext(), "NearStationName", "");
            }
            if (toLabel.contains("当前位置")) {
                toName = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(getApplicationContext(), "NearStationName", "");
            }
            tv_change_to.setText(toLabel);
            // 没有经纬度信息时，按名字查询
            if (to.type != null) {
                // A start with no position either takes the device location or gets a two-slot
                // array whose first entry is "0.0", which sends it down the name branch below.
                if (from.pos == null) {
                    if (from.name.contains("当前位置")) {
                        from.pos = PoiGeoPointUtil.getLocationGeoPoint(context);
                    } else {
                        from.pos = new String[2];
                        from.pos[0] = "0.0";
                    }
                }

                // Coordinate mode is used when the first coordinate of both ends differs from
                // "0.0". Names become "first,second", e.g. pos {"114.51","38.04"} gives
                // "114.51,38.04".
                if (!from.pos[0].equals("0.0") && !from.pos[0].equals("0.0")) {
                    if (to.pos != null && !to.pos[0].equals("0.0") && !to.pos[0].equals("0.0")) {
                        toType = "tgps";
                        fromType = "fgps";
                        if (to.pos != null && to.pos.length > 1) {
                            toName = to.pos[0] + "," + to.pos[1];
                        }
                        if (from.pos != null && from.pos.length > 1) {
                            fromName = from.pos[0] + "," + from.pos[1];
                        }
                    } else {
                        // In name mode the start is queried by nearStationName. If that still
                        // holds the current-location text, currentName from the intent replaces
                        // it.
                        toType = "tname";
                        fromType = "fname";
                        //起点仍是当前位置的原话时，替换成离我最近的站点
                        if (nearStationName.contains("当前位置") && !TextUtils.isEmpty(currentName)) {
                            nearStationName = currentName;
                        }
                        fromName = nearStationName;
                    }
                } else {
                    toType = "tname";
                    fromType = "fname";
                    //起点仍是当前位置的原话时，替换成离我最近的站点
                    if (nearStationName.contains("当前位置") && !TextUtils.isEmpty(currentName)) {
                        nearStationName = currentName;
                    }
                    fromName = nearStationName;
                }
            }
        }
        Log.e(TAG, "startChange: 是不是每次都来一遍哇哈哈哈哈" + fromType + "==" + fromName + "==" + toType + "==" + toName);
        // The search only starts once both types are set; the name values are not checked here.
        if (!TextUtils.isEmpty(fromType) && !TextUtils.isEmpty(toType))
            new ChangeSearchTask(context, fromType, fromName, toType, toName).execute();
    }

    /**
     * Both DialogCommDoneCallback methods are empty, so the no-change dialog opened in onError
     * triggers no further action here.
     */
    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
    }

    @Override
    public void dialogCommCancel() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    public void setList(ChangeSolution list) {
        // The first result creates the adapter, restyles the list with 10dp padding and colored
        // 10dp dividers, and routes item clicks to onItemClick. Later results are passed to the
        // existing adapter.
        if (adapter == null) {
            adapter = new ChangeSolutionAdapter(context, list);

            lv_changeSolution.setAdapter(adapter);

            lv_changeSolution.setPadding(dp2px(this, 10), dp2px(this, 10), dp2px(this, 10), 0);
            lv_changeSolution.setDivider(getResources().getDrawable(R.color.default_bg_color));
            lv_changeSolution.setDividerHeight(dp2px(this, 10));

            lv_changeSolution.setOnItemClickListener(this);
        } else {
            adapter.setList(list);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i(TAG, "onItemClick:start " + System.currentTimeMillis());
        Log.e(TAG, "onItemClick:ssssss " + solution.from.name);
        // The results, the from/to pair and the clicked position go through MyApplication's data
        // store under fixed keys. The query parameters and workUrl travel as intent extras.
        MyApplication.instance.putData("change_list", changeSolution);
        //将起终点信息传到下一页去
        MyApplication.instance.putData("change_the_list", solution);
        //将当前点击的对应路线item的属性position存入application
        MyApplication.instance.putData("key_page", position);
        Intent i = new Intent(this.context, BusChangeSolutionPageActivity.class);
        i.putExtra("from", fromName);
        i.putExtra("to", toName);
        i.putExtra("from_type", fromType);
        i.putExtra("to_type", toType);
        i.putExtra("workUrl", workUrl); //传入查询的地址
        i.putExtra("page", position);//传入所点击路线在列表上的位置
        startActivity(i);
    }

    @Override
    protected void onStop() {
        // Each time the screen stops, the current from/to solution is broadcast on
        // "action_change_data", even when it is null.
        super.onStop();
        // activity派发广播
        Intent changeIntent = new Intent("action_change_data");
        changeIntent.putExtra("intent_change_data", solution);
        this.sendBroadcast(changeIntent);
    }

    /**
     * Copies the query values at construction, so a later startChange does not alter a search that
     * is already running. The matching fields shadow the activity's fields with the same names.
     */
    class ChangeSearchTask extends BaseBusAsyncTask {
        private String fromName;
        private String toName;
        private String fromType;
        private String toType;

        public ChangeSearchTask(Context context, String fromType, String fromName, String toType, String toName) {
            super(context);
            this.fromName = fromName;
            this.toName = toName;
            this.fromType = fromType;
            this.toType = toType;
            // Set here rather than in onPreExecute, so the swap guard is active as soon as the
            // task exists.
            loading = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressBar(getString(R.string.get_line), true);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Reads the current city from MyApplication under "cur_city". The network object is
            // returned to the base task, and its URL is kept in workUrl for item clicks.
            ChangeSolutionNetWork1 net = new ChangeSolutionNetWork1(context, (City) MyApplication.instance.getData("cur_city"),
                    fromType, fromName, toType, toName, false);
            workUrl = net.getUrl();
            Log.e("哇哈哈哈哈", workUrl);
            return net;
        }

        @Override
        public void onError(String error) {
            // A failed search shows the no-change dialog with this activity as its callback.
            new DialogComm(context, BusChangeSolutionsActivity.this, DialogTypeEnum.DialogChange).show("", getString(R.string.no_change));

        }

        @Override
        public void onComplete(Object data) {
            changeSolution = (ChangeSolution) data;
            // An empty or missing result returns early, leaving the history view and header as
            // they were.
            if (changeSolution == null || changeSolution.solution_count == 0) {
                return;
            } else {
                background.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
                view_empty.setVisibility(View.GONE);
                clear_layout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                tv.setText("换乘方案");
                setList(changeSolution);
                /** 保存换乘记录 */
                AddHistoryAsyncTask task = new AddHistoryAsyncTask(context, solution, "type_change");
                task.execute();
            }

        }

        @Override
        public void onTodo() {
            // Clearing loading here re-enables the swap button, and the progress bar shown in
            // onPreExecute is closed.
            loading = false;
            closeProgressBar();
        }
    }

    /**
     * These static accessors give classes outside the activity, such as the listeners built with
     * this activity, access to its private members.
     */
    public static Context getContext(BusChangeSolutionsActivity activity) {
        return activity.context;
    }

    public static String getTag() {
        return TAG;
    }

    public static void startChangeOf(BusChangeSolutionsActivity activity, ChangeStation from, ChangeStation to) {
        activity.startChange(from, to);
    }

    public static BroadcastReceiver getReceiver(BusChangeSolutionsActivity activity) {
        return activity.receiver;
    }

    public static Context getActivityContext(BusChangeSolutionsActivity activity) {
        return activity.context;
    }

    public static List getSolutions(BusChangeSolutionsActivity activity) {
        return activity.historyList;
    }

    public static ChangeSolHisAdapter getHistoryAdapter(BusChangeSolutionsActivity activity) {
        return activity.historyAdapter;
    }

    public static void startAty(Context context, com.galbetra.app.bus.model.ChangeSolution solution) {
        Intent i = new Intent(context, BusChangeSolutionsActivity.class);
        i.putExtra("intent_change_solution", solution);
        context.startActivity(i);
    }

    public static void startAty(Context context, String name) {
        ChangeStation from = new ChangeStation();
        // The start is always the current-location string of type LOCATION, and the named end is
        // typed STATION.
        from.name = context.getResources().getString(R.string.curr_location);
        from.type = Change.ChangeType.LOCATION;
        ChangeStation to = new ChangeStation();
        to.name = name;
        to.type = Change.ChangeType.STATION;
        com.galbetra.app.bus.model.ChangeSolution solution = new com.galbetra.app.bus.model.ChangeSolution();
        solution.from = from;
        solution.to = to;
        startAty(context, solution);
    }

    public static void startAty(Context context, String[] pos, String name) {
        ChangeStation from = new ChangeStation();
        from.name = context.getResources().getString(R.string.curr_location);
        from.type = Change.ChangeType.LOCATION;
        ChangeStation to = new ChangeStation();
        // Here the end is a LOCATION with a position, so startChange can choose coordinate mode.
        to.pos = pos;
        to.name = name;
        to.type = Change.ChangeType.LOCATION;
        com.galbetra.app.bus.model.ChangeSolution solution = new com.galbetra.app.bus.model.ChangeSolution();
        solution.from = from;
        solution.to = to;
        startAty(context, solution);
    }

    /**
     * 换乘进入
     *
     * @param context
     * @param lat
     * @param lon
     * @param name
     */
    public static void startAty(Context context, double lat, double lon, String name) {
        // Longitude goes first: lat 38.04 and lon 114.51 give pos {"114.51","38.04"}.
        String[] pos = new String[2];
        pos[0] = lon + "";
        pos[1] = lat + "";
        startAty(context, pos, name);
    }


    /**
     * Opens the screen with no extras, so only the history is shown and no search starts.
     */
    public static void startAty(Context context) {
        Intent i = new Intent(context, BusChangeSolutionsActivity.class);
        context.startActivity(i);
    }

    public static void startActivity(Context context, String currentName) {
        Intent intent = new Intent(context, BusChangeSolutionsActivity.class);
        // currentName replaces a start that still reads as the current location when startChange
        // falls back to name mode.
        intent.putExtra("currentName", currentName);
        context.startActivity(intent);
    }

    public int dp2px(Context context, float dpValue) {
        float r = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values, e.g. 10dp
        // at density 3.0 gives 30.5 and then 30.
        return (int) (dpValue * r + 0.5f);
    }
}
