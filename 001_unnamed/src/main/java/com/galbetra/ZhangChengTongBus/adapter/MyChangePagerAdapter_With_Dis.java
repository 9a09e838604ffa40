/*
 * Shows transfer solutions in a ViewPager, with one page for each entry of solutionData.solution.
 * Each page is inflated once and cached in pageViews, and its Holder is stored as the view tag. A
 * Holder fills a page from top to bottom: first the boarding section, then the transfer section
 * for two-leg solutions, then the alighting section. Each section is built from inflated station
 * rows with line chips and a WebView, plus walk rows. Walk rows queue walking-route searches,
 * which run one at a time through RoutePlanSearch. Arrival refreshes are runnables posted two
 * seconds later on the static updateHandler, and stop lists arrive through busEStopModel
 * subscriptions. Static methods at the end read and write the private state of a given adapter and
 * the shared static tasks.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;
import com.galbetra.ZhangChengTongBus.adapter.onclick.OnChangeClick;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.WalkRoute;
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

import unnamed.JsNavi1Subscriber;
import unnamed.JsNaviSubscriber;
import unnamed.JsNavi2Subscriber;
import unnamed.WalkRouteResultListener;
import unnamed.HolderRefreshListener;
import unnamed.NotifyDownClickListener;
import unnamed.ScreenshotClickListener;
import unnamed.LineSelectClickListener2;
import unnamed.LatestRefreshRunnable;
import unnamed.ListToggleClickListener2;
import unnamed.LineLatestComparator;
import unnamed.WalkRouteClickListener2;
import unnamed.Solution2ToggleClickListener2;
import unnamed.LatestUpdateRunnable2;

/**
 * 换乘方案二级页适配器
 */
public class MyChangePagerAdapter_With_Dis extends PagerAdapter implements IValueNames {

    /**
     * 当前定位城市
     */
    private String cityName;

    /**
     * 换乘方案页面进入的第几页
     */
    private int selectedPage;
    /**
     * 存储每页的View，用于缓存
     */
    private HashMap<Integer, View> pageViews = new HashMap<Integer, View>();

    /**
     * 存储线路信息
     */
    private HashMap<Integer, Line> lineMap = new HashMap<Integer, Line>();

    /**
     * 存储当前城市站点的公交站点
     */
    private HashMap<Integer, Station> stationMap = new HashMap<Integer, Station>();
    /**
     * 当前线路的key
     */
    private String lineKey;
    /**
     * 换乘信息
     */
    private ChangeSolution solutionData;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 换乘方案extend数据
     */
    private com.galbetra.app.bus.model.ChangeSolution changeSolutionModel;

    /**
     * 公交站点model
     */
    private BusEStopModelImp busEStopModel;

    /**
     * 截图声音
     */
    private MediaActionSound shutterSound;

    /**
     * Evaluated once, when the class loads. If external storage is not mounted, the fixed fallback
     * text is used.
     */
    private static final String sdcardPath = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : " /mnt/sdcard";
    /**
     * saveFile puts directory names directly after this base path, so they need a leading
     * separator.
     */
    private static final String appDirPath = sdcardPath + "/doudou";

    /**
     * These tasks are static, so every adapter instance shares them. Only the task posted most
     * recently can be reached by the stop methods.
     */
    private static Runnable recycleTask, notifyTask, updateTask, downTask;

    /**
     * refreshHandler is only assigned through setRefreshHandler. updateHandler is replaced each
     * time getUpStationView builds a row.
     */
    private static MyHandler refreshHandler, updateHandler;
    /**
     * Maps page position to that page's notify header layout, which is filled in instantiateItem
     * and read by addHeadView.
     */
    protected Map<Integer, View> mapView = new HashMap<>();
    private OnUpdateDisTime updateDisTimeListener;

    /**
     * 刷新数据回调接口
     */
    public OnSwipeRefreshListener swipeRefreshListener;

    /**
     * 添加拖拽布局数据回调接口
     */
    public OnAddHeadClickListener addHeadClickListener;

    /**
     * A single search object serves every walk leg, so only one walking search may run at a time.
     * The queue below enforces that.
     */
    private RoutePlanSearch routeSearch;
    /**
     * The route whose walking search is running now, exposed through getCurrentWalkRoute so that
     * the result side can find the TextView to fill.
     */
    private WalkRoute currentWalkRoute;
    /**
     * Starts at -1 and is only changed through setCurrentIndex.
     */
    private int currentIndex = -1;
    /**
     * FIFO queue of walk legs still waiting for a search. planNextRoute removes entries from the
     * head.
     */
    private List<WalkRoute> walkRoutes = new ArrayList<>();
    public Map<Integer, View> downView = new HashMap<>();
    public Map<Integer, View> tvView = new HashMap<>();
    public Map<Integer, View> downViews = new HashMap<>();
    public Map<Integer, View> downSecondViews = new HashMap<>();

    /**
     * Page position to the Holder built for it. Only first-time instantiation adds entries, and
     * getHolderMap exposes the map.
     */
    private Map<Integer, Holder> holderMap = new HashMap<>();

    private OnGetRoutePlanResultListener routeResultListener = new WalkRouteResultListener(this);
    /**
     * This is true while no walking search is in flight. While one is running, addWalkRoute only
     * enqueues, and the next search is started from the result side.
     */
    private boolean firstRoute = true;
    /**
     * setChange writes its current value into preferences. It changes only through
     * setPendingIndex.
     */
    private int pendingIndex;
    private List<String> pendingNames = new ArrayList<>();
    /**
     * Set to true before each new page is built. The first alighting row of a two-leg page that
     * shows the drop-off button sets it to false.
     */
    public boolean downShown = true;

    /**
     * The annotation covers MediaActionSound, which the platform added in API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public MyChangePagerAdapter_With_Dis(Context context, ChangeSolution model,
                                         com.galbetra.app.bus.model.ChangeSolution changeSolutionModel, String lineKey, int selectedPage) {
        this.solutionData = model;
        this.lineKey = lineKey;
        this.context = context;
        this.changeSolutionModel = changeSolutionModel;
        this.selectedPage = selectedPage;
        busEStopModel = new BusEStopModelImp();
        shutterSound = new MediaActionSound();
        shutterSound.load(MediaActionSound.SHUTTER_CLICK);
        // Puts one null placeholder per solution, so getCount equals the number of solutions, and
        // a null entry means the page has not been inflated yet. If the list is null or empty, no
        // pages are created.
        if (solutionData != null && solutionData.solution != null && !solutionData.solution.isEmpty()) {
            int index = 0;
            for (Solution solution : solutionData.solution) {
                pageViews.put(index, null);
                index++;
            }
        }
        // model is dereferenced here, so a null model fails even though the solution check above
        // allows it.
        initData(model.extend);
        // The stored city name is read with a fixed default when nothing has been saved.
        cityName = SharedPreUtil.getStringValue(context, "cityName", "软件园");
        routeSearch = RoutePlanSearch.newInstance();
        // Walking search results go to WalkRouteResultListener, which holds this adapter.
        routeSearch.setOnGetRoutePlanResultListener(routeResultListener);
    }

    /**
     * Finds the first solution with the same id and replaces its two sections in place. It then
     * calls notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, every page is
     * rebuilt from the cache. If no id matches, nothing changes.
     */
    public void setChangeDetail(Solution solution) {
        for (Solution oldSolution : solutionData.solution) {
            if (oldSolution.id == solution.id) {
                oldSolution.section1 = solution.section1;
                oldSolution.section2 = solution.section2;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 初始化数据
     */
    public void initData(final Extend ext) {
        // A null extend leaves the previous maps as they are.
        if (ext == null) {
            return;
        }
        // Both maps are cleared before they are refilled. When ids repeat, the later line or
        // station replaces the earlier one.
        lineMap.clear();
        stationMap.clear();
        if (null != ext.line) {
            for (Line l : ext.line) {
                lineMap.put(l.id, l);
            }
        }

        if (null != ext.station) {
            for (Station s : ext.station) {
                stationMap.put(s.id, s);
            }
        }
    }

    /**
     * Only detaches the view from the pager. The view stays in pageViews, so instantiateItem
     * reuses it later.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    /**
     * The size is fixed in the constructor, because instantiateItem only overwrites keys that
     * already exist.
     */
    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 刷新时让所有页面重新加载
        return POSITION_NONE;
    }

    /**
     * Builds a page the first time its position is shown and otherwise rebinds the cached page. In
     * both cases the returned view is also the key object checked by isViewFromObject.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        View page = pageViews.get(position);
        if (null == page) {
            MyApplication.instance.clearWalks();
            // Each two-leg page shows its own get-off reminder button.
            downShown = true;

            // position comes from the pager within getCount, so it indexes a solution that exists.
            Solution solution = solutionData.solution.get(position);
            page = LayoutInflater.from(context).inflate(R.layout.item_change_page, null);

            final Holder holder = new Holder(context, page);
            holderMap.put(position, holder);
            holder.setNewData(solution);
            // The call order matters. getUpStationView hands out lv_solution1 on its first call
            // and lv_solution2 after that, and the boarding section sets startSameStation, which
            // the alighting rows read for the drop-off button. The three sections also queue their
            // walk searches in page order: start, transfer, end.
            holder.setStartHolder(holder.lv_solution1, changeSolutionModel, solution, solutionData.extend, "top", position);
            holder.setChangeHolser(solution, solutionData.extend, "middle", position);
            holder.setStopHolder(holder.lv_solution2, changeSolutionModel, solution, solutionData.extend, "bottom", position);
            // setChange runs after the sections, so the preference it writes holds pendingIndex as
            // it stands once the rows have been built.
            holder.setChange(solution, position);
            holder.setClick();
            holder.setAddHead();
            holder.setRefresh();

            // 将holder和此页面进行绑定
            page.setTag(holder);
            // The page is cached only after it is fully bound, so a later visit to this position
            // takes the rebinding branch.
            pageViews.put(position, page);
            mapView.put(position, holder.nofifyHeadLayout);

        } else {
            // 如果已经初始化，刷新数据即可

            Holder holder = (Holder) page.getTag();

            // A rebind refreshes only the list adapters and the holder's solution. The inflated
            // rows, walk rows and posted tasks from the first build are kept.
            Solution solution = solutionData.solution.get(position);
            if (null != solution) {

                // Type "2" has two sections and rebinds both lists. Every other type rebinds only
                // the first section.
                if (solution.type.equals("2")) {

                    holder.setChangeSolution(holder.lv_solution1, R.id.TAG_SOLUTION_1, solution.section1, solutionData.extend);
                    holder.setChangeSolution(holder.lv_solution2, R.id.TAG_SOLUTION_2, solution.section2, solutionData.extend);

                    holder.setNewData(solution);
                } else {

                    holder.setNewData(solution);
                    holder.setChangeSolution(holder.lv_solution1, R.id.TAG_SOLUTION_1, solution.section1, solutionData.extend);
                }
            }
        }

        ((ViewPager) container).addView(page);
        return page;
    }


    /**
     * The getters below return views stored by position in the public maps. They return null for a
     * position that was never stored.
     */
    public View getSecondVisibleTextView(int i) {
        return downSecondViews.get(i);
    }

    /**
     * Returns the notify header saved in mapView for that page.
     */
    public View addHeadView(int position) {
        return mapView.get(position);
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

    // 获取线路名称
    public String getChangeSolution(List<Line> list) {

        // Joins the line names with "/". For example, lids naming lines A and B give "A/B", and an
        // empty list gives an empty string.
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < list.size(); i++) {
            // Each lid must be present in lineMap, which initData fills, because the name is read
            // from the lookup result directly.
            sb.append(lineMap.get(list.get(i).lid).name);
            if (i != list.size() - 1) {
                sb.append("/");
            }
        }
        return sb.toString();
    }


    /**
     * 保存图片到内存卡
     *
     * @param dirName   目录名称
     * @param imageName 图片名称（带后缀）
     * @param bmp       图片的bitmap对象
     * @throws IOException
     */
    public void saveFile(Bitmap bmp, String imageName, String dirName) throws IOException {
        // The path is the application folder followed by dirName. A dirName of "/shots", for
        // example, gives <storage>/doudou/shots.
        String dirPath = appDirPath + dirName;
        File appDir = new File(dirPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(dirPath, imageName);
        // An existing file with the same name is reused, and its content is overwritten by the
        // stream below.
        if (!file.exists()) {
            file.createNewFile();
        }
        Log.e("saveFile: ", file.getAbsoluteFile() + "");
        FileOutputStream fos = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        // Writes the bitmap as JPEG at quality 80 through the buffered stream.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);

        bos.flush();
        bos.close();
        Log.e("saveFile: ", file.getTotalSpace() + "");
        // The media scanner broadcast makes the new image visible to gallery apps without waiting
        // for a rescan.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scannerIntent.setData(uri);
        context.sendBroadcast(scannerIntent);
    }

    /**
     * 将当前屏幕截图
     */
    public Bitmap myShot(Activity act) {
        // Captures the whole window from its decor view's drawing cache and then cuts off the
        // status bar.
        View view = act.getWindow().getDecorView();
        view.buildDrawingCache();
        Rect rect = new Rect();
        // 获取状态栏高度
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame equals the status bar height.
        int statusBarHeight = rect.top;
        Display display = act.getWindowManager().getDefaultDisplay();
        // 获取屏幕宽和高
        int widths = display.getWidth();
        Log.e("宽度是多少", widths + "===");
        // For a 1080x1920 display with a 72-pixel status bar, the bitmap starts at y=72 and is
        // 1080x1848.
        int heights = display.getHeight();
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        // 去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, widths,
                heights - statusBarHeight);
        // 销毁缓存信息
        view.destroyDrawingCache();
        return bmp;
    }

    /**
     * Binds one page. The boarding, transfer and alighting sections are each filled by their own
     * set methods. The holder keeps per-page state that the row builders share: which list comes
     * next, line names, times and arrival counts, and the WebView of the newest row.
     */
    public class Holder {
        /**
         * 整个视图
         */
        private View rootView;

        @Bind(R.id.layout_walkPlan_change)
        LinearLayout layout_walkPlan_change;
        @Bind(R.id.layout_walkPlan_down_walk)
        LinearLayout layout_walkPlan_down_walk;
        @Bind(R.id.layout_walkPlan_down)
        LinearLayout layout_walkPlan_down;
        @Bind(R.id.layout_walkPlan_from_up)
        LinearLayout layout_walkPlan_from_up;
        @Bind(R.id.layout_walkPlan_from_walk)
        LinearLayout layout_walkPlan_from_walk;

        /**
         * 换乘方案数据
         */
        private Solution solution;

        @Bind(R.id.iv_change_solution_1)
        ListView lv_solution1;
        @Bind(R.id.iv_change_solution_2)
        public ListView lv_solution2;

        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.jietu_click)
        Button jietu_click;
        @Bind(R.id.tv_change_to_nav)
        TextView tv_change_to_nav;
        @Bind(R.id.tv_change_station)
        TextView tv_change_station;
        @Bind(R.id.iv_change_arrow)
        ImageView iv_change_arrow;
        @Bind(R.id.tv_change_walk)
        public TextView tv_change_walk;
        @Bind(R.id.tv_change_no)
        TextView tv_no;
        @Bind(R.id.tv_change_from)
        TextView tv_change_from_;
        @Bind(R.id.tv_change_to)
        TextView tv_change_to;
        @Bind(R.id.line)
        public ScrollView scrollView;
        @Bind(R.id.swipe)
        public MySwipeLayout sw;
        @Bind(R.id.changeline)
        LinearLayout line;
        @Bind(R.id.nofifyHead)
        public RelativeLayout nofifyHeadLayout;
        /**
         * 状态文字
         */
        private String statusText;

        /**
         * 是否乘公交的站点和下公交的站点是同一个站点
         */
        private boolean startSameStation;
        /**
         * 当前显示的公交名称
         */
        private List<Line> currentLines;
        private boolean suppressed = false;
        private boolean canShowDown = true;
        WebView webView;
        /**
         * The line name, id and arrival fields below are shared by every row this holder builds.
         * Each bindSolution run overwrites them.
         */
        String firstLineName = "";
        String secondLineName = "";
        String firstTime;
        public TextView downBusView;
        String secondTime;
        String firstStatus = "";
        String secondStatus = "";
        String computedTime;
        /**
         * true until the first getUpStationView call on this holder, which takes lv_solution1.
         * Every later call uses lv_solution2.
         */
        boolean firstPass = true;
        public TextView downBus;
        /**
         * On a two-leg page, bindSolution flips this for boarding rows so that consecutive calls
         * alternate between section1 and section2 when the transfer needs a walk.
         */
        private boolean reachedNear = true;
        TextView downBuses;
        int firstLineId;
        int secondLineId;
        int firstLatest;
        int secondLatest;
        /**
         * Set by bindSolution when the first leg's alighting stop and the second leg's boarding
         * stop have the same name.
         */
        private boolean endSameStation = false;
        private boolean visible = true;

        private Context context;
        BusChangeSolutionPageActivity activity;

        /**
         * context must be a BusChangeSolutionPageActivity, because it is cast directly.
         * ButterKnife binding runs last, once rootView is set.
         */
        public Holder(Context context, View rootView) {
            this.context = context;
            this.rootView = rootView;
            activity = (BusChangeSolutionPageActivity) context;
            ButterKnife.bind(this, this.rootView);


        }

        /**
         * The header is passed on only if a listener is registered before the page is built.
         * Registering one later does not reach pages that already exist.
         */
        public void setAddHead() {

            if (null != addHeadClickListener) {
                addHeadClickListener.onAddClick(nofifyHeadLayout);
            }
        }

        /**
         * The swipe layout wraps the page's scroll view. Pulls go to a HolderRefreshListener bound
         * to this holder.
         */
        public void setRefresh() {

            sw.setContentView(this.scrollView);

            sw.setOnRefreshListener(new HolderRefreshListener(this));

        }

        /**
         * 设置点击事件
         */
        public void setClick() {

            // Screenshot clicks are handled by ScreenshotClickListener, which receives this
            // holder.
            jietu_click.setOnClickListener(new ScreenshotClickListener(this));
        }


        /**
         * Shows "current/total" for the page at index location. The span end is 1 for page numbers
         * 1 to 9 and 2 for page numbers 10 and up. For example, location 0 of 5 gives "1/5" with
         * span end 1, and location 9 of 12 gives "10/12" with span end 2.
         */
        public void setChangeNo(int location, ChangeSolution changeSolution) {

            String currentNum = (location + 1) + "/" + changeSolution.solution_count;

            SpannableStringBuilder builder = null;
            //默认数字改为蓝色
            if (!StringUtils.isEmpty(currentNum)) {
                if (location >= 9 && currentNum.length() > 2) {
                    builder = Util.changeTextColor(currentNum, context.getResources().getColor(R.color.blue_map_), 0, 2);
                } else if (location < 9 && currentNum.length() > 1) {
                    builder = Util.changeTextColor(currentNum, context.getResources().getColor(R.color.blue_map_), 0, 1);
                }
            }

            tv_no.setText(builder);
        }

        public void setChange(final Solution solution, int position) {
            // Only the first line of each section supplies the station count. All lines in a
            // section are treated as alternatives, not as consecutive legs.
            int firstInterval = solution.section1.get(0).interval;

            String firstSection = getChangeSolution(solution.section1);

            if (solution.type.equals("1")) {

                tv_change.setText(firstSection);

                tv_change_to_nav.setText("");
                iv_change_arrow.setVisibility(View.GONE);
                tv_change_station.setText(context.getString(R.string.take_bus) + firstInterval + context.getString(R.string.station));

            } else {

                String secondSection = getChangeSolution(solution.section2);
                // The count for two legs is the sum of both first lines. For example, 6 stations
                // then 4 stations shows 10.
                int interval = firstInterval + solution.section2.get(0).interval;

                tv_change.setText(firstSection);

                iv_change_arrow.setVisibility(View.VISIBLE);
                tv_change_to_nav.setText(secondSection);

                tv_change_station.setText(context.getString(R.string.take_bus) + interval + context.getString(R.string.station));
            }
            // Saves the adapter's pendingIndex under a key that ends in the page position, so each
            // page has its own entry.
            com.galbetra.androidapi.util.SharedPreUtil.putIntValue(context, "map_distance" + position, pendingIndex);
        }

        /**
         * 设置乘车站布局的显示
         *
         * @param listView 乘车站线路显示的listview布局
         * @param model    换乘起终点的model
         * @param solution 换乘方案的对象
         * @param ext      换乘方案详情的对象
         * @param mPostion 传入item的页码
         */
        public void setStartHolder(ListView listView, com.galbetra.app.bus.model.ChangeSolution model, Solution solution, Extend ext, String direction, int mPostion) {
            // Nothing is drawn when the origin is missing, and startSameStation keeps its previous
            // value in that case.
            if (model.from != null) {
                Change.ChangeType startType = model.from.type;
                String fromtext = model.from.name;
                tv_change_from_.setText(fromtext);
                Station startStationModel;
                // The boarding station is the first line's on_id. section1 must be non-empty here,
                // because it is read before the null check below.
                startStationModel = stationMap.get(solution.section1.get(0).on_id);
                // These two ids are the first leg's alighting stop and the second leg's boarding
                // stop, used only to decide startSameStation. A single-leg solution has no
                // section2, so endOffId becomes 0.
                int startOnId = solution.section1 != null ? solution.section1.get(0).off_id : 0;
                int endOffId = solution.section2 != null ? solution.section2.get(0).on_id : 0;

                // 是否显示步行
                Station startModel = null;
                Station endModel = null;
                for (Station sta : ext.station) {
                    if (sta.id == startOnId) {
                        startModel = sta;
                    }

                    if (sta.id == endOffId) {
                        endModel = sta;
                    }
                }
                // The flag is changed only when both stops are found in ext.station. Otherwise it
                // keeps its earlier value, false on a new holder.
                if (startModel != null && endModel != null) {
                    if (startModel.name.equals(endModel.name)) {
                        startSameStation = true;
                    } else {
                        startSameStation = false;
                    }
                }
                Log.e("typessss", startType + "==");
                // For an origin given as a location or a map point, the boarding row is added
                // first and a walk row from the origin follows. Neither layout is cleared in this
                // branch.
                if (startType == Change.ChangeType.LOCATION || startType == Change.ChangeType.MAP) {
                    layout_walkPlan_from_walk.setVisibility(View.VISIBLE);

                    // 将布局填充到乘车站布局
                    getUpStationView(solution, mPostion, lv_solution1, layout_walkPlan_from_up, startStationModel != null ? startStationModel.pos : null,
                            startStationModel != null ? startStationModel.name : "", "上", 1, solution.section1, ext);

                    getWalkView(layout_walkPlan_from_walk, fromtext, startStationModel != null ? startStationModel.name : ""
                            , model.from.pos, startStationModel != null ? startStationModel.pos : null, false, mPostion);

                } else {
                    // Named origins clear both layouts first. The walk is added only when both
                    // positions exist and the station name differs from the origin name.
                    layout_walkPlan_from_walk.removeAllViews();
                    layout_walkPlan_from_up.removeAllViews();
                    if (model.from.pos != null && startStationModel != null && startStationModel.pos != null) {
                        //如果乘车方案的乘车点名称和出发点名称相同的话不显示步行布局
                        if (!startStationModel.name.equals(fromtext)) {
                            // 将布局填充到乘车站布局
                            getWalkView(layout_walkPlan_from_walk, fromtext, startStationModel != null ? startStationModel.name : "",
                                    model.from.pos, startStationModel.pos, false, mPostion);
                        }
                    }
                    getUpStationView(solution, mPostion, lv_solution1, layout_walkPlan_from_up, startStationModel != null ? startStationModel.pos : null,
                            startStationModel != null ? startStationModel.name : "", "上", 1, solution.section1, ext);
                }
            }
        }

        /**
         * Inflates one station row, fills it and appends it to pLinearLayout. position selects a
         * boarding row ("上") or an alighting row ("下"). type only chooses line backgrounds, and
         * lineList supplies the chips and names.
         */
        public View getUpStationView(final Solution solution, final int mPostion, final ListView listView, LinearLayout pLinearLayout, final
        String[] latLng, final String station_name, final String position, final int type, final List<Line> lineList, final Extend ext) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_up, null);
            TextView busDis1 = (TextView) itemView.findViewById(R.id.bus_dis1);//距离公里

            TextView busDis2 = (TextView) itemView.findViewById(R.id.bus_dis2);//距离公里

            // The holder's webView field is overwritten for each row. bindSolution and the stop
            // loaders use whichever row was built last.
            webView = (WebView) itemView.findViewById(R.id.wv);
            WebSettings webSettings = webView.getSettings();
            //支持javascript
            webSettings.setJavaScriptEnabled(true);
            //加载需要显示的网页
            webView.loadUrl("file:///android_asset/navi.html");
            //设置Web视图
            webView.addJavascriptInterface(new JsBridge(), "jsObj");

            // Both drop-off views start in the state defined by the layout. Only the rules below
            // make downBus visible.
            downBus = (TextView) itemView.findViewById(R.id.down_bus);
            downBuses = (TextView) itemView.findViewById(R.id.down_buss);
            // A single-leg solution always shows the drop-off button at an alighting row. A
            // two-leg solution shows it only once per page, and only when the transfer is not
            // at the same station.
            if ((solution.type).equals("1") && position.equals("下")) {
                downBus.setVisibility(View.VISIBLE);
            } else if ((solution.type).equals("2") && !startSameStation && position.equals("下") && downShown) {
                downBus.setVisibility(View.VISIBLE);
                // The shown button is remembered so that getDeviceLine's caller and the listeners
                // can reach it.
                downBusView = downBus;
                downShown = false;
            }
            ListView lv;
            // The list is chosen by call order rather than by the listView argument. Only the
            // first row of a holder toggles lv_solution1, and later rows toggle lv_solution2.
            if (firstPass) {
                lv = lv_solution1;
                firstPass = false;
            } else {
                lv = lv_solution2;
            }
            // The click listener gets the station name and coordinates of this row, so every row's
            // button refers to its own stop.
            downBus.setOnClickListener(new LineSelectClickListener2(this, solution, ext, station_name, mPostion, latLng));
            final View pic = itemView.findViewById(R.id.pic);//视图展开箭头图标信息
            final LinearLayout otherBus = (LinearLayout) itemView.findViewById(R.id.other_bus);
            final TextView busName1 = (TextView) itemView.findViewById(R.id.bus_name1);
            final TextView busName2 = (TextView) itemView.findViewById(R.id.bus_name2);

            final View ly1 = itemView.findViewById(R.id.ly1);
            final View ly2 = itemView.findViewById(R.id.ly2);
            final ImageView iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            final ImageView iv2 = (ImageView) itemView.findViewById(R.id.iv2);

            // A new static handler is created and downTask is replaced on every call. Because of
            // that, stopDownLast and getDownTask reach only the newest row's task, while earlier
            // rows keep their own delayed posts.
            updateHandler = new MyHandler((Activity) context);
            // The runnable receives this row's distance, name and arrow views, so it updates only
            // this row when it runs after two seconds.
            downTask = new LatestRefreshRunnable(Holder.this, lineList, position, busDis1, busDis2, busName1, busName2, ext, ly2, iv2, station_name);
            // 加入消息队列
            getUpdateHandler().postDelayed(downTask, 2 * 1000);

            refreshLineNames(lineList, station_name);
            bindLineNames(lineList, ext);
            // These show whatever firstLineName and secondLineName hold right now: empty on a new
            // holder, otherwise the values left by the last bindSolution run.
            busName1.setText(firstLineName);
            busName2.setText(secondLineName);

            if (lineList != null) {
                if (lineList != null && lineList.size() > 0) {
                    for (int i = 0; i < lineList.size(); i++) {
                        // At most the first five lines become chips. A list of seven lines shows
                        // five.
                        if (i < 5) {
                            TextView tv = new TextView(context);
                            tv.setBackgroundResource(R.drawable.icon_nav_tab);
                            tv.setText(lineList.get(i).name);
                            tv.setTextSize(11);
                            tv.setTextColor(Color.parseColor("#0ca0e6"));
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 15, 0);//去掉文字左右边距
                            tv.setLayoutParams(params);
                            tv.setPadding(DisplayUtil.dip2px(context, 5), 0, DisplayUtil.dip2px(context, 5), 0);
                            otherBus.addView(tv);
                        }
                    }
                }
            }

            final RelativeLayout moreBussLayout = (RelativeLayout) itemView.findViewById(R.id.more_buss);
            final ImageView moreBus = (ImageView) itemView.findViewById(R.id.more_bus);
            final View view = itemView.findViewById(R.id.divider_A);
            final TextView tvNameUp = (TextView) itemView.findViewById(R.id.tv_name_up);
            final TextView tvType = (TextView) itemView.findViewById(R.id.tv_type);
            final RelativeLayout detailBus = (RelativeLayout) itemView.findViewById(R.id.detail_bus);
            final ImageView changeLineUp = (ImageView) itemView.findViewById(R.id.iv_change_line_up);
            final ImageView changeLineDown = (ImageView) itemView.findViewById(R.id.iv_change_line_down);
            final TextView iconCircleUp = (TextView) itemView.findViewById(R.id.iv_icon_circle_up);

            // Boarding rows hide the divider and show the on icon. Alighting rows show the
            // divider, use the off icon and hide the expand arrow, the more-lines control and the
            // detail panel.
            if (position.equals("上")) {
                view.setVisibility(View.GONE);

                iconCircleUp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_bus_on));//设置点状
            } else {
                view.setVisibility(View.VISIBLE);
                pic.setVisibility(View.GONE);
                moreBussLayout.setVisibility(View.GONE);
                iconCircleUp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_bus_off));//设置圆点
                detailBus.setVisibility(View.GONE);
            }

            final ListView finalLv = lv;
            // Taps on the more-lines control are handled by ListToggleClickListener2, which
            // expands or collapses the list chosen above.
            moreBussLayout.setOnClickListener(new ListToggleClickListener2(this, finalLv, moreBus));

            if (type == 1) {
                changeLineUp.setBackgroundResource(R.drawable.bg_transfer_line);
                changeLineDown.setBackgroundResource(R.drawable.bg_transfer_line);
            } else {

                changeLineUp.setBackgroundResource(R.drawable.bg_transfer_line);
                changeLineDown.setBackgroundResource(R.drawable.bg_transfer_line);

            }

            // The row is attached to the parent only after it is fully set up, and it is also
            // returned to the caller.
            tvNameUp.setText(station_name);
            pLinearLayout.addView(itemView);
            return itemView;
        }


        /**
         * Registered as "jsObj" for the page loaded in each row's WebView. The class declares no
         * methods.
         */
        final class JsBridge {
            //定义JavaScript方法
            private JsBridge() {
            }
        }

        /**
         * 步行跳转
         *
         * @param startLatLng 起点位置
         * @param endLatLng   终点位置
         * @param startName   起点名字
         * @param endName     终点名字
         * @param flog        标记
         */
        public View getWalkView(LinearLayout pWalkRout, String startName, String endName, String[] startLatLng, String[] endLatLng, boolean flog, int position) {

            // The walk row is attached before the coordinates are checked, so it appears even when
            // no route can be searched.
            View walkRoutView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_walkplan, null);
            TextView tv_change_walkplen = (TextView) walkRoutView.findViewById(R.id.tv_change_walkplen);
            pWalkRout.addView(walkRoutView);
            // 将布局填充到乘车站布局

            if (startLatLng != null && startLatLng.length > 0 && endLatLng != null) {
                // The end coordinates are indexed without a length check, so a non-null endLatLng
                // must have at least 2 entries whenever startLatLng is non-empty.
                if (!StringUtils.isEmpty(startLatLng[1]) && !StringUtils.isEmpty(startLatLng[0]) && !StringUtils.isEmpty(endLatLng[1]) && !StringUtils.isEmpty(endLatLng[0])) {
                    // Positions are stored as [longitude, latitude], while LatLng takes latitude
                    // first. For example, {"120.1","30.2"} becomes LatLng(30.2, 120.1). Text that
                    // is not numeric makes parseDouble throw.
                    LatLng mstartLatLng = new LatLng(Double.parseDouble(startLatLng[1]), Double.parseDouble(startLatLng[0]));

                    LatLng mendLatLng = new LatLng(Double.parseDouble(endLatLng[1]), Double.parseDouble(endLatLng[0]));

                    addWalkRoute(mstartLatLng, mendLatLng, tv_change_walkplen, position);
                    // The listener takes the end point before the start point, and the end name
                    // before the start name.
                    walkRoutView.setOnClickListener(new WalkRouteClickListener2(this, flog, endLatLng, startLatLng, endName, startName));
                }
            }

            return walkRoutView;
        }


        /**
         * 刷新单次路线布局的value值
         */
        public void setNewData(Solution solution) {
            this.solution = solution;
        }

        public Solution getData() {
            return solution;
        }


        /**
         * 设置每条线路的站数，时间和上车点
         */
        public void setChangeSolution(final ListView listView, int position, List<Line> change, Extend ext) {

            // A null or empty section leaves the list's previous adapter in place.
            if (null != change && !change.isEmpty()) {

                if (rootView != null) {
                    // A new ChangeDetailAdapter is created on every call, including rebinds from
                    // instantiateItem.
                    listView.setAdapter(new ChangeDetailAdapter(context, change, ext));

                    listView.setOnItemClickListener(new OnChangeClick(context));

                }
            }
        }

        /**
         * 设置换乘布局的显示
         *
         * @param position 界面的位置
         */
        public void setChangeHolser(Solution solution, Extend ext, String str, int position) {
            // Always binds the first section. Type "1" hides the transfer area. Type "2" binds the
            // second list and builds the transfer area from the first leg's alighting stop and the
            // second leg's boarding stop.
            if (solution != null) {
                setChangeSolution(lv_solution1, R.id.TAG_SOLUTION_1, solution.section1, ext);
                if (solution.type.equals("1")) {
                    //折叠换乘个布局
                    layout_walkPlan_change.setVisibility(View.GONE);
                } else if (solution.type.equals("2")) {
                    setChangeSolution(lv_solution2, R.id.TAG_SOLUTION_2, solution.section2, ext);
                    int startOnId = solution.section1 != null ? solution.section1.get(0).off_id : 0;
                    int endOffId = solution.section2 != null ? solution.section2.get(0).on_id : 0;

                    Station startModel = null;
                    Station endModel = null;
                    for (Station sta : ext.station) {
                        if (sta.id == startOnId) {
                            startModel = sta;
                        }

                        if (sta.id == endOffId) {
                            endModel = sta;
                        }
                    }

                    // If either stop is missing from ext.station, the transfer area is left
                    // untouched.
                    if (startModel != null && endModel != null) {
                        if (startModel.name.equals(endModel.name)) {
                            // 下车点和换乘上车点为同一站点
                            setChangeHolder(position, layout_walkPlan_change, startModel.pos, startModel.name, solution.section2, ext, solution.section1, ext);
                        } else {
                            // 下车点和换乘上车点不同，需要步行换乘
                            setChangeHolder(layout_walkPlan_change, startModel, endModel, str, position, solution, ext);
                        }
                    }
                }
            }
        }

        /**
         * 显示乘车点和下车点不同布局时的换乘布局
         *
         * @param pLinearLayout   显示换乘布局的linearlayout
         * @param start_from_stop 换乘点
         * @param end_to_stop     下车点
         * @param postion         布局显示的位置
         * @param solution        乘车点到下车点的方案的实体对象
         * @param ext             显示线路的对象
         */
        public void setChangeHolder(LinearLayout pLinearLayout, Station start_from_stop, Station end_to_stop, String str, int postion, Solution solution, Extend ext) {

            // The alighting row, the walk and then the boarding row are added in this order. This
            // keeps the rows top to bottom and queues the transfer walk after the start walk. Both
            // rows receive section2 as their line list.
            pLinearLayout.removeAllViews();
            // 将布局填充到换乘布局  显示下车点
            getUpStationView(solution, postion, lv_solution1, pLinearLayout, start_from_stop.pos, start_from_stop.name, "下", 2, solution.section2, ext);

            // 增加换乘步行
            getWalkView(pLinearLayout, start_from_stop.name, end_to_stop.name, start_from_stop.pos, end_to_stop.pos, false, postion);

            // 将布局填充到换乘布局  显示上车点

            getUpStationView(solution, postion, lv_solution1, pLinearLayout, end_to_stop.pos, end_to_stop.name, "上", 1, solution.section2, ext);
        }

        /**
         * 显示乘车点和下车点为同一站点时的换乘布局
         *
         * @param pLinearLayout   显示换乘布局的父控件
         * @param start_from_stop 换乘点
         * @param postion         布局显示的位置
         * @param change          乘车点到下车点的实体对象
         * @param ext             线路的详细信息
         */
        public void setChangeHolder(int postion, LinearLayout pLinearLayout, String[] start_from_stop, String str, List<Line> change, Extend ext, List<Line> change1, Extend ext1) {

            // Used when the transfer happens at one stop. A single compact row shows the stop name
            // from str, chips for the second leg's lines, a more toggle and a notify button.
            pLinearLayout.removeAllViews();

            // 将布局填充到换乘布局

            View itemView_walk = LayoutInflater.from(context).inflate(R.layout.sublayout_change_detail_change, null);

            RelativeLayout moreBussLayout = (RelativeLayout) itemView_walk.findViewById(R.id.more_buss);
            final LinearLayout otherBus = (LinearLayout) itemView_walk.findViewById(R.id.other_bus);
            // 换乘点布局需要增加其他线路
            if (change != null) {

                if (change != null && ext != null) {

                    // Copies line names from ext before they are read for the chips below.
                    bindLineNames(change, ext);
                }

                if (change != null && change.size() > 0) {
                    for (int i = 0; i < change.size(); i++) {
                        // Chips are capped at five, as in getUpStationView, but padding here is 10
                        // raw pixels instead of 5dp.
                        if (i < 5) {
                            TextView tv = new TextView(context);
                            tv.setBackgroundResource(R.drawable.icon_nav_tab);
                            tv.setText(change.get(i).name);
                            tv.setTextSize(11);
                            tv.setTextColor(Color.parseColor("#0ca0e6"));
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 15, 0);//去掉文字左右边距
                            tv.setLayoutParams(params);
                            tv.setPadding(10, 0, 10, 0);
                            otherBus.addView(tv);
                        }
                    }
                }
            }

            final ImageView moreBus = (ImageView) itemView_walk.findViewById(R.id.more_bus);

            // Solution2ToggleClickListener2 receives this holder and the arrow image, so it can
            // expand or collapse the second section.
            moreBussLayout.setOnClickListener(new Solution2ToggleClickListener2(this, moreBus));

            // The static updateTask is replaced and then posted on the current updateHandler. That
            // handler is only created by getUpStationView, so one must have been built earlier on
            // this adapter.
            updateTask = new LatestUpdateRunnable2(this, change1);
            // 加入消息队列
            getUpdateHandler().postDelayed(updateTask, 2 * 1000);

            TextView tv_change_change = (TextView) itemView_walk.findViewById(R.id.tv_change_change);
            final TextView notifyDown = (TextView) itemView_walk.findViewById(R.id.notify_down);

            // The notify button gets the stop coordinates, its name, and the first leg's lines
            // from change1.
            notifyDown.setOnClickListener(new NotifyDownClickListener(this, notifyDown, start_from_stop, str, ext, postion, change1));

            tv_change_change.setText(str);

            pLinearLayout.addView(itemView_walk);
        }


        /**
         * Chooses which section's lines a row shows, writes the status text for up to two of them,
         * and starts the stop loaders that feed the WebView. The choice depends on the row
         * position, the solution type and reachedNear.
         */
        private void bindSolution(Solution solution, TextView tvLine1Update, TextView tvLine2Update, TextView tv_to,
                                  TextView bus_status, String position, Extend extend, View view, ImageView child, String station_name) {

            // Recomputes whether both legs meet at a stop of the same name, this time into
            // endSameStation. A missing stop leaves the previous value.
            int startSection = solution.section1 != null ? solution.section1.get(0).off_id : 0;
            int endSection = solution.section2 != null ? solution.section2.get(0).on_id : 0;

            Station startModel = null;
            Station endModel = null;
            for (Station sta : extend.station) {
                if (sta.id == startSection) {
                    startModel = sta;
                }

                if (sta.id == endSection) {
                    endModel = sta;
                }
            }

            if (startModel != null && endModel != null) {
                if (startModel.name.equals(endModel.name)) {
                    endSameStation = true;
                } else {
                    endSameStation = false;
                }

            }

            String type = solution.type;
            if (solution != null) {
                // Boarding rows on two-leg pages alternate. When reachedNear is true they show
                // section1 and clear the flag, but only if the transfer needs a walk. The next
                // call then shows section2 and sets the flag again. A same-station transfer shows
                // section1 every time.
                if (position.equals("上")) {
                    if (type.equals("1")) {
                        currentLines = solution.section1;
                    } else {
                        if (reachedNear) {
                            if (endSameStation) {
                                reachedNear = true;
                            } else {
                                reachedNear = false;
                            }
                            currentLines = solution.section1;
                        } else {
                            reachedNear = true;
                            currentLines = solution.section2;
                        }
                    }
                } else {
                    // Alighting rows show the last leg: section1 for single-leg solutions and
                    // section2 otherwise.
                    if (type.equals("1")) {
                        currentLines = solution.section1;

                    } else {
                        currentLines = solution.section2;
                    }
                }
            }

            // Copies names and ends from extend into the chosen lines, so the status text uses
            // resolved names.
            bindLineNames(currentLines, extend);

            if (null != currentLines && currentLines.size() > 0) {
                // With one line, the second status, its divider and its arrow are hidden, and only
                // the first line's fields are refreshed.
                if (currentLines.size() == 1) {

                    bus_status.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    child.setVisibility(View.GONE);

                    firstLineName = currentLines.get(0).name;
                    firstLatest = currentLines.get(0).latest;
                    firstLineId = currentLines.get(0).lid;
                    // latest is read as -3 or -1 for not departed, -2 or 0 for arriving soon, and
                    // a positive n for n stops away. Any other negative value falls into the last
                    // case as well.
                    if (firstLatest == -3) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == -2) {
                        firstStatus = " 即将到达";
                    } else if (firstLatest == -1) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == 0) {
                        firstStatus = " 即将到达";
                    } else {
                        firstStatus = "" + "  距离" + firstLatest + "站";
                    }
                    // The stored current page is only compared with selectedPage for logging. It
                    // does not change what is drawn.
                    int currentPage = SharedPreUtil.getIntValue(context, "currentPage", 0);

                    String pendingIndex = "" + currentPage;
                    if (currentPage == getSelectedPage(MyChangePagerAdapter_With_Dis.this)) {
                        Log.e("这个是当前页面0--", pendingIndex + "==" + getSelectedPage(MyChangePagerAdapter_With_Dis.this));
                    } else {
                        Log.e("这个不是当前页面0--", pendingIndex + "==" + getSelectedPage(MyChangePagerAdapter_With_Dis.this));
                    }
                    // A line id of 0 or a negative latest skips loading. In the one-line case,
                    // this load and the boarding load below both run for the same line.
                    if (firstLineId != 0) {
                        if (firstLatest > 0 || firstLatest == 0) {
                            loadDownStops(station_name, firstLineId, firstLatest, false, webView);
                            android.util.Log.e(ImageLoader.TAG, "updataSolution一个: " + firstLineId + "===" + firstLineName);
                        }
                    }
                    // Until computedTime is set, the time shows a calculating text.
                    if (TextUtils.isEmpty(computedTime)) {
                        tvLine1Update.setText("计算中...");
                    } else {
                        tvLine1Update.setText(computedTime);
                    }
                } else if (currentLines.size() > 2 || currentLines.size() == 2) {
                    // Sorts the section list in place with LineLatestComparator, so the order
                    // stays changed in the solution. The two lines at the front become the first
                    // and second entries shown.
                    Collections.sort(currentLines, new LineLatestComparator(this));
                    firstLineName = currentLines.get(0).name;
                    firstLineId = currentLines.get(0).lid;
                    firstLatest = currentLines.get(0).latest;
                    secondLineName = currentLines.get(1).name;
                    secondLatest = currentLines.get(1).latest;
                    secondLineId = currentLines.get(1).lid;

                    int currentPage = SharedPreUtil.getIntValue(context, "currentPage", 0);
                    String pendingIndex = "" + currentPage;

                    if (pendingIndex.equals("" + getSelectedPage(MyChangePagerAdapter_With_Dis.this))) {
                        Log.e("这个是当前页面1--", pendingIndex + "===" + getSelectedPage(MyChangePagerAdapter_With_Dis.this));
                    } else {
                        Log.e("这个不是当前页面1--", pendingIndex + "==" + getSelectedPage(MyChangePagerAdapter_With_Dis.this));
                    }

                    // Each time falls back to the calculating text while its field is still empty.
                    if (TextUtils.isEmpty(firstTime)) {
                        tvLine1Update.setText("计算中...");
                    } else {
                        tvLine1Update.setText(firstTime);
                    }

                    if (TextUtils.isEmpty(secondTime)) {
                        tvLine2Update.setText("计算中...");
                    } else {
                        tvLine2Update.setText(secondTime);
                    }

                    // Both lines use the same latest-to-text mapping as the one-line case.
                    if (firstLatest == -3) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == -2) {
                        firstStatus = " 即将到达";
                    } else if (firstLatest == -1) {
                        firstStatus = " 未发车";
                    } else if (firstLatest == 0) {
                        firstStatus = " 即将到达";
                    } else {
                        firstStatus = "" + "  距离" + firstLatest + "站";
                    }
                    if (secondLatest == -3) {
                        secondStatus = " 未发车";
                    } else if (secondLatest == -2) {
                        secondStatus = " 即将到达";
                    } else if (secondLatest == -1) {
                        secondStatus = " 未发车";
                    } else if (secondLatest == 0) {
                        secondStatus = " 即将到达";
                    } else {
                        secondStatus = "" + "  距离" + secondLatest + "站";
                    }
                }

                // tv_to always shows the first line. bus_status shows the second line, even when
                // it was hidden above.
                tv_to.setText(firstLineName + firstStatus);
                bus_status.setText(secondLineName + secondStatus);

                // The boarding stops of the first line and the transfer stops of the second line
                // are loaded only for a nonzero id and latest ≥ 0. Both loads write into the
                // current webView.
                if (firstLineId != 0) {

                    if (firstLatest > 0 || firstLatest == 0) {
                        loadUpStops(station_name, firstLineId, firstLatest, false, webView);
                        Log.e(ImageLoader.TAG, "updataSolution0000: " + firstLineId + "===" + firstLineName);
                    }
                }

                if (secondLineId != 0) {
                    if (secondLatest > 0 || secondLatest == 0) {
                        loadTransferStops(station_name, secondLineId, secondLatest, false, webView);
                        android.util.Log.e(ImageLoader.TAG, "updataSolution1111: " + secondLineId + "===" + secondLineName);
                    }
                }

            }


        }


        /**
         * 绑定线路的名称
         */
        private void bindLineNames(List<Line> change, Extend extend) {
            // Changes the given Line objects in place. Nothing happens when either argument is
            // null.
            if (null != change && null != extend) {

                for (int i = 0; i < change.size(); i++) {
                    // 在大数组上取小数组对象引用
                    Line l = change.get(i);

                    Line l1 = (Line) Util.getModel(ExtendType.LINE, extend, l.lid);

                    // A lid that is not found in extend leaves that line's name, from and to
                    // unchanged.
                    if (null != l1) {
                        l.name = l1.name;
                        l.from = l1.from;
                        l.to = l1.to;
                    }
                }
            }
        }

        /**
         * Uses the same buckets as bindSolution. -3 and -1 give grey no-bus text, -2 and 0 give
         * blue arriving text, and any other value gives blue text built around latest with the
         * near and station strings. For example, 3 gives near + "3" + station.
         */
        public String getLineStatus(int latest, TextView tv) {

            Log.e("getLineStatus: ", "" + latest + "==");

            String statusText = null;

            switch (latest) {
                case -3: // 未发车
                    tv.setTextColor(context.getResources().getColor(R.color.item_gray2));

                    statusText = getString(R.string.no_bus_);

                    break;
                case -2: // 即将到达
                    tv.setTextColor(context.getResources().getColor(R.color.blue));

                    statusText = getString(R.string.arriveStaion);

                    break;
                case -1: // 未发车
                    tv.setTextColor(context.getResources().getColor(R.color.item_gray2));

                    statusText = getString(R.string.no_bus_);

                    break;
                case 0: // 马上到达
                    tv.setTextColor(context.getResources().getColor(R.color.blue));

                    statusText = getString(R.string.arriveStaion);

                    break;
                default: // 正常显示
                    tv.setTextColor(context.getResources().getColor(R.color.blue));

                    statusText = getString(R.string.near_bus_) + latest + getString(R.string.station);

                    break;
            }

            return statusText;
        }

        /**
         * Reads strings through the holder's context.
         */
        protected String getString(int resId) {

            return context.getString(resId);
        }

        /**
         * 设置下车站布局的显示
         */
        public void setStopHolder(final ListView listView, com.galbetra.app.bus.model.ChangeSolution model, final Solution
                solution, Extend extend, String str, final int postion) {

            // Nothing is drawn when the destination is missing.
            if (model.to != null) {

                Change.ChangeType endType = model.to.type;
                final String tox = model.to.name;

                tv_change_to.setText(tox);
                Station endStationModel;

                // The alighting station is the off_id of the first line in the last section:
                // section2 for two legs, section1 otherwise.
                if (solution.type.equals("2")) {
                    endStationModel = Util.getStation(solution.section2.get(0).off_id, extend.station);
                } else {
                    endStationModel = Util.getStation(solution.section1.get(0).off_id, extend.station);
                }
                Log.e("gan", endType + "==" + model.to.pos + "==" + (endStationModel != null ? endStationModel.pos : null) + "solution.type" + solution.type);
                // For a named destination, both layouts are cleared and the alighting row is
                // added. A walk to the destination follows only when both positions exist and the
                // names differ.
                if (endType != Change.ChangeType.LOCATION && endType != Change.ChangeType.MAP) {

                    layout_walkPlan_down_walk.removeAllViews();
                    layout_walkPlan_down.removeAllViews();
                    getUpStationView(solution, postion,
                            listView, layout_walkPlan_down,
                            endStationModel != null ? endStationModel.pos : null,
                            endStationModel != null ? endStationModel.name : "", "下", 2, solution.type.equals("2") ? solution.section2 : solution.section1, extend);
                    //下车点和终点名称不同时显示步行
                    if (model.to.pos != null && endStationModel != null && endStationModel.pos != null) {
                        if (!endStationModel.name.equals(tox)) {
                            getWalkView(layout_walkPlan_down_walk, endStationModel != null ? endStationModel.name : "", tox,
                                    endStationModel.pos, model.to.pos, false, postion);
                        }
                    }
                } else {
                    //终点显示下车
                    getUpStationView(solution, postion,
                            listView, layout_walkPlan_down,
                            endStationModel != null ? endStationModel.pos : null,
                            endStationModel != null ? endStationModel.name : "", "下", 2, solution.type.equals("2") ? solution.section2 : solution.section1, extend);
                    //终点显示下车行走实现
                    if (endStationModel != null && null != endStationModel.pos) {
                        // For a location or map destination, the walk is added whenever the
                        // station has a position. It uses flog true and puts the destination name
                        // and position first.
                        getWalkView(layout_walkPlan_down_walk, tox, endStationModel != null ? endStationModel.name : ""
                                , model.to.pos, endStationModel.pos, true, postion);
                    }

                }
            }
        }

        /**
         * Appends one divider view to the given layout and does nothing for null.
         */
        public void getDeviceLine(LinearLayout pLinearLayout) {

            if (null != pLinearLayout) {

                View deviceLine = LayoutInflater.from(context).inflate(R.layout.view_driver, null);

                pLinearLayout.addView(deviceLine);
            }
        }
    }

    private void refreshLineNames(List<Line> change, String currentToStationName) {
    }

    /**
     * 添加步行路线点
     */
    private void addWalkRoute(LatLng startLatLng, LatLng endLatLng, TextView textView, int postion) {
        // Each walk leg keeps its own TextView and page position, so a result can be written back
        // to the right row.
        WalkRoute walkRoute = new WalkRoute(startLatLng, endLatLng, textView, postion);
        walkRoutes.add(walkRoute);

        if (firstRoute) {
            firstRoute = false;
            planNextRoute();
        }

    }

    /**
     * 开始下一步行路线规划
     */
    private void planNextRoute() {

        // Each call starts exactly one walking search on the head of the queue. An empty queue
        // sets firstRoute back to true, so the next queued route starts a search itself.
        if (null != walkRoutes && !walkRoutes.isEmpty()) {
            // The head of the queue is removed before searching, so each leg is searched at most
            // once. currentWalkRoute marks the leg whose result is awaited.
            currentWalkRoute = walkRoutes.remove(0);
            PlanNode stNode = PlanNode.withLocation(currentWalkRoute.startLatLng);
            PlanNode enNode = PlanNode.withLocation(currentWalkRoute.endLatLng);
            WalkingRoutePlanOption option = new WalkingRoutePlanOption();
            this.routeSearch.walkingSearch(option.from(stNode).to(enNode));
        } else {
            firstRoute = true;
        }
    }

    /**
     * Removes only the updateTask that is current at the moment of the call, from the current
     * updateHandler.
     */
    public void stopUpdateLast() {

        if (null != updateHandler) {

            updateHandler.removeCallbacks(updateTask);
        }
    }

    /**
     * After removing the current downTask, it calls notifyDataSetChanged, so visible pages are
     * rebound from the cache.
     */
    public void stopDownLast() {
        if (null != updateHandler) {
            updateHandler.removeCallbacks(downTask);
            notifyDataSetChanged();
        }
    }

    public MyHandler getHandler() {

        return updateHandler;
    }

    /**
     * Holds the activity weakly, so queued messages do not keep it alive after it is destroyed.
     * Messages are ignored once the activity is gone.
     */
    public static class MyHandler extends Handler {
        WeakReference<Activity> activityRef;

        public MyHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            Activity activity = activityRef.get();

            if (null == activity) {
                return;
            }
        }

    }

    /**
     * Both methods work on the externally set refreshHandler and do nothing while it, or the
     * notify task, is null.
     */
    public void recycleHandler() {
        if (null != refreshHandler) {

            refreshHandler.removeCallbacks(recycleTask);
        }
    }

    public void stopNofiy() {
        if (null != refreshHandler && null != notifyTask) {
            refreshHandler.removeCallbacks(notifyTask);
        }
    }

    /**
     * 设置刷新回调接口
     */
    public void setOnAddClickListener(OnSwipeRefreshListener swipeRefreshListener) {
        // Stores the swipe-refresh callback, even though the method name says add-click.
        this.swipeRefreshListener = swipeRefreshListener;

    }

    /**
     * Must be called before pages are built, because setAddHead reads this listener only at page
     * creation.
     */
    public void setOnAddHeadClickListener(OnAddHeadClickListener addHeadClickListener) {

        this.addHeadClickListener = addHeadClickListener;
    }

    public void setOnUpdateDisTime(OnUpdateDisTime onupdateDisTime) {
        this.updateDisTimeListener = onupdateDisTime;
    }


    /**
     * The three methods carry a distance text, the view it is for, and a page position.
     */
    public interface OnUpdateDisTime {
        void onUpdateTime1(String distance, TextView downDis1, int position);

        void onUpdateTime2(String distance, TextView disDis2, int position);

        void onUpdateTime3(String distance, TextView downDis3, int position);

    }

    /**
     * 下拉刷新回调接口
     */
    public interface OnSwipeRefreshListener {

        /**
         * Two callbacks: one for a refresh, one to receive a notify header.
         */
        void RefreshListener();

        void addHeadView(RelativeLayout rl_nofify);
    }

    /**
     * 添加拖拽视图的回调方法
     */
    public interface OnAddHeadClickListener {

        /**
         * Receives a page's notify header when that page is first built.
         */
        void onAddClick(RelativeLayout rl_Head);
    }

    /**
     * 绑定公交出发站点
     */
    private void loadUpStops(final String currentToStationName, final long lineId, final int latest, boolean setListned, final WebView webview) {
        // Each of the three loaders requests the stop list of lineId from busEStopModel with a
        // fresh records list. They differ only in the subscriber class, which receives the station
        // name, latest and WebView.
        final ArrayList records = new ArrayList<>();
        busEStopModel.getBusEStop(context, lineId, setListned).subscribe(new JsNavi1Subscriber(this, setListned, currentToStationName, latest, records, webview));
    }

    /**
     * 绑定公交直达终点的站点
     */
    private void loadDownStops(final String currentToStationName, final long lineId, final int latest, boolean setListned, final WebView webView) {
        final ArrayList records = new ArrayList<>();
        busEStopModel.getBusEStop(context, lineId, setListned).subscribe(new JsNaviSubscriber(this, setListned, currentToStationName, latest, records, webView));
    }


    /**
     * 获取换乘点站点的信息
     */
    private void loadTransferStops(final String currentToStationName, final long lineId, final int latest, boolean setListned, final WebView webView) {
        final ArrayList records = new ArrayList<>();
        busEStopModel.getBusEStop(context, lineId, setListned).subscribe(new JsNavi2Subscriber(this, setListned, currentToStationName, latest, records, webView));
    }

    /**
     * Page identity works because instantiateItem returns the page view itself as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * The static methods from here on read or write a given adapter's private fields, or the
     * shared static handlers and tasks. Each setter returns the value it stored.
     */
    public static String getLineKey(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.lineKey;
    }

    public static int setCurrentIndex(MyChangePagerAdapter_With_Dis adapter, int currentIndex) {
        adapter.currentIndex = currentIndex;
        return currentIndex;
    }

    public static ChangeSolution getSolutionData(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.solutionData;
    }

    public static Runnable getUpdateTask() {
        return updateTask;
    }

    public static MyHandler getRefreshHandler() {
        return refreshHandler;
    }

    public static com.galbetra.app.bus.model.ChangeSolution getChangeSolutionModel(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.changeSolutionModel;
    }

    public static int getSelectedPage(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.selectedPage;
    }

    public static int setSelectedPage(MyChangePagerAdapter_With_Dis adapter, int selectedPage) {
        adapter.selectedPage = selectedPage;
        return selectedPage;
    }

    public static MediaActionSound getShutterSound(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.shutterSound;
    }

    public static Runnable getNotifyTask() {
        return notifyTask;
    }

    public static int getCurrentIndex(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.currentIndex;
    }

    public static WalkRoute getCurrentWalkRoute(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.currentWalkRoute;
    }

    public static Context getContext(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.context;
    }

    /**
     * These setters change static state, so they affect every adapter instance.
     */
    public static Runnable setNotifyTask(Runnable runnable) {
        notifyTask = runnable;
        return runnable;
    }

    public static MyHandler setRefreshHandler(MyHandler handler) {
        refreshHandler = handler;
        return handler;
    }

    /**
     * Starts the search for the next queued walk leg, or marks the queue idle when nothing is
     * waiting.
     */
    public static void triggerRoutePlan(MyChangePagerAdapter_With_Dis adapter) {
        adapter.planNextRoute();
    }

    public static Runnable getDownTask() {
        return downTask;
    }

    public static List getPendingNames(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.pendingNames;
    }

    public static int setPendingIndex(MyChangePagerAdapter_With_Dis adapter, int pendingIndex) {
        adapter.pendingIndex = pendingIndex;
        return adapter.pendingIndex;
    }

    /**
     * Returns null until getUpStationView has run at least once.
     */
    public static MyHandler getUpdateHandler() {
        return updateHandler;
    }

    public static int getPendingIndex(MyChangePagerAdapter_With_Dis adapter) {
        return adapter.pendingIndex;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers are visible to the
     * adapter.
     */
    public static Map getHolderMap(MyChangePagerAdapter_With_Dis adapter) {

        return adapter.holderMap;
    }
}
