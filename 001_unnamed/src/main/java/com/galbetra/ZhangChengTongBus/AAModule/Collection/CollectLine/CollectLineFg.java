/*
 * Shows the user's collected bus lines in home, work and other sections and keeps their arrival
 * data current. initData reads the saved reminder texts, starts the presenter's load, and creates
 * three adapters over lists the fragment owns. loadCollectedLine sorts each collected stop by the
 * category held in next_time, merges it into those lists, sets section visibility and restarts a
 * poll that ticks every 5 seconds. One SettingClick, shared by all adapters, opens a popup with
 * the tapped line's category checked and can remove that row. Tapping a row opens the stop detail
 * screen, and the reminder buttons open a settings screen whose result updates the labels.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifyLineTypeEnum;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemBarConfig;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import unnamed.CollectLineLoader;
import unnamed.SettingEditListener;
import unnamed.HomeCollectListener;
import unnamed.WorkCollectListener;
import unnamed.OtherCollectListener;

/**
 * Description :常用线路  fragment
 */
@BindLayout(R.layout.f_collect_line_fg)
public class CollectLineFg extends CollectLineMvp implements AdapterView.OnItemClickListener {

    /**
     * Home section: the reminder text, its set or modify button, the list, and the container
     * hidden when the list is empty. The work and other sections below follow the same pattern.
     */
    @Bind(R.id.tv_home_time)
    TextView mTvHomeTime;
    @Bind(R.id.tv_home_setting)
    TextView mTvHomeSetting;
    @Bind(R.id.nlv_home)
    ListView mNlvHome;
    @Bind(R.id.rl_view_home)
    public LinearLayout mRlViewHome;
    @Bind(R.id.tv_work_time)
    TextView mTvWorkTime;
    @Bind(R.id.tv_work_setting)
    TextView mTvWorkSetting;
    @Bind(R.id.rl_view_work)
    public LinearLayout mRlViewWork;
    @Bind(R.id.nlv_work)
    ListView mNlvWork;
    @Bind(R.id.tv_other_time)
    TextView mTvOtherTime;
    @Bind(R.id.tv_other_setting)
    TextView mTvOtherSetting;
    @Bind(R.id.rl_view_other)
    LinearLayout mRlViewOther;
    @Bind(R.id.nlv_other)
    ListView mNlvOther;
    @Bind(R.id.ll_main)
    View mLlMain;

    @Bind(R.id.empty)
    FrameLayout mEmpty;

    /**
     * Each list is handed to its adapter in initData. The lists are changed in place, and every
     * change is followed by notifyDataSetChanged on the matching adapter.
     */
    public List<Line> homeLines, workLines, otherLines;
    public CollectAdp homeAdapter, workAdapter, otherAdapter;

    /**
     * Handle of the running interval poll. It is null until the first start and is kept after
     * being unsubscribed.
     */
    private Subscription pollSubscription;
    public CollectLinePresenterImp presenter;


    NotifyReceive notifyReceiver = new NotifyReceive();
    SettingClick settingClick;



    @Override
    protected void initData(View rootView) {
        super.initData(rootView);

        /**
         * 广播过滤器
         */
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyLineTypeEnum.HOME_LINE.toString());
        filter.addAction(NotifyLineTypeEnum.WORK_LINE.toString());

        /**
         * 首次进入，TextView 状态设置
         */
        String homeNotify = SharedPreUtil.getStringValue(mContext, "NotifySetAty_HOME_STRING", "");
        String workNotify = SharedPreUtil.getStringValue(mContext, "NotifySetAty_WORK_STRING", "");
        mTvHomeTime.setText(homeNotify);
        mTvWorkTime.setText(workNotify);
        if (!TextUtils.isEmpty(homeNotify)) {
            mTvHomeSetting.setText("修改");
        } else {
            mTvHomeSetting.setText("设置提醒");
        }
        if (!TextUtils.isEmpty(workNotify)) {
            mTvWorkSetting.setText("修改");
        } else {
            mTvWorkSetting.setText("设置提醒");
        }


        // The load starts before the lists and adapters below exist. loadCollectedLine writes to
        // both, so it must not run until initData has finished.
        presenter = new CollectLinePresenterImp(this);
        presenter.getCollectionLine(mContext);


        homeLines = new ArrayList<>();
        workLines = new ArrayList<>();
        otherLines = new ArrayList<>();
        // A single SettingClick serves all three adapters, so its position and selectedLine always
        // describe the row tapped most recently, in whichever list.
        settingClick = new SettingClick();

        homeAdapter = new CollectAdp(mContext, homeLines, settingClick);
        workAdapter = new CollectAdp(mContext, workLines, settingClick);
        otherAdapter = new CollectAdp(mContext, otherLines, settingClick);

        mNlvHome.setAdapter(homeAdapter);
        mNlvWork.setAdapter(workAdapter);
        mNlvOther.setAdapter(otherAdapter);

        // All three lists share one item listener. onItemClick resolves the row through the
        // clicked list's own adapter.
        mNlvHome.setOnItemClickListener(this);
        mNlvWork.setOnItemClickListener(this);
        mNlvOther.setOnItemClickListener(this);
    }

    @Override
    public void setEmptyEnable(boolean enable) {
        // GONE rather than INVISIBLE, so the placeholder takes no layout space when hidden.
        if (enable) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 菜单设置点击事件
     */
    public class SettingClick implements CollectAdp.Callback {

        /**
         * These radio controls live in the popup layout and are bound to this object, not the
         * fragment, in setUpPopup.
         */
        @Bind(R.id.rbtn_set_home)
        RadioButton mRbtnSetHome;
        @Bind(R.id.rbtn_set_work)
        RadioButton mRbtnSetWork;
        @Bind(R.id.rbtn_set_store)
        RadioButton mRbtnSetStore;
        @Bind(R.id.rg_setting)
        RadioGroup mRgSetting;

        /**
         * Exposes the enclosing fragment to the listener objects created in setUpPopup, which
         * receive only this SettingClick.
         */
        public final CollectLineFg owner = CollectLineFg.this;
        private PopupWindow popup;
        /**
         * Index of the tapped row within its own category list. click sets it and removeCollected
         * reads it.
         */
        private int position;
        public Line selectedLine;
        /**
         * -1 means not yet measured. getNavBarHeight stores the first measurement here.
         */
        private int navBarHeight = -1;

        public SettingClick() {
            // The popup is built once, when initData constructs this object, so getActivity must
            // already return the host activity at that point.
            setUpPopup();
        }

        private void setUpPopup() {
            View view = LayoutInflater.from(mContext).inflate(R.layout.f_pop_line_collect, null);
            view.setOnClickListener(new SettingEditListener(this));

            // Only when the root has a child: the first child gets a bottom margin equal to the
            // navigation bar height. The cast assumes the child carries FrameLayout.LayoutParams;
            // any other params type throws ClassCastException.
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                View mainView = ((ViewGroup) view).getChildAt(0);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mainView.getLayoutParams();
                lp.setMargins(0, 0, 0, getNavBarHeight(getActivity()));
                mainView.setLayoutParams(lp);
            }

            // The window fills the screen and is focusable, so it receives key events such as back
            // while it is shown.
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            // A translucent black backdrop fills the full-screen window behind the popup content.
            popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            popup.setAnimationStyle(R.style.f_popwin_anim_style);


            // Binding must come before the three setOnClickListener calls, because the radio
            // fields are null until it runs.
            ButterKnife.bind(this, view);
            mRbtnSetHome.setOnClickListener(new HomeCollectListener(this));
            mRbtnSetWork.setOnClickListener(new WorkCollectListener(this));
            mRbtnSetStore.setOnClickListener(new OtherCollectListener(this));
        }


        /**
         * The category comes from line.next_time and defaults to OTHER when it is empty; a name
         * outside CollectTypeEnum makes valueOf throw IllegalArgumentException. The row is removed
         * by the saved position, not by searching for line, and nothing happens when position is
         * past the list end. For example, tapping index 2 of a three-row work list removes that
         * row, leaving two rows and the section still visible. Only the other branch also re-shows
         * its section when rows remain.
         */
        public void removeCollected(Line line) {
            CollectTypeEnum lineType = CollectTypeEnum.OTHER;
            if (!TextUtils.isEmpty(line.next_time)) {
                lineType = CollectTypeEnum.valueOf(line.next_time);
            }
            switch (lineType) {
                case HOME_COLLECT:
                    if (homeLines.size() > position) {
                        homeLines.remove(position);
                        if (homeLines.isEmpty()) {
                            mRlViewHome.setVisibility(View.GONE);
                        }
                        homeAdapter.notifyDataSetChanged();
                    }
                    break;

                case WORK_COLLECT:
                    if (workLines.size() > position) {
                        workLines.remove(position);
                        if (workLines.isEmpty()) {
                            mRlViewWork.setVisibility(View.GONE);
                        }
                        workAdapter.notifyDataSetChanged();
                    }
                    break;

                case OTHER:
                    if (otherLines.size() > position) {
                        otherLines.remove(position);
                        if (otherLines.isEmpty()) {
                            mRlViewOther.setVisibility(View.GONE);
                        } else {
                            mRlViewOther.setVisibility(View.VISIBLE);
                        }
                        otherAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        public void dismissPopup() {
            // Does nothing when the popup is missing or already closed.
            if (null != popup && popup.isShowing()) {
                popup.dismiss();
            }
        }


        /**
         * Measures through SystemBarConfig on the first call only. Later calls return the cached
         * value, whatever activity is passed.
         */
        public int getNavBarHeight(Activity context) {
            if (navBarHeight != -1) {
                return navBarHeight;
            } else {
                SystemBarConfig config = new SystemBarConfig(context);
                navBarHeight = config.getNavigationBarHeight(context);
                return navBarHeight;
            }
        }

        private void showPopup(Line item) {
            // The category is read from selectedLine, which click sets just before calling. It
            // uses the same empty-means-OTHER rule as removeCollected.
            CollectTypeEnum lineType = CollectTypeEnum.OTHER;
            if (!TextUtils.isEmpty(selectedLine.next_time)) {
                lineType = CollectTypeEnum.valueOf(selectedLine.next_time);
            }
            switch (lineType) {

                case HOME_COLLECT:
                    mRgSetting.check(R.id.rbtn_set_home);
                    break;

                case WORK_COLLECT:
                    mRgSetting.check(R.id.rbtn_set_work);
                    break;

                case OTHER:
                    mRgSetting.check(R.id.rbtn_set_store);
                    break;
            }
            // The popup is anchored to mLlMain's window at the top and shifted down by the
            // navigation bar height. If it is already showing, it is left as it is.
            if (null != popup && !popup.isShowing()) {
                popup.showAtLocation(mLlMain, Gravity.TOP, 0, getNavBarHeight(getActivity()));
            }
        }

        @Override
        public void click(View view, int position, Line line) {
            // Both values are stored before showPopup runs, which reads selectedLine, and before
            // any later removeCollected, which reads position.
            this.position = position;
            this.selectedLine = line;
            showPopup(line);
        }
    }

    /**
     * 实时加载公交站
     */
    public void startLoadBusStop() {
        // Any earlier poll is cancelled first, so repeated calls keep a single subscription.
        // RxJava's interval emits first after 5 seconds and then every 5 seconds, on its
        // computation scheduler by default.
        stopLoadBusStop();
        pollSubscription = Observable.interval(5, 5, TimeUnit.SECONDS) //每隔几秒加载一次
                .subscribe(new CollectLineLoader(this));//轮询
    }

    public void stopLoadBusStop() {
        // Does nothing when polling has never started.
        if (pollSubscription != null)
            pollSubscription.unsubscribe();
    }

    @Override
    public void loadBusEstop(int latest, String type, int index) {
        // type selects the category list and index the row. An unrecognized type changes nothing,
        // and an index past the list end throws IndexOutOfBoundsException. Only the latest field
        // is written, and no adapter is notified in this method.
        if (type.equals("WORK_COLLECT")) {
            workLines.get(index).latest = latest;
        }
        if (type.equals("OTHER")) {
            otherLines.get(index).latest = latest;
        }
        if (type.equals("HOME_COLLECT")) {
            homeLines.get(index).latest = latest;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the clicked list's own adapter, so one listener serves all three
        // lists. The line id and station id are passed on to the stop detail screen.
        Line item = (Line) parent.getAdapter().getItem(position);
        BusEStopAty.startAty(mContext, item.lid, item.sid);
    }

    /**
     * True until the first load has filled the lists. After that, loads update latest on rows whose
     * sid and lid still match at the same index, and add lines not shown yet.
     */
    private Boolean firstLoad = true;

    /** Whether a row for this line and station is already shown. */
    private static boolean isShown(List<Line> shown, Line line) {
        // A linear scan that needs both the line id and the station id to match, so the same line
        // at another station counts as a separate row.
        for (Line l : shown) {
            if (l.lid == line.lid && l.sid == line.sid) return true;
        }
        return false;
    }

    @Override
    public void loadCollectedLine(List<BusEStop> collectLine) {

        // An empty result starts polling here, and polling starts again at the end of this method;
        // startLoadBusStop cancels the earlier subscription.
        if (collectLine.size() == 0) {
            startLoadBusStop();
        }
        List<BusEStop> home = new ArrayList<>();
        List<BusEStop> work = new ArrayList<>();
        List<BusEStop> other = new ArrayList<>();
        // An empty next_time goes to other. HOME_COLLECT and WORK_COLLECT go to their own lists,
        // and any other enum name also goes to other. A name outside CollectTypeEnum makes valueOf
        // throw.
        for (BusEStop infoWithSta : collectLine) {
            if (TextUtils.isEmpty(infoWithSta.line_home.line.next_time)) { //默认为其他
                other.add(infoWithSta);
                continue;
            }
            CollectTypeEnum lineType = CollectTypeEnum.valueOf(infoWithSta.line_home.line.next_time);
            switch (lineType) {
                case HOME_COLLECT:
                    home.add(infoWithSta);
                    break;
                case WORK_COLLECT:
                    work.add(infoWithSta);
                    break;

                default:
                    other.add(infoWithSta);
                    break;

            }
        }
        // One display Line is built per stop. from and to are the first and last station names, so
        // sta must not be empty. lid and id both take the line id, sid takes the requested
        // station, and next_time records the category that removeCollected and showPopup read
        // later.
        for (int i = 0; i < home.size(); i++) {
            Line line = new Line();
            line.from = home.get(i).line_home.sta.get(0).name;
            line.to = home.get(i).line_home.sta.get(home.get(i).line_home.sta.size() - 1).name;
            line.lid = home.get(i).line_home.line.id;
            line.sid = home.get(i).req_sta_id;
            line.id = home.get(i).line_home.line.id;
            line.name = home.get(i).line_home.line.name;
            line.next_time = CollectTypeEnum.HOME_COLLECT.toString();
            // This value stays in place only when no station matches req_sta_id.
            int latest = -3;

            // The pinyin field receives the requested station's name. If two stations share the
            // id, the last match wins.
            for (Station station : home.get(i).line_home.sta) {
                if (station.id == home.get(i).req_sta_id) {
                    line.pinyin = station.name;
                    line.latest = station.latest;
                    latest = station.latest;
                }
            }
            // The first load appends every row. Later loads refresh only latest when the row at
            // the same index has the same sid and lid; otherwise the line is appended if it is not
            // shown anywhere. Example: shown [A,B], result [B,C]. At index 0, B differs from A and
            // is already shown, so it is skipped and keeps its old latest. At index 1, C differs
            // from B and is appended, giving [A,B,C]. Rows missing from a result are not removed
            // here.
            if (firstLoad) {
                homeLines.add(line);
            } else if (i < homeLines.size() && homeLines.get(i).sid == home.get(i).req_sta_id && homeLines.get(i).lid == home.get(i).line_home.line.id) {
                homeLines.get(i).latest = latest;
            } else if (!isShown(homeLines, line)) {
                homeLines.add(line);
            }
        }
        // Same steps as the home loop, applied to work stops and workLines.
        for (int i = 0; i < work.size(); i++) {
            Line line = new Line();
            line.from = work.get(i).line_home.sta.get(0).name;
            line.to = work.get(i).line_home.sta.get(work.get(i).line_home.sta.size() - 1).name;
            line.lid = work.get(i).line_home.line.id;
            line.sid = work.get(i).req_sta_id;
            line.id = work.get(i).line_home.line.id;
            line.name = work.get(i).line_home.line.name;
            line.next_time = CollectTypeEnum.WORK_COLLECT.toString();
            int latest = -3;
            for (Station station : work.get(i).line_home.sta) {
                if (station.id == work.get(i).req_sta_id) {
                    line.pinyin = station.name;
                    line.latest = station.latest;
                    latest = station.latest;
                }
            }
            if (firstLoad) {
                workLines.add(line);
            } else if (i < workLines.size() && workLines.get(i).sid == work.get(i).req_sta_id && workLines.get(i).lid == work.get(i).line_home.line.id) {
                workLines.get(i).latest = latest;
            } else if (!isShown(workLines, line)) {
                workLines.add(line);
            }
        }
        // Same steps again for other stops and otherLines.
        for (int i = 0; i < other.size(); i++) {
            Line line = new Line();
            line.from = other.get(i).line_home.sta.get(0).name;
            line.to = other.get(i).line_home.sta.get(other.get(i).line_home.sta.size() - 1).name;
            line.lid = other.get(i).line_home.line.id;
            line.sid = other.get(i).req_sta_id;
            line.id = other.get(i).line_home.line.id;
            line.name = other.get(i).line_home.line.name;
            line.next_time = CollectTypeEnum.OTHER.toString();
            int latest = -3;

            for (Station station : other.get(i).line_home.sta) {
                if (station.id == other.get(i).req_sta_id) {
                    line.pinyin = station.name;
                    line.latest = station.latest;
                    latest = station.latest;
                }
            }
            if (firstLoad) {
                otherLines.add(line);
            } else if (i < otherLines.size() && otherLines.get(i).sid == other.get(i).req_sta_id && otherLines.get(i).lid == other.get(i).line_home.line.id) {
                otherLines.get(i).latest = latest;
            } else if (!isShown(otherLines, line)) {
                otherLines.add(line);
            }
        }
        // Cleared only after all three categories are processed. A category that was empty on the
        // first result later gains rows through the isShown branch.
        firstLoad = false;

        // The other section shows only when it has rows and home or work is also shown. A result
        // containing only other lines therefore hides all three sections.
        boolean homeNotEmpty = false, workNotEmpty = false;
        if (homeLines.size() > 0) {
            mRlViewHome.setVisibility(View.VISIBLE);
            homeNotEmpty = true;
        } else {
            mRlViewHome.setVisibility(View.GONE);
        }
        if (workLines.size() > 0) {
            mRlViewWork.setVisibility(View.VISIBLE);
            workNotEmpty = true;
        } else {
            mRlViewWork.setVisibility(View.GONE);
        }
        if ((homeNotEmpty || workNotEmpty) && !otherLines.isEmpty()) {
            mRlViewOther.setVisibility(View.VISIBLE);
        } else {
            mRlViewOther.setVisibility(View.GONE);
        }

        // Writes the full lists as JSON at error level on every load.
        Log.e(TAG, "HomeLine:    " + new Gson().toJson(homeLines));
        Log.e(TAG, "WprkLine:    " + new Gson().toJson(workLines));
        Log.e(TAG, "OtherLine:    " + new Gson().toJson(otherLines));

        // The adapters are refreshed after visibility is set. Restarting the poll afterwards
        // resets its 5-second timer.
        homeAdapter.notifyDataSetChanged();
        workAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
        startLoadBusStop();
    }

    /**
     * 进入提醒设置页面
     *
     * @param view
     */
    @OnClick({R.id.tv_home_setting, R.id.tv_work_setting, R.id.tv_other_setting})
    public void onClick(View view) {
        // Only home and work open the reminder screen. The other setting text falls to the default
        // case and does nothing. Request codes 123 and 124 are matched again in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_home_setting:
                NotifySetAty.startAtyForResult(CollectLineFg.this, 123, NotifyLineTypeEnum.HOME_LINE);
                break;
            case R.id.tv_work_setting:
                NotifySetAty.startAtyForResult(CollectLineFg.this, 124, NotifyLineTypeEnum.WORK_LINE);
                break;
            default:
                break;
        }
    }

    /**
     * NotifySetAty页面返回时去更改提醒的TextView显示文字
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The labels change only when the result is RESULT_OK, the intent carries extras, and
        // those extras hold the NotifySetAty_STRING key. An empty text resets the button to 设置提醒,
        // and any other text shows 修改.
        if (resultCode == Activity.RESULT_OK && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("NotifySetAty_STRING")) {
                String notifyStr = bundle.getString("NotifySetAty_STRING", "");
                if (requestCode == 123) {//home
                    mTvHomeTime.setText(notifyStr);
                    if (TextUtils.isEmpty(notifyStr)) {
                        mTvHomeSetting.setText("设置提醒");
                    } else {
                        mTvHomeSetting.setText("修改");
                    }
                } else if (requestCode == 124) {//work
                    mTvWorkTime.setText(notifyStr);
                    if (TextUtils.isEmpty(notifyStr)) {
                        mTvWorkSetting.setText("设置提醒");
                    } else {
                        mTvWorkSetting.setText("修改");
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's annotated fields to the view returned by the base class.
        // onDestroyView undoes this binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling is not stopped here but in onDestroy, after the view fields have been cleared.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // The interval subscriber was given this fragment, so the poll is cancelled before the
        // base teardown runs.
        stopLoadBusStop();
        super.onDestroy();
    }

}
