/*
 * Builds and caches one ViewPager page per bus transfer solution; each page shows the start walk,
 * the boarding stop, an optional transfer block, and the alighting stop with its walk to the
 * destination. instantiateItem inflates a page once and wraps it in a Holder bound by ButterKnife,
 * then calls setStartHolder, setChangeHolser and setStopHolder in that order; later visits reuse
 * the cached view and only reset its ListView adapters. Walking segments from all holders go into
 * one queue that runs a single Baidu walking search at a time. Line and station lookups use
 * lineMap and stationMap, built from the solution's extend data, while the handlers and delayed
 * refresh runnables are static and so shared by every adapter instance.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;
import com.galbetra.ZhangChengTongBus.adapter.onclick.OnChangeClick;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.WalkRoute;
import com.galbetra.ZhangChengTongBus.untils.BottomAnimalView;
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.widget.MySwipeLayout;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WalkingRouteListener;
import unnamed.HolderRefreshListener;
import unnamed.UpdateLatestRunnable;
import unnamed.SelectNotifyClickListener;
import unnamed.CollectToggleClickListener;
import unnamed.CollectDialogListener;
import unnamed.LineSelectClickListener;
import unnamed.LatestUpdateRunnable;
import unnamed.ListToggleClickListener;
import unnamed.LatestComparator;
import unnamed.WalkRouteClickListener;
import unnamed.Solution2ToggleClickListener;

/**
 * 换乘方案
 */

public class MyChangePagerAdapter extends PagerAdapter implements IValueNames {
    /**
     * Set only through setPageIndex. setChange stores this value in preferences. The constructor's
     * pageIndex argument goes into solutionIndex, not here.
     */
    private int pageIndex;
    private Context context;
    /**
     * Holds the constructor's pageIndex argument; read and changed through getSolutionIndex and
     * setSolutionIndex.
     */
    private int solutionIndex;
    /**
     * Falls back to a fixed path when external storage is not mounted.
     */
    private static final String storageRoot = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Root for saved bitmaps; saveFile appends its sub argument, so a sub of "/img" gives
     * storageRoot + "/doudou/img".
     */
    private static final String appDir = storageRoot + "/doudou";
    private ChangeSolution solution;
    private String title;
    /**
     * These handlers and runnables are static, so one of each is shared by every adapter and
     * holder. A newer assignment replaces the earlier one, and removeCallbacks with the current
     * reference cancels only posts of that runnable.
     */
    private static MyHandler notifyHandler;
    /**
     * Created anew by every getUpStationView call. setChangeHolder posts on it without creating
     * one, so a getUpStationView call must come first.
     */
    private static MyHandler mainHandler;
    private static Runnable recycleTask;
    private static Runnable notifyTask;
    private static Runnable updateTask;

    private static Runnable downTask;
    private com.galbetra.app.bus.model.ChangeSolution routeSolution = null;
    /**
     * Keyed by page position, with a null entry per solution from the constructor. Its size is the
     * page count, and a non-null entry is the cached page that instantiateItem reuses.
     */
    private HashMap<Integer, View> itemViews = new HashMap<Integer, View>();
    /**
     * Filled by initData from extend. getChangeSolution and setStartHolder look up lines and
     * stations by id here.
     */
    private HashMap<Integer, Line> lineMap = new HashMap<Integer, Line>();
    private HashMap<Integer, Station> stationMap = new HashMap<Integer, Station>();
    /**
     * First-in first-out queue of walking segments waiting for a route search; addWalkRoute
     * appends to it and planNextWalkRoute removes from the front.
     */
    private List<WalkRoute> walkRoutes = new ArrayList<WalkRoute>();
    /**
     * The segment whose search is currently running, readable through getCurrentWalk.
     */
    private WalkRoute currentWalk;
    /**
     * One Holder per position, added when a page is first inflated and exposed through getHolders.
     */
    private Map<Integer, Holder> holders = new HashMap<Integer, Holder>();
    private String cityName;//拿到当前城市
    private List<String> routeNames = new ArrayList<String>();
    /**
     * Notification header layout of each page, filled in instantiateItem and returned by
     * addHeadView. The public maps below are read by position through their getters.
     */
    protected Map<Integer, View> mapView = new HashMap<Integer, View>();
    public Map<Integer, View> downView = new HashMap<Integer, View>();
    public Map<Integer, View> tvView = new HashMap<Integer, View>();
    public Map<Integer, View> downViews = new HashMap<Integer, View>();
    public Map<Integer, View> downSecondViews = new HashMap<Integer, View>();
    /**
     * Lets only one alighting row per page show the get-off reminder button in getUpStationView.
     * That method clears it after use, and instantiateItem sets it again before building a new
     * page.
     */
    public boolean showDownFlag = true;
    /**
     * This is true while no walking search is in flight. While one is running, segments are queued
     * in walkRoutes and taken one at a time through nextWalkRoute.
     */
    private boolean walkPending = true;
    /**
     * Static accessors like this one take the adapter as an argument and read or write its private
     * fields. This gives code outside the class access to indexes, holders, handlers and walk
     * state.
     */
    public static int getPageIndex(MyChangePagerAdapter adapter) {
        return adapter.pageIndex;
    }



    /**
     * Starts at -1 and changes only through setSelectedIndex.
     */
    private int selectedIndex = -1;
    private RoutePlanSearch routeSearch;
    /**
     * Receives walking search results from routeSearch. It holds this adapter so that it can reach
     * nextWalkRoute and getCurrentWalk.
     */
    private OnGetRoutePlanResultListener routeListener = new WalkingRouteListener(this);
    public OnSwipeRefreshListener swipeRefreshListener;
    public OnAddHeadClickListener addHeadClickListener;
    private MediaActionSound sound;

    /**
     * MediaActionSound needs API level 16, which the TargetApi annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public MyChangePagerAdapter(Context context, ChangeSolution solutionData, com.galbetra.app.bus.model.ChangeSolution
            routeSolution, String title, int pageIndex) {
        this.solution = solutionData;
        this.title = title;
        this.context = context;
        this.routeSolution = routeSolution;
        this.solutionIndex = pageIndex;
        sound = new MediaActionSound();
        sound.load(MediaActionSound.SHUTTER_CLICK);
        // One null placeholder goes into itemViews per solution, which fixes the page count here;
        // a null or empty solution list gives a pager with no pages.
        if (this.solution != null && this.solution.solution != null && !this.solution.solution.isEmpty()) {
            int i = 0;
            for (Solution solution : this.solution.solution) {
                itemViews.put(i, null);
                ++i;
            }
        }
        // solutionData must be non-null, because its extend field is read here without a check.
        initData(solutionData.extend);

        // Falls back to the given default text when nothing is stored under "cityName".
        cityName = SharedPreUtil.getStringValue(context, "cityName", "软件园");
        // One search client per adapter, wired to routeListener before any walk segment can be
        // queued.
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routeListener);
    }


    /**
     * Copies both sections into the first solution with the same id and refreshes the pager. When
     * no id matches, nothing changes. The page count stays the same either way.
     */
    public void setChangeDetail(Solution _solution) {
        for (Solution solution : this.solution.solution) {
            if (solution.id == _solution.id) {
                solution.section1 = _solution.section1;
                solution.section2 = _solution.section2;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 初始化extend
     */
    public void initData(Extend extend) {
        // A null extend leaves the previous maps untouched. Otherwise both maps are cleared and
        // rebuilt, and for a duplicate id the later entry wins.
        if (extend == null) return;
        lineMap.clear();
        stationMap.clear();
        if (extend.line != null) {
            for (Line line : extend.line) {
                lineMap.put(line.id, line);
            }
        }
        if (extend.station != null) {
            for (Station station : extend.station) {
                stationMap.put(station.id, station);
            }
        }
    }


    /**
     * Removes the page from the pager but keeps it in itemViews, so instantiateItem reattaches the
     * same view later instead of inflating it again.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(itemViews.get(position));
    }

    @Override
    public int getCount() {
        // Equals the number of solutions given at construction, since itemViews gets one key per
        // solution and this class adds no keys afterwards.
        return itemViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, each notifyDataSetChanged detaches every live page. The pages return
        // through instantiateItem from the itemViews cache and get fresh ListView adapters.
        return PagerAdapter.POSITION_NONE;  //notifyDataSetChanged时重建页面
    }

    public static void setNofifyHead() {
    }

    public View getTvView(int position) {
        return tvView.get(position);
    }

    public View getDownView(int position) {
        return downView.get(position);
    }

    public View getDownViews(int position) {
        return downViews.get(position);
    }

    public View getSecondVisibleTextView(int position) {
        return downSecondViews.get(position);
    }

    public View addHeadView(int position) {
        return mapView.get(position);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // On the first visit the page is inflated and filled; later visits reuse the cached view
        // and take its Holder from the view tag.
        View view = itemViews.get(position);
        if (view == null) {
            // Walk state in the application is cleared before this page's holder starts queuing
            // new walk segments.
            MyApplication.instance.clearWalks();
            // Each two-leg page shows its own get-off reminder button.
            showDownFlag = true;
            Solution _solution = solution.solution.get(position);
            view = LayoutInflater.from(context).inflate(R.layout.item_change_page, null);
            // Holder casts context to BusChangeSolutionPageActivity, so the adapter must be
            // created with that activity.
            Holder holder = new Holder(this, context, view);
            holders.put(position, holder);
            holder.setNewData(_solution);
            // Order matters here. When routeSolution.from is set, setStartHolder calls
            // getUpStationView, which creates mainHandler; the same-stop branch of setChangeHolser
            // then posts on that handler. The holder's first getUpStationView call also claims
            // lv_solution1 through firstLine.
            holder.setStartHolder(holder.lv_solution1, routeSolution, _solution, solution.extend, "top", position);
            holder.setChangeHolser(_solution, solution.extend, "middle", position);
            holder.setStopHolder(holder.lv_solution2, routeSolution, _solution, solution.extend, "bottom",
                    position);
            holder.setChange(_solution, position);
            // setAddHead calls the add-head listener only if one was registered before this page
            // was first inflated; cached pages never call it again.
            holder.setClick(position);
            holder.setAddHead();
            holder.setRefresh();//下拉刷新
            view.setTag(holder);
            // Caching the view and keeping the holder as its tag are what let the else branch skip
            // inflation.
            itemViews.put(position, view);
            mapView.put(position, holder.nofifyHeadLayout);
        } else {
            Holder holder = (Holder) view.getTag();
            Solution solution2 = null;
            solution2 = solution.solution.get(position);
            if (solution2 != null) {

                // Type "2" has two sections, so both lists are reset. Any other type resets only
                // lv_solution1.
                if (solution2.type.equals("2")) {
                    holder.setChangeSolution(holder.lv_solution1, R.id.TAG_SOLUTION_1, solution2.section1,
                            solution.extend);
                    holder.setChangeSolution(holder.lv_solution2, R.id.TAG_SOLUTION_2, solution2.section2,
                            solution.extend);
                    holder.setNewData(solution2);
                } else {
                    holder.setNewData(solution2);
                    holder.setChangeSolution(holder.lv_solution1, R.id.TAG_SOLUTION_1, solution2.section1,
                            solution.extend);
                }
            }
        }
        ((ViewPager) container).addView(view);
        return view;
    }


    /**
     * 得到转乘方案的文字
     */
    public String getChangeSolution(List<Line> section) {
        // Joins the names of the section's lines with "/", looking up each lid in lineMap. Lines
        // named K1 and K2 give "K1/K2", a single line gives its name alone, and an empty section
        // gives "". Every lid must be present in lineMap.
        StringBuffer sb = new StringBuffer("");
        for (int j = 0; j < section.size(); j++) {
            int lid = section.get(j).lid;
            sb.append(lineMap.get(lid).name);
            if (j != section.size() - 1) {
                sb.append("/");
            }
        }
        return sb.toString();
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap
     * @throws IOException
     */
    public void saveFile(Bitmap bitmap, String filename, String sub) throws IOException {

        // The folder is appDir followed by sub. It and the file are created when absent, and an
        // existing file is overwritten.
        String subForder = appDir + sub;
        File foder = new File(subForder);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(subForder, filename);
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        Log.e("saveFile: ", myCaptureFile.getAbsoluteFile() + "");
        BufferedOutputStream bos = null;
        bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // JPEG at quality 80. An IOException from creating or writing the file propagates to the
        // caller.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        Log.e("saveFile: ", myCaptureFile.getTotalSpace() + "");
        // 保存成功，刷新相机，可以马上看到保存的图片照片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        context.sendBroadcast(intent);
    }


    //截取指定的Activity的屏幕
    public Bitmap myShot(Activity activity) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();
        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // rect.top of the visible display frame is taken as the status bar height and cut from the
        // top of the capture.
        int statusBarHeights = rect.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 获取屏幕宽和高
        int widths = display.getWidth();
        Log.e("宽度是多少", widths + "===");
        // For example, a 1080 by 1920 display with a 72-pixel bar yields a bitmap 1080 wide and
        // 1848 high, copied from y 72 of the decor view's drawing cache.
        int heights = display.getHeight();
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        // 去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0,
                statusBarHeights, widths, heights - statusBarHeights);
        // 销毁缓存信息
        view.destroyDrawingCache();
        return bmp;
    }

    public static Runnable getUpdateTask() {
        return updateTask;
    }

    /**
     * Cancels pending posts of the current static updateTask on the current mainHandler only;
     * runnables that were replaced earlier are left alone.
     */
    public void stopUpdateLast() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(updateTask);
        }
    }

    public static Runnable getDownTask() {
        return downTask;
    }

    /**
     * Cancels the current downTask the same way, then refreshes the pager, which reattaches every
     * page through POSITION_NONE. When mainHandler was never created, nothing happens.
     */
    public void stopDownLast() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(downTask);
            MyChangePagerAdapter.this.notifyDataSetChanged();
        }
    }

    public MyHandler getHandler() {
        return mainHandler;
    }

    public static MyHandler getMainHandler() {
        return mainHandler;
    }

    /**
     * Removes pending recycleTask posts from the shared notify handler, if that handler exists.
     */
    public void recycleHandler() {
        if (notifyHandler != null) {
            notifyHandler.removeCallbacks(recycleTask);
        }
    }

    public static Runnable getNotifyTask() {
        return notifyTask;
    }

    /**
     * The notify handler and task are set from outside through these static setters. stopNofiy
     * cancels the task only when both are set.
     */
    public static Runnable setNotifyTask(Runnable task) {
        notifyTask = task;
        return task;
    }

    public static MyHandler getNotifyHandler() {
        return notifyHandler;
    }

    public static MyHandler setNotifyHandler(MyHandler handler) {
        notifyHandler = handler;
        return handler;
    }

    public void stopNofiy() {
        if (notifyHandler != null && notifyTask != null) {
            notifyHandler.removeCallbacks(notifyTask);
        }
    }

    public static MediaActionSound getSound(MyChangePagerAdapter myChangePagerAdapter) {
        return myChangePagerAdapter.sound;
    }

    public static int getSolutionIndex(MyChangePagerAdapter myChangePagerAdapter) {
        return myChangePagerAdapter.solutionIndex;
    }

    public static int setSolutionIndex(MyChangePagerAdapter adapter, int solutionIndex) {
        adapter.solutionIndex = solutionIndex;
        return solutionIndex;
    }

    public static int setPageIndex(MyChangePagerAdapter adapter, int pageIndex) {
        adapter.pageIndex = pageIndex;
        return pageIndex;
    }

    public static String getTitle(MyChangePagerAdapter adapter) {
        return adapter.title;
    }

    public static ChangeSolution getSolutionData(MyChangePagerAdapter adapter) {
        return adapter.solution;
    }

    public static com.galbetra.app.bus.model.ChangeSolution getRouteSolution(MyChangePagerAdapter
                                                                                   myChangePagerAdapter) {
        return myChangePagerAdapter.routeSolution;
    }

    public static int getSelectedIndex(MyChangePagerAdapter adapter) {
        return adapter.selectedIndex;
    }

    public static int setSelectedIndex(MyChangePagerAdapter adapter, int index) {
        adapter.selectedIndex = index;
        return index;
    }

    public static WalkRoute getCurrentWalk(MyChangePagerAdapter adapter) {
        return adapter.currentWalk;
    }

    public static Context getContext(MyChangePagerAdapter adapter) {
        return adapter.context;
    }

    public static Map getHolders(MyChangePagerAdapter adapter) {
        return adapter.holders;
    }

    /**
     * Delegates to planNextWalkRoute, so a call with an empty queue sets walkPending back to true.
     */
    public static void nextWalkRoute(MyChangePagerAdapter adapter) {
        adapter.planNextWalkRoute();
    }
    //下拉刷新

    public interface OnSwipeRefreshListener {

        void RefreshListener();

        void addHeadView(RelativeLayout nofifyHead);
    }


    /**
     * Stores the listener in swipeRefreshListener.
     */
    public void setOnAddClickListener(OnSwipeRefreshListener onSwipeRefreshListener) {
        this.swipeRefreshListener = onSwipeRefreshListener;
    }

    public interface OnAddHeadClickListener {
        void onAddClick(RelativeLayout nofifyHead);
    }

    /**
     * Must be registered before pages are first inflated, because setAddHead calls it once per
     * page, at inflation.
     */
    public void setOnAddHeadClickListener(OnAddHeadClickListener addHeadClickListener) {
        this.addHeadClickListener = addHeadClickListener;
    }

    /**
     * Holds the activity through a WeakReference, so a handler with runnables still queued does
     * not keep the activity strongly reachable; the delayed refresh runnables are posted on it.
     */
    public static class MyHandler extends Handler {
        WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity theActivity = mActivity.get();
            if (theActivity != null) {
            }
        }
    }

    /**
     * Builds one page: ButterKnife binds the page's views, and the start, transfer and destination
     * rows are inflated into its LinearLayouts. Its static accessors expose private flags and
     * state to listener classes outside it.
     */
    public static class Holder {
        public final MyChangePagerAdapter adapter;

        //两个listview
        @Bind(R.id.iv_change_solution_1)
        ListView lv_solution1;
        @Bind(R.id.iv_change_solution_2)
        public ListView lv_solution2;
        @Bind(R.id.tv_change)
        TextView tv_change; //换乘方案
        @Bind(R.id.tv_change_no)
        TextView tv_no;//换乘的方案序号
        @Bind(R.id.tv_change_to_nav)
        TextView tv_change_to_nav;
        @Bind(R.id.swipe)
        public MySwipeLayout sw;           //下拉刷新
        @Bind(R.id.tv_change_station)
        TextView tv_change_station;//多少站
        @Bind(R.id.layout_walkPlan_from_walk)
        LinearLayout layout_walkPlan_from_walk;
        @Bind(R.id.layout_walkPlan_from_up)
        LinearLayout layout_walkPlan_from_up;
        @Bind(R.id.layout_walkPlan_down)
        LinearLayout layout_walkPlan_down;
        @Bind(R.id.layout_walkPlan_down_walk)
        LinearLayout layout_walkPlan_down_walk;
        @Bind(R.id.layout_walkPlan_change)
        LinearLayout layout_walkPlan_change;
        @Bind(R.id.nofifyHead)
        public RelativeLayout nofifyHeadLayout;
        // TextView
        @Bind(R.id.tv_change_from)
        TextView tv_change_from_; //从哪里
        @Bind(R.id.line)
        public ScrollView scrollView;
        @Bind(R.id.jietu_click)
        Button jietu_click;
        @Bind(R.id.iv_change_arrow)
        ImageView iv_change_arrow;
        @Bind(R.id.changeline)
        LinearLayout line;
        @Bind(R.id.tv_change_to)
        TextView tv_change_to; //去哪里
        @Bind(R.id.tv_change_walk)
        public TextView tv_change_walk;
        // data
        int firstLatest;
        int secondLatest;
        private String status;
        private Solution solution;
        private Context context;
        private View itemView = null;
        BusChangeSolutionPageActivity activity;
        /**
         * Line names and statuses shown in the stop rows. They stay empty until
         * updateDirectionViews first fills them, and a single-line update leaves the second pair
         * at its earlier value.
         */
        String firstLineName = "";
        String secondLineName = "";
        String firstStatus = "";
        String secondStatus = "";
        /**
         * True until the holder's first getUpStationView call, which takes lv_solution1; every
         * later call uses lv_solution2 for the more-lines toggle.
         */
        boolean firstLine = true;
        /**
         * The get-off button chosen in getUpStationView for a two-leg plan, if any.
         */
        public TextView highlightView;

        private List<Line> currentLines;

        private boolean walkEnabled = true;

        /**
         * Makes boarding refreshes of a two-leg plan alternate between section1 and section2 when
         * the transfer stops differ; see updateDirectionViews.
         */
        private boolean walkEnabledFirst = true;

        private boolean refreshing = false;

        private boolean flag = true;

        /**
         * Set by setStartHolder when the stop where section1 ends and the stop where section2
         * begins have the same name; names are compared, not ids. getUpStationView reads it to
         * decide on the get-off button, and sameStationFlag repeats the same test in
         * updateDirectionViews.
         */
        private boolean sameStation;

        private boolean sameStationFlag = false;

        /**
         * These static methods read and write the holder's private fields for code outside the
         * class.
         */
        public static Context getHolderContext(Holder holder) {
            return holder.context;
        }

        public static String setStatus(Holder holder, String status) {
            holder.status = status;
            return status;
        }

        public static void refreshDirectionViews(Holder holder, Solution solutionData, TextView topView,
                                                 TextView bottomView, String direction, Extend extend) {
            holder.updateDirectionViews(solutionData, topView, bottomView, direction, extend);
        }

        public static void applyLineNames(Holder holder, List lines, Extend extend) {
            holder.fillLineNames(lines, extend);
        }

        public static boolean setRefreshing(Holder holder, boolean refreshing) {
            holder.refreshing = refreshing;
            return refreshing;
        }

        public static String getStatus(Holder holder) {
            return holder.status;
        }

        public static boolean setWalkEnabled(Holder holder, boolean walkEnabled) {
            holder.walkEnabled = walkEnabled;
            return walkEnabled;
        }

        public static boolean isRefreshing(Holder holder) {
            return holder.refreshing;
        }

        public static boolean setFlag(Holder holder, boolean flag) {
            holder.flag = flag;
            return flag;
        }

        public static boolean isSameStation(Holder holder) {
            return holder.sameStation;
        }

        public static boolean isWalkEnabled(Holder holder) {
            return holder.walkEnabled;
        }

        public static boolean getFlag(Holder holder) {
            return holder.flag;
        }

        public void setAddHead() {
            if (adapter.addHeadClickListener != null) {
                adapter.addHeadClickListener.onAddClick(nofifyHeadLayout);
            }
        }

        public TextView downBusView;
        TextView downBussView;


        public Holder(MyChangePagerAdapter adapter, Context context, View view) {
            this.adapter = adapter;
            this.context = context;
            itemView = view;
            activity = (BusChangeSolutionPageActivity) context;
            ButterKnife.bind(this, itemView);

        }

        public void setRefresh() {
            // sw wraps scrollView as its content, and a pull runs HolderRefreshListener for this
            // holder.
            sw.setContentView(scrollView);
            sw.setOnRefreshListener(new HolderRefreshListener(this));
        }


        public void setClick(final int position) {
            // The button listener receives this holder and the page position.
            jietu_click.setOnClickListener(new CollectToggleClickListener(this, position));
        }

        /**
         * Shows a bottom sheet with saveString and a fixed save-as-image action; the dialog
         * listener receives this holder and the position.
         */
        public void showDialog(final String saveString, int position) {
            BottomAnimalView.show(context, saveString, "保存方案为图片", new CollectDialogListener(this, position));
        }

        /**
         * Builds "current/total" and colors its leading digits. Position 0 of 12 gives "1/12" with
         * "1" colored; position 9 gives "10/12" with "10" colored.
         */
        public void setChangeNo(int position, ChangeSolution solution) {
            String tvtemp = position + 1 + "/" + solution.solution_count;
            SpannableStringBuilder builder = null;
            if (!StringUtils.isEmpty(tvtemp)) {
                if (position >= 9 && tvtemp.length() > 2) {
                    builder = Util.changeTextColor(tvtemp, context.getResources().getColor(R.color.blue_map_), 0,
                            2);
                } else if (position < 9 && tvtemp.length() > 1) {
                    builder = Util.changeTextColor(tvtemp, context.getResources().getColor(R.color.blue_map_), 0, 1);
                }
            }
            tv_no.setText(builder);
        }

        public void setChange(Solution _solution, int position) {
            // The stop count is the interval of the first line in each section. A direct plan
            // shows its own count, and a two-leg plan adds both, so intervals 5 and 3 show 8
            // stops. section1, and section2 for a transfer, must not be empty.
            int distance = _solution.section1.get(0).interval;
            String change = adapter.getChangeSolution(_solution.section1);
            if (_solution.type.equals("1")) { //直达
                tv_change.setText(change);
                tv_change_to_nav.setText("");
                iv_change_arrow.setVisibility(View.GONE);
                tv_change_station.setText(context.getString(R.string.take_bus) + distance + context.getString(R.string.station));
            } else { //换乘
                String change2 = adapter.getChangeSolution(_solution.section2);
                int distance2 = _solution.section2.get(0).interval;
                int distaceAll = distance2 + distance;
                tv_change.setText(change);
                iv_change_arrow.setVisibility(View.VISIBLE);
                tv_change_to_nav.setText(change2);
                tv_change_station.setText(context.getString(R.string.take_bus) + distaceAll + context.getString(R.string.station));//多少站
            }
            // The value saved under "map_distance" plus position is the adapter's pageIndex, not
            // the computed stop count.
            com.galbetra.androidapi.util.SharedPreUtil.putIntValue(context, "map_distance" + position,
                    MyChangePagerAdapter.getPageIndex(adapter));
        }


        public void setStartHolder(ListView lv, com.galbetra.app.bus.model.ChangeSolution routeSolution,
                                   Solution solution, Extend extend,
                                   String status, final int position) { //从哪里

            // When the route has no start point, nothing is drawn.
            if (routeSolution.from != null) {
                Change.ChangeType t = routeSolution.from.type;
                String from = routeSolution.from.name;
                tv_change_from_.setText(from);
                // The first line of section1 gives the boarding stop (on_id) and the first
                // alighting stop (off_id). The first on_id of section2 is the second boarding
                // stop, and stays 0 when there is no section2.
                int section1Current = solution.section1.get(0).on_id;
                Station startStaion = adapter.stationMap.get(section1Current);
                int section1From = 0; //换乘的起点
                if (solution.section1 != null)
                    section1From = solution.section1.get(0).off_id;
                int section2Current = 0;
                if (solution.section2 != null)
                    section2Current = solution.section2.get(0).on_id;

                Station currentS = null;
                Station fromS = null;
                for (Station sss : extend.station) {
                    if (sss.id == section1From) {
                        fromS = sss;
                    }
                    if (sss.id == section2Current) {
                        currentS = sss;
                    }
                }

                // sameStation keeps its previous value when either stop is missing from
                // extend.station.
                if (fromS != null && currentS != null) {
                    if (fromS.name.equals(currentS.name)) {
                        sameStation = true;
                    } else {
                        sameStation = false;
                    }
                }


                Log.e("typessss", t + "==");
                // For a start point from a location or the map, the boarding stop is shown first
                // and then the walk to it. A missing station gives no coordinates and no walk
                // distance.
                if (t == Change.ChangeType.LOCATION || t == Change.ChangeType.MAP) {
                    layout_walkPlan_from_walk.setVisibility(View.VISIBLE);
                    getUpStationView(solution, position, lv_solution1, layout_walkPlan_from_up, (null == startStaion ? null : startStaion.pos),
                            (null == startStaion ? "" : startStaion.name), "上", 1, solution.section1, extend);

                    getWalkView(layout_walkPlan_from_walk, from, (null == startStaion ? "" : startStaion.name),
                            routeSolution.from.pos, (null == startStaion ? null : startStaion.pos), false, position);

                } else {
                    // Otherwise both layouts are cleared first. A walk is added only when both
                    // coordinates exist and the start name differs from the stop name, so a start
                    // chosen at the stop itself shows no walk.
                    layout_walkPlan_from_walk.removeAllViews();
                    layout_walkPlan_from_up.removeAllViews();
                    if (routeSolution.from.pos != null && startStaion != null && startStaion.pos != null) {
                        if (!startStaion.name.equals(from)) {
                            getWalkView(layout_walkPlan_from_walk, from, startStaion != null ? startStaion.name : ""
                                    , routeSolution.from.pos, (null == startStaion ? null : startStaion.pos), false, position);
                        }
                    }
                    getUpStationView(solution, position, lv_solution1, layout_walkPlan_from_up, (null == startStaion ? null : startStaion.pos),
                            (null == startStaion ? "" : startStaion.name), "上", 1, solution.section1, extend);
                }
            }
        }


        /**
         * Inflates one stop row and appends it to layout; t is "上" for boarding or "下" for
         * alighting, and alighting rows hide the line tags and details. The get-off button appears
         * on each alighting row of a direct plan. In a two-leg plan it appears only on the first
         * alighting row after showDownFlag was reset, and only when the transfer stops differ by
         * name.
         */
        public View getUpStationView(final Solution solutionData, final int position, final ListView listView,
                                     LinearLayout
                                             layout, String[] pos, final String station,
                                     String t, int step, List<Line> sections,
                                     final Extend extend) {
            final View view = LayoutInflater.from(context).inflate(R.layout.sublayout_change_up, null);
            downBusView = (TextView) view.findViewById(R.id.down_bus);
            downBussView = (TextView) view.findViewById(R.id.down_buss);
            //设置点击箭头显示
            if (solutionData.type.equals("1") && t.equals("下")) {
                downBusView.setVisibility(View.VISIBLE);
            } else if (solutionData.type.equals("2") && sameStation) { //上车

            } else if (solutionData.type.equals("2") && !sameStation && t.equals("下") && adapter.showDownFlag) {
                downBusView.setVisibility(View.VISIBLE);
                highlightView = downBusView;
                adapter.showDownFlag = false;
            }
            final ListView changeStationS;
            if (firstLine) {
                changeStationS = lv_solution1;
                firstLine = false;
            } else {
                changeStationS = lv_solution2;
            }

            downBusView.setOnClickListener(new LineSelectClickListener(this, solutionData, extend, station,
                    position, pos));
            View bus_off = view.findViewById(R.id.pic);
            LinearLayout layout_tip = (LinearLayout) view.findViewById(R.id.other_bus);
            TextView item_busname = (TextView) view.findViewById(R.id.bus_name1);
            TextView item_busname2 = (TextView) view.findViewById(R.id.bus_name2);


            // Each call replaces the shared mainHandler and downTask and posts the new task after
            // 2000 ms. Earlier tasks stay posted on their own handlers, and stopDownLast cancels
            // only the latest one.
            mainHandler = new MyHandler((Activity) context);
            downTask = new LatestUpdateRunnable(this, sections, t, item_busname, item_busname2, extend);
            getMainHandler().postDelayed(getDownTask(), 2000);

            // The two texts set below come from firstLineName and secondLineName, that is, from
            // the last updateDirectionViews result, and are empty before its first run.
            fillLineNames(sections, extend);
            item_busname.setText(firstLineName);
            item_busname2.setText(secondLineName);
            View dividerLine;
            //设置线路
            if (sections != null && sections.size() > 0) {
                TextView service;
                // At most five line tags are added, each with a 15-pixel right margin and 5 dp of
                // horizontal padding.
                for (int k = 0; k < sections.size() && k < 5; k++) {
                    service = new TextView(context);
                    service.setBackgroundResource(R.drawable.icon_nav_tab);
                    service.setText(sections.get(k).name);
                    service.setTextSize(11);
                    service.setTextColor(Color.parseColor("#0ca0e6"));
                    service.setGravity(Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                    lp.setMargins(0, 0, 15, 0); //注意大小!
                    service.setLayoutParams(lp);
                    service.setPadding(DisplayUtil.dip2px(context, 5), 0, DisplayUtil.dip2px(context, 5), 0);
                    layout_tip.addView(service);
                }
            }

            RelativeLayout more_buss = (RelativeLayout) view.findViewById(R.id.more_buss); // 更多的公交线
            ImageView moreBus = (ImageView) view.findViewById(R.id.more_bus);
            dividerLine = view.findViewById(R.id.divider_A);
            TextView start = (TextView) view.findViewById(R.id.tv_name_up); //要选择的公交站
            TextView type = (TextView) view.findViewById(R.id.tv_type); // 选择 是上车还是下车
            RelativeLayout changeline = (RelativeLayout) view.findViewById(R.id.detail_bus);
            ImageView iv_change_line = (ImageView) view.findViewById(R.id.iv_change_line_up);
            ImageView iv_change_line_down = (ImageView) view.findViewById(R.id.iv_change_line_down);
            TextView iv_icon_circle = (TextView) view.findViewById(R.id.iv_icon_circle_up);
            //上车还是下车
            if (t.equals("上")) {
                dividerLine.setVisibility(View.GONE);
                iv_icon_circle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_bus_on));
            } else {//下车的时候不显示公交线
                dividerLine.setVisibility(View.VISIBLE);
                bus_off.setVisibility(View.GONE);
                more_buss.setVisibility(View.GONE);
                iv_icon_circle.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_bus_off));
                changeline.setVisibility(View.GONE);
            }

            // A tap on the more-lines area toggles changeStationS, which is lv_solution1 for the
            // holder's first row and lv_solution2 after that.
            more_buss.setOnClickListener(new ListToggleClickListener(this, changeStationS, moreBus));
            if (step == 1) {
                iv_change_line.setBackgroundResource(R.drawable.bg_transfer_line);
                iv_change_line_down.setBackgroundResource(R.drawable.bg_transfer_line);
            } else {
                iv_change_line.setBackgroundResource(R.drawable.bg_transfer_line);
                iv_change_line_down.setBackgroundResource(R.drawable.bg_transfer_line);
            }

            start.setText(station);
            layout.addView(view);
            return view;
        }


        /**
         * Picks the section whose lines to show for direction "上" or "下" and writes each name with
         * its status into topView and bottomView. When boarding in a two-leg plan with different
         * transfer stops, calls alternate: the first takes section1 and clears walkEnabledFirst,
         * and the next takes section2 and sets it again. With the same stop, every call takes
         * section1. Alighting takes section2 in a two-leg plan and section1 otherwise.
         */
        private void updateDirectionViews(Solution solutionData, TextView topView, TextView bottomView, String
                direction, Extend extend) {
            String solutionType = solutionData.type;
            int section1To = 0; //换乘的起点
            if (solutionData.section1 != null)
                section1To = solutionData.section1.get(0).off_id;
            int section2From = 0;
            if (solutionData.section2 != null)
                section2From = solutionData.section2.get(0).on_id;

            Station currentS = null;
            Station toS = null;
            for (Station sss : extend.station) {
                if (sss.id == section1To) {
                    toS = sss;
                }
                if (sss.id == section2From) {
                    currentS = sss;
                }
            }

            // sameStationFlag keeps its previous value when either stop is not found.
            if (toS != null && currentS != null) {
                if (toS.name.equals(currentS.name)) {
                    sameStationFlag = true;
                } else {
                    sameStationFlag = false;
                }
            }

            if (solutionData != null) {
                if (direction.equals("上")) {
                    if (solutionType.equals("1")) {
                        currentLines = solutionData.section1;
                    } else {
                        if (walkEnabledFirst) {
                            if (sameStationFlag) {
                                walkEnabledFirst = true;
                            } else {
                                walkEnabledFirst = false;
                            }
                            currentLines = solutionData.section1;
                        } else {
                            walkEnabledFirst = true;
                            currentLines = solutionData.section2;
                        }
                    }
                } else {
                    if (solutionType.equals("1")) {
                        currentLines = solutionData.section1;
                    } else {
                        currentLines = solutionData.section2;
                    }
                }
            }
            // Names are refreshed from extend before they are read. With no lines, nothing is
            // written to either view.
            fillLineNames(currentLines, extend);
            if (currentLines != null && currentLines.size() > 0) {
                // With one line, bottomView is hidden. Status mapping: -3 and -1 give one text, -2
                // and 0 another, and a value n above 0 gives a distance of n stops, so 4 gives "
                // 距离4站".
                if (currentLines.size() == 1) {
                    bottomView.setVisibility(View.GONE);
                    firstLineName = currentLines.get(0).name;
                    firstLatest = currentLines.get(0).latest;


                    if (firstLatest == -3) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == -2) {

                        firstStatus = " 即将到达";
                    } else if (firstLatest == -1) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == 0) {
                        firstStatus = " 即将到达";
                    } else {
                        firstStatus = "  距离" + firstLatest + "站";
                    }
                } else if (currentLines.size() > 2 || currentLines.size() == 2) {
                    // Two or more lines are sorted in place, which reorders the section list of
                    // the Solution itself; only the first two are shown.
                    Collections.sort(currentLines, new LatestComparator(this));
                    firstLineName = currentLines.get(0).name;
                    secondLineName = currentLines.get(1).name;
                    firstLatest = currentLines.get(0).latest;
                    secondLatest = currentLines.get(1).latest;
                    for (int i = 0; i < currentLines.size(); i++) {
                        int latest = currentLines.get(i).latest;
                    }

                    if (firstLatest == -3) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == -2) {

                        firstStatus = " 即将到达";
                    } else if (firstLatest == -1) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == 0) {
                        firstStatus = " 即将到达";
                    } else {
                        firstStatus = "  距离" + firstLatest + "站";
                    }

                    //等于-3 未发车
                    if (secondLatest == -3) {
                        secondStatus = " 未发车";
                    } else if (secondLatest == -2) {
                        secondStatus = " 即将到达";
                    } else if (secondLatest == -1) {
                        secondStatus = " 未发车";
                    } else if (secondLatest == 0) {
                        secondStatus = " 即将到达";
                    } else {
                        secondStatus = "  距离" + secondLatest + "站";
                    }

                }
                // With a single line, bottomView is hidden but still receives the earlier second
                // name and status.
                topView.setText(firstLineName + firstStatus);
                bottomView.setText(secondLineName + secondStatus);


            }
        }

        /**
         * 填充线路名称..
         */
        private void fillLineNames(List<Line> lines, Extend extend) {
            // Copies name, from and to onto each Line in place from the extend line with the same
            // lid. Lines without a match keep their values, and a null lines or extend does
            // nothing.
            if (lines == null || extend == null) {
                return;
            }
            Line lL;
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                lL = (Line) Util.getModel(ExtendType.LINE, extend, line.lid);
                if (lL != null) {
                    line.name = lL.name;
                    line.from = lL.from;
                    line.to = lL.to;
                }
            }
        }

        //走路
        public View getWalkView(LinearLayout layout, final String from, final String to, final String[] tag, final
        String[] pos, final boolean toAdd, int index) {
            // The row is added even without coordinates; a walk segment is queued and the row made
            // clickable only when both points are present. The arrays hold longitude at index 0
            // and latitude at index 1, since LatLng takes latitude first. tag is the start of the
            // search and pos its end, and non-numeric text throws NumberFormatException.
            View view = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_walkplan, null);
            final TextView walk_distance = (TextView) view.findViewById(R.id.tv_change_walkplen);
            layout.addView(view);
            if (tag != null && tag.length > 0 && pos != null) {
                if (!StringUtils.isEmpty(tag[1]) && !StringUtils.isEmpty(tag[0])) {
                    if (!StringUtils.isEmpty(pos[1]) && !StringUtils.isEmpty(pos[0])) {
                        LatLng p1 = new LatLng(Double.parseDouble(tag[1]), Double.parseDouble(tag[0]));
                        LatLng p2 = new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[0]));
                        // walk_distance and the page position travel with the queued WalkRoute.
                        adapter.addWalkRoute(p1, p2, walk_distance, index);
                        view.setOnClickListener(new WalkRouteClickListener(this, toAdd, pos, tag, to, from));
                    }
                }
            }
            return view;
        }


        /**
         * 设置数据..
         */
        public void setNewData(Solution data) {
            solution = data;
        }

        public Solution getData() {
            return solution;
        }

        /**
         * Null or empty data, or a holder without a view, leaves the list as it was. Otherwise the
         * list gets a fresh ChangeDetailAdapter on each call.
         */
        public void setChangeSolution(ListView listView, int tag, List<Line> datas, Extend extend) {
            if (datas == null || datas.isEmpty() || itemView == null) {
                return;
            } else {
                listView.setAdapter(new ChangeDetailAdapter(context, datas, extend));
                listView.setOnItemClickListener(new OnChangeClick(context));
            }

        }


        /**
         * Fills lv_solution1, and lv_solution2 for type "2", then builds the transfer block. When
         * the stop names match it uses one combined row; when they differ it uses an alighting
         * row, a walk and a boarding row. Type "1" hides the block, and when either transfer stop
         * is missing nothing is added.
         */
        public void setChangeHolser(Solution solution, Extend extend, String status, int position) { //中间换乘
            if (solution != null) {
                setChangeSolution(lv_solution1, R.id.TAG_SOLUTION_1, solution.section1,
                        extend);
                if (solution.type.equals("1")) {
                    layout_walkPlan_change.setVisibility(View.GONE);
                } else if (solution.type.equals("2")) {
                    setChangeSolution(lv_solution2, R.id.TAG_SOLUTION_2, solution.section2,
                            extend);

                    // 判断换乘线路是从同一站点出发的吗
                    int section1To = 0; //换乘的起点
                    if (solution.section1 != null)
                        section1To = solution.section1.get(0).off_id;
                    int section2From = 0;
                    if (solution.section2 != null)
                        section2From = solution.section2.get(0).on_id;

                    Station currentS = null;
                    Station toS = null;

                    for (Station sss : extend.station) {
                        if (sss.id == section1To) {
                            toS = sss;
                        }
                        if (sss.id == section2From) {
                            currentS = sss;
                        }
                    }

                    if (toS != null && currentS != null) {
                        if (toS.name.equals(currentS.name)) {
                            setChangeHolder(position, layout_walkPlan_change, toS.pos, toS.name, solution.section2,
                                    extend, solution.section1, extend);
                        } else {
                            setChangeHolder(layout_walkPlan_change, toS, currentS, status, position, solution, extend);
                        }
                    }
                }
            }
        }

        /**
         * Builds the row for a transfer at one stop. It shows up to five section2 line tags, posts
         * updateTask for the section1 lines on the shared mainHandler after 2000 ms, and wires the
         * notify button. mainHandler must already exist, which holds when setStartHolder ran
         * getUpStationView first.
         */
        public void setChangeHolder(int postion, LinearLayout layout, String[] pos, String change,
                                    List<Line> busLine, final Extend extend,
                                    List<Line> lid, Extend extendDown) { //同站换乘

            // Clearing first keeps a rebuilt block from stacking on top of the old one.
            layout.removeAllViews();
            View view = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_change, null);
            RelativeLayout more_lines = (RelativeLayout) view.findViewById(R.id.more_buss);
            LinearLayout layout_tip = (LinearLayout) view.findViewById(R.id.other_bus);
            if (busLine != null && extend != null) {
                fillLineNames(busLine, extend);
            }
            if (busLine != null) {
                TextView service;
                for (int k = 0; k < busLine.size() && k < 5; k++) {
                    service = new TextView(context);
                    service.setBackgroundResource(R.drawable.icon_nav_tab);
                    service.setText(busLine.get(k).name);
                    service.setTextSize(11);
                    service.setTextColor(Color.parseColor("#0ca0e6"));
                    service.setGravity(Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams
                                    .WRAP_CONTENT);
                    lp.setMargins(0, 0, 15, 0); //注意大小!
                    service.setLayoutParams(lp);
                    service.setPadding(10, 0, 10, 0);
                    layout_tip.addView(service);

                }
            }


            ImageView moreBus = (ImageView) view.findViewById(R.id.more_bus);
            more_lines.setOnClickListener(new Solution2ToggleClickListener(this, moreBus));
            // Replaces the shared updateTask, so stopUpdateLast cancels only this latest one.
            updateTask = new UpdateLatestRunnable(this, lid);
            getMainHandler().postDelayed(getUpdateTask(), 2000);

            TextView changetitle = (TextView) view.findViewById(R.id.tv_change_change);
            TextView notify = (TextView) view.findViewById(R.id.notify_down);
            notify.setOnClickListener(new SelectNotifyClickListener(this, notify, pos, change, extend, postion, lid));
            changetitle.setText(change);
            layout.addView(view);
        }

        //获取最近监控到公交离站数
        public String getLineStatus(int distance, TextView textView) {
            // Maps the stop count to a text and a color. -3 and -1 give gray no_bus_ text, and -2
            // and 0 give blue arriveStaion text. Any other value, including those below -3, gives
            // blue near_bus_ text plus the number plus station text.
            String lastString = "";
            Log.e("getLineStatus: ", distance + "==");
            switch (distance) {
                case -3:
                    textView.setTextColor(context.getResources().getColor(R.color.item_gray2));
                    lastString = getString(R.string.no_bus_);
                    break;
                case -2:
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    lastString = getString(R.string.arriveStaion);
                    break;
                case -1:
                    textView.setTextColor(context.getResources().getColor(R.color.item_gray2));
                    lastString = getString(R.string.no_bus_);
                    break;
                case 0:
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    lastString = getString(R.string.arriveStaion);
                    break;
                default:
                    textView.setTextColor(context.getResources().getColor(R.color.blue));
                    lastString = getString(R.string.near_bus_) + distance + getString(R.string.station);
                    break;
            }
            return lastString;
        }

        protected String getString(int resId) {
            return context.getString(resId);
        }

        /**
         * Transfer between stops with different names: after clearing, it appends an alighting row
         * at sss, a walk from sss to next, and a boarding row at next, in that order.
         */
        public void setChangeHolder(LinearLayout layout, Station sss, Station next, String status, int position,
                                    final Solution
                                            solution, final Extend extend) { //两次不同的公交换乘

            layout.removeAllViews();
            getUpStationView(solution, position, lv_solution1, layout, sss.pos, sss.name, "下", 2, solution
                    .section2, extend);
            getWalkView(layout, sss.name, next.name, sss.pos, next.pos, false, position);
            getUpStationView(solution, position, lv_solution1, layout, next.pos, next.name, "上", 1, solution
                    .section2, extend);
        }


        /**
         * 插入分割线
         */
        public void getDeviceLine(LinearLayout layout_walkPlan_down) {
            // Adds a divider only when the layout exists.
            if (layout_walkPlan_down != null) {
                layout_walkPlan_down.addView(LayoutInflater.from(context).inflate(R.layout.view_driver, null));
            }
        }


        /**
         * Builds the destination part: tv_change_to, the alighting row at the stop of the last
         * ridden section, and the walk to the destination. For a LOCATION or MAP destination, the
         * walk is queued from the destination to the stop with toAdd true. Otherwise both layouts
         * are cleared, and the walk runs from the stop to the destination only when their names
         * differ.
         */
        public void setStopHolder(ListView listView, com.galbetra.app.bus.model.ChangeSolution routeSolution,
                                  Solution solutionData,
                                  Extend extend, String status, int position) { //终点站
            if (routeSolution.to != null) {
                Change.ChangeType t = routeSolution.to.type;
                String to = routeSolution.to.name;
                tv_change_to.setText(to);
                Station currentStation;
                if (solutionData.type.equals("2")) {
                    // The alighting stop is the off_id of the last ridden section's first line.
                    currentStation = Util.getStation(solutionData.section2.get(0).off_id, extend.station);

                } else {
                    currentStation = Util.getStation(solutionData.section1.get(0).off_id, extend.station);
                }
                Log.e("gan", t + "==" + routeSolution.to.pos + "==" + (null == currentStation ? null : currentStation.pos) + "solution" +
                        ".type" + solutionData.type);
                if (t == Change.ChangeType.LOCATION || t == Change.ChangeType.MAP) {
                    getUpStationView(solutionData, position, listView, layout_walkPlan_down, (null == currentStation ? null : currentStation.pos),
                            (null == currentStation ? "" : currentStation.name), "下", 2, solutionData.type.equals("2") ? solutionData.section2 : solutionData.section1, extend);
                    if (currentStation != null && currentStation.pos != null) {

                        getWalkView(layout_walkPlan_down_walk, to, (null == currentStation ? "" : currentStation.name),
                                routeSolution.to.pos, currentStation.pos, true, position);
                    }
                } else {
                    layout_walkPlan_down_walk.removeAllViews();
                    layout_walkPlan_down.removeAllViews();

                    getUpStationView(solutionData, position, listView, layout_walkPlan_down, (null == currentStation ? null : currentStation.pos),
                            (null == currentStation ? "" : currentStation.name), "下", 2, solutionData.type.equals("2") ? solutionData.section2 : solutionData.section1, extend);

                    if (routeSolution.to.pos != null && currentStation != null && currentStation.pos != null) {

                        if (!currentStation.name.equals(to)) {
                            getWalkView(layout_walkPlan_down_walk, (null == currentStation ? "" : currentStation.name)
                                    , to,
                                    currentStation.pos, routeSolution.to.pos, false, position);
                        }

                    }
                }
            }
        }
    }

    /**
     * 添加一段步行路线.
     */
    private void addWalkRoute(LatLng startLatLng, LatLng endLatLng, TextView textView, int index) {
        // Each segment carries the TextView for its distance and the page index it belongs to.
        WalkRoute walkRoute = new WalkRoute(startLatLng, endLatLng, textView, index);
        walkRoutes.add(walkRoute);
        // Starts a search only when none is running; otherwise the segment waits in the queue and
        // is advanced through nextWalkRoute.
        if (walkPending) {
            walkPending = false;
            planNextWalkRoute();
        }
    }

    /**
     * 规划一个新的步行路线.
     */
    private void planNextWalkRoute() {
        // An empty queue marks the searcher idle again, so the next addWalkRoute starts a search
        // at once.
        if (walkRoutes == null || walkRoutes.isEmpty()) {
            walkPending = true;
            return;
        }
        // The front segment is removed before its search starts and kept in currentWalk while the
        // search runs.
        currentWalk = walkRoutes.remove(0);
        WalkingRoutePlanOption option = new WalkingRoutePlanOption();
        PlanNode startNode = PlanNode.withLocation(currentWalk.startLatLng);
        PlanNode endNode = PlanNode.withLocation(currentWalk.endLatLng);


        // Only the two location nodes are set on the option; the result arrives through
        // routeListener.
        routeSearch.walkingSearch(option.from(startNode).to(endNode));
    }


}
