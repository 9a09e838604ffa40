/*
 * Shows the transfer plans for one trip as swipeable pages, with a circle indicator and a get-off
 * reminder header on each page. Plan data comes from the application's in-memory store, or from
 * SharedPreferences under the workUrl key when the page was opened from a saved collection.
 * initData builds the adapter, reports the start and end stations of the first plan, and selects
 * the requested page; each later page change reports the selected plan's stations again and stores
 * the page index. The "changesolution" preference is cleared on create and destroy and read in
 * onResume to decide whether the reminder header is hidden, while onActivityResult fills that
 * header in.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.ChangeSolutionNetWork;

import me.relex.circleindicator.CircleIndicator;

import unnamed.RefreshSolutionListener;
import unnamed.UnderDevelopmentClickListener;
import unnamed.ReminderClickListener;
import unnamed.SolutionLoadRunnable;

/**
 * 换乘页面，供用户查看
 */
public class BusChangeSolutionPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = BusChangeSolutionPageActivity.class.getSimpleName();
    String fromType = "";
    String toType = "";
    String from = "";
    String to = "";
    public MyChangePagerAdapter changePagerAdapter;
    @Bind(R.id.indicator_default)
    CircleIndicator indicator;
    @Bind(R.id.vp_changelist)
    ViewPager vp_change;
    public int currentPage;
    private ChangeSolution changeList;
    private com.galbetra.app.bus.model.ChangeSolution changeTheList;
    private String workUrl;
    private String collection;
    private boolean paused = false;

    /**
     * Static accessors hand the private handler, context and pause flag to code that holds only a
     * reference to this activity.
     */
    public static Handler getHandler(BusChangeSolutionPageActivity a) {
        return a.handler;
    }

    private Handler handler = new Handler();
    /**
     * Posted right away when a page is requested in initData, and after 3 seconds from
     * startAutoPlay; its work is defined in SolutionLoadRunnable, which receives this activity.
     */
    public Runnable scrollRunnable = new SolutionLoadRunnable(this);

    public static Context getActivityContext(BusChangeSolutionPageActivity a) {
        return a.context;
    }

    public static boolean isPaused(BusChangeSolutionPageActivity a) {
        return a.paused;
    }

    public static Context getPageContext(BusChangeSolutionPageActivity a) {
        return a.context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: start" + System.currentTimeMillis());
        // The layout is set before super.onCreate, so it is already in place when the base class
        // runs its own onCreate.
        setContentView(R.layout.activity_change_solution_page);
        super.onCreate(savedInstanceState);
        // Clearing the reminder value here makes onResume treat the page as having no reminder
        // until something stores a value under this key.
        SharedPreUtil.putStringValue(context, "changesolution", "");
        StatusBarUtil.StatusBarLightMode(this);
        Log.i(TAG, "onCreate: end" + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only if initData reached it; its stop and recycle hooks run, and
        // removeCallbacksAndMessages(null) drops every pending callback and message on its handler
        // so none runs after the page is gone.
        if (changePagerAdapter != null) {
            changePagerAdapter.stopUpdateLast();
            changePagerAdapter.recycleHandler();
            changePagerAdapter.stopDownLast();
            changePagerAdapter.getHandler().removeCallbacksAndMessages(null);
        }
        SharedPreUtil.putStringValue(context, "changesolution", "");
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        to = getIntent().getStringExtra("to");
        fromType = getIntent().getStringExtra("from_type");
        toType = getIntent().getStringExtra("to_type");
        collection = getIntent().getStringExtra("Collection");
        // -2 marks a missing page extra; only values of 0 or more select a page and post the
        // scroll runnable further down.
        currentPage = getIntent().getIntExtra("page", -2);
        workUrl = getIntent().getStringExtra("workUrl");
        // workUrl存储
        SharedPreUtil.putStringValue(context, workUrl + "from", from);
        SharedPreUtil.putStringValue(context, workUrl + "to", to);
        SharedPreUtil.putStringValue(context, workUrl + "fromType", fromType);
        SharedPreUtil.putStringValue(context, workUrl + "toType", toType);
        SharedPreUtil.putIntValue(getApplicationContext(), "currentPage", currentPage);
        Log.e("这个是position", currentPage + "==");
        changeList = (ChangeSolution) myApplication.getData("change_list");
        changeTheList = (com.galbetra.app.bus.model.ChangeSolution) myApplication.getData("change_the_list");
        // The stored copies are read only when the page was opened from a collection and either
        // in-memory object is missing; both are then replaced, the second from the key workUrl +
        // "1".
        if (!TextUtils.isEmpty(collection)) {
            if (changeList == null || changeTheList == null) {
                changeList = (ChangeSolution) SharedPreUtil.getObj(getApplicationContext(), workUrl);
                changeTheList = (com.galbetra.app.bus.model.ChangeSolution) SharedPreUtil.getObj(getApplicationContext(), workUrl + "1");
            }
        }
        // With no plan in memory or stored (a restored process) there is nothing to show.
        if (changeList == null) {
            finish();
            return;
        }
        // vp_change is filled by the view binder; when it is null no adapter is created and
        // changePagerAdapter stays null, which onResume and onDestroy check for.
        if (vp_change != null) {
            changePagerAdapter = new MyChangePagerAdapter(context, changeList, changeTheList, workUrl, currentPage);
            changePagerAdapter.setOnAddClickListener(new RefreshSolutionListener(this));
            vp_change.setAdapter(changePagerAdapter);
            indicator.setViewPager(vp_change);
            // Registering the indicator's observer keeps its dots in step when the adapter's page
            // count changes.
            changePagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());

        }

        Log.e(TAG, "changeSolution:{from:" +changeList.fromstaid+",to:"+changeList.tostaid);
        Log.e(TAG, "Solution:      " + new Gson().toJson(changeList.solution));
        Log.e(TAG, "line:     " + new Gson().toJson(changeList.extend.line));
        Log.e(TAG, "Station :     " + new Gson().toJson(changeList.extend.station));

        Solution currentSolution = new Solution();
        // The first plan is reported on opening; onPageSelected repeats the same lookup for each
        // plan the user moves to.
        currentSolution = changeList.solution.get(0);
        Station stationFrom=new Station();
        // The start is the boarding station of the first leg of section1, matched by id in
        // changeList.extend.station; with no match a blank Station is sent, and with several the
        // last one wins.
        for (Station stationitem: changeList.extend.station){
            if (stationitem.id==currentSolution.section1.get(0).on_id){
                stationFrom=stationitem;
            }
        }
        Station stationTo=new Station();
        for (Station stationitem: changeList.extend.station){
            // && binds tighter than ||, so this reads (id == section1 first off_id and no
            // section2) or (section2 present and id == section2 first off_id); for example, with
            // section2 null and section1[0].off_id 12, the station with id 12 becomes stationTo.
            if (stationitem.id==currentSolution.section1.get(0).off_id&&currentSolution.section2==null||currentSolution.section2!=null&&stationitem.id==currentSolution.section2.get(0).off_id){
                stationTo=stationitem;
            }
        }
        ApiManager.sendTransferDataCollection(this, stationFrom, stationTo, 0, null);

        // Up to seven pages on each side of the current one stay attached instead of being
        // destroyed when off screen.
        vp_change.setOffscreenPageLimit(7);// 保留附近页面数量
        vp_change.setOnPageChangeListener(this);
        // The runnable is posted at once here, not after the 3-second delay that startAutoPlay
        // uses.
        if (currentPage >= 0) {
            vp_change.setCurrentItem(currentPage);
            handler.post(scrollRunnable);
        }
    }

    @Override
    protected void initView() {
        setTitleText("换乘方案详情", true);
        ImageView map = (ImageView) findViewById(R.id.title_right);
        map.setImageResource(R.drawable.button_buslocation_map_);
        map.setVisibility(View.GONE);
        map_click.setOnClickListener(new UnderDevelopmentClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                //查看地图
                Intent it = new Intent(context, BusChangeSolutionPageOnMapActivity.class);
                // After a swipe currentPage holds index + 1 (see onPageSelected), so it is shifted
                // back before the map page opens, and 0 is passed as is; for example, selecting
                // page 2 sets currentPage to 3, and the map opens page 2.
                if (currentPage == 0) {
                    it.putExtra("page", currentPage);
                } else {
                    it.putExtra("page", currentPage - 1);
                }
                startActivity(it);
                break;
        }
    }

    /**
     * Fetches a plan for the stored endpoints with the given solution type on a worker thread;
     * onTodo restarts the delayed runnable, and onComplete hands a single returned solution to the
     * adapter.
     */
    public class ChangeSolutionTask extends BaseBusAsyncTask {

        private int solutionType;// 查询方案类型

        public ChangeSolutionTask(Context context, int solutionType) {
            super(context);
            //保存请求数据
            this.solutionType = solutionType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onError(String errMsg) {

        }

        @Override
        public void onTodo() {
            startAutoPlay();
        }

        @Override
        public void onComplete(Object result) {
            ChangeSolution solution = (ChangeSolution) result;
            // A null result, a missing list, or a list with zero or several solutions leaves the
            // adapter unchanged.
            if (solution != null && solution.solution != null && solution.solution.size() == 1) {
                changePagerAdapter.setChangeDetail(solution.solution.get(0));
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            Log.i(TAG, "doInBackground: " + System.currentTimeMillis());
            // The current city is read from the application store when the task runs, not when it
            // is created.
            return new ChangeSolutionNetWork(context, (City) myApplication.getData("cur_city"), fromType, from, toType, to, solutionType, true);
        }
    }

    private void stopAutoPlay() {
        // Removing by runnable cancels both the immediate post and any delayed one.
        handler.removeCallbacks(scrollRunnable);
    }

    private void startAutoPlay() {
        handler.postDelayed(scrollRunnable, 3000);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // currentPage is kept one above the selected index, while the preference below stores the
        // raw index; onClick undoes the +1.
        currentPage = arg0 + 1;
        Log.e(TAG, "onPageSelected: " + currentPage + "NNN");
        Solution currentSolution = new Solution();
        currentSolution = changeList.solution.get(arg0);
        Station stationFrom=new Station();
        for (Station stationitem: changeList.extend.station){
            if (stationitem.id==currentSolution.section1.get(0).on_id){
                stationFrom=stationitem;
            }
        }
        Station stationTo=new Station();
        for (Station stationitem: changeList.extend.station){
            if (stationitem.id==currentSolution.section1.get(0).off_id&&currentSolution.section2==null||currentSolution.section2!=null&&stationitem.id==currentSolution.section2.get(0).off_id){
                stationTo=stationitem;
            }
        }
        ApiManager.sendTransferDataCollection(this, stationFrom, stationTo, 0, null);

        SharedPreUtil.putIntValue(getApplicationContext(), "currentPage", arg0);
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        // Setting the flag before cancelling makes onResume post the delayed runnable again.
        paused = true;
        stopAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the flag is set here; runs already queued stay queued, and the runnable can read
        // the flag through isPaused.
        paused = true;

    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume: " + System.currentTimeMillis());
        super.onResume();
        // The flag is cleared first, so each pause leads to only one delayed restart.
        if (paused) {
            paused = false;
            startAutoPlay();
        }
        if (changePagerAdapter != null) {
            if (vp_change != null) {
                // An empty value means no reminder is set: the current page's reminder header is
                // hidden and the prompt text goes into whichever down views the adapter returns;
                // when both second views exist, the prompt goes into secondView and
                // secondVisibleTextView is hidden.
                if (TextUtils.isEmpty(SharedPreUtil.getStringValue(context, "changesolution", ""))) {
                    int index = vp_change.getCurrentItem();
                    View headView = changePagerAdapter.addHeadView(vp_change.getCurrentItem());
                    if (headView != null) {
                        changePagerAdapter.stopNofiy();
                        headView.setVisibility(View.GONE);
                        TextView textView = (TextView) changePagerAdapter.getDownView(index);
                        TextView secondView = (TextView) changePagerAdapter.getDownViews(index);
                        TextView secondVisibleTextView = (TextView) changePagerAdapter.getSecondVisibleTextView(index);
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText("请设置下车提醒");
                        }
                        if (secondView != null && secondVisibleTextView != null) {
                            secondView.setVisibility(View.VISIBLE);
                            secondView.setText("请设置下车提醒");
                            secondVisibleTextView.setVisibility(View.GONE);
                        } else if (secondView != null) {
                            secondView.setVisibility(View.VISIBLE);
                            secondView.setText("请设置下车提醒");
                        } else if (secondVisibleTextView != null) {
                            secondVisibleTextView.setVisibility(View.VISIBLE);
                            secondVisibleTextView.setText("请设置下车提醒");
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + resultCode + requestCode);
        // Any returned intent counts as a set reminder, whatever the codes: the reminder name is
        // shown in the header of the page at "position" (default 0) and the prompt views are
        // emptied and hidden.
        if (data != null) {
            String value = data.getStringExtra("name");
            int pos = data.getIntExtra("position", 0);
            View headView = changePagerAdapter.addHeadView(pos);
            TextView textView = (TextView) changePagerAdapter.getDownView(pos);
            if (textView != null) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
            TextView secondView = (TextView) changePagerAdapter.getDownViews(pos);
            if(secondView!=null){
                secondView.setText("");
                secondView.setVisibility(View.GONE);
            }

            TextView secondVisibleTextView = (TextView) changePagerAdapter.getSecondVisibleTextView(pos);
            if (secondVisibleTextView != null) {
                secondVisibleTextView.setVisibility(View.VISIBLE);
            }
            headView.setVisibility(View.VISIBLE);
            TextView textView1 = (TextView) headView.findViewById(R.id.down_nam);
            TextView textView2 = (TextView) headView.findViewById(R.id.cancle);
            textView1.setText("下车提醒  " + value);
            // 取消下车提醒
            textView2.setOnClickListener(new ReminderClickListener(this,headView,textView,secondView,secondVisibleTextView));
        }
    }
}
