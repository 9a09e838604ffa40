/*
 * Shows offline map packages on a two-page swipeable pager. The first page has a province-grouped
 * expandable list, a city search box and a row for the current city. The second page lists cities
 * still downloading and cities already downloaded. CityLoadTask reads all cities off the UI
 * thread, then fills the current-city row and the province groups; ManagerDownTask rebuilds the
 * second page each time its tab is chosen or refreshManagerDown is called. The radio group and the
 * pager drive each other, and this activity and its adapters register as DownloadManager observers
 * in onResume and unregister in onPause.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MapOfflineManagerDownAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityMapOfflineManager;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.PinyinUtil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.OutlineContainer;
import com.galbetra.ZhangChengTongBus.widget.PinnedHeaderExpandableListView;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.OfflineCityItemClickListener;
import unnamed.OfflineCloseClickListener;
import unnamed.OfflineListScrollListener;
import unnamed.OfflineSearchTextWatcher;
import unnamed.OfflineUpdateReceiver;
import unnamed.CityListScrollListener;
import unnamed.ChildHolderRefreshRunnable;
import unnamed.ChildHolderSetDataRunnable;

public class MapOfflineActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, RadioGroup.OnCheckedChangeListener, IValueNames, DownloadManager.DownloadObserver, PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    private JazzyViewPager viewPager;
    private RadioGroup radioGroup;
    private RadioButton allRadioButton, managerDownRadioButton;
    private ArrayList<View> pageViews;
    private PinnedHeaderExpandableListView expandableListView;
    private RelativeLayout childMainLayout, remindLayout, nullLayout;
    private CityListManager cityListManager;
    private CityMapOfflineManager mapOfflineManager;
    private TextView sdTotalText, sdFreeText, nameText;
    private ImageView closeImage;
    private LinearLayout locationLayout;
    private ListView citySearchListView, managerDownListView;
    private EditText cityInputEditText;
    private MapOfflineExpandAdapter expandAdapter;
    private MapOfflineManagerDownAdapter managerDownAdapter;
    public int progress;
    public int size;
    /**
     * One placeholder City per province, carrying only provice and code; after loadProvinceGroups
     * it is sorted by code and is the group list shared with expandAdapter.
     */
    private List<City> groupCities = new ArrayList<City>();
    private List<City> sortedCities = new ArrayList<>();
    /**
     * Maps a province name to its cities whose computed download size is positive; expandAdapter
     * reads the same map instance for its children.
     */
    private HashMap<String, List<City>> citiesByProvince = new HashMap<String, List<City>>();
    /**
     * Filled in place by SearchCityTask and shared with managerDownAdapter, so it must be cleared
     * and refilled rather than replaced.
     */
    private ArrayList<City> searchResults = new ArrayList<City>();
    /**
     * Both lists are refilled in place by each ManagerDownTask run; each one decides whether the
     * empty-state layout shows, together with the other.
     */
    private ArrayList<City> downingCities = new ArrayList<>();
    private ArrayList<City> downedCities = new ArrayList<>();
    public SeparatedListAdapter separatedListAdapter;
    private String[] presetGroupOne = new String[]{"福建", "河北", "山东"};
    private String[] presetGroupTwo = new String[]{"厦门", "福州", "泉州", "漳州", "南平", "宁德", "莆田", "龙岩", "三明"};
    private String[] presetGroupThree = new String[]{"长沙", "乌鲁木齐", "长春", "沈阳", "哈尔滨", "日照", "贵阳", "三亚", "杭州"};
    private String[] presetGroupFour = new String[]{"呼和浩特", "金华", "温州", "台州", "嘉兴", "扬州", "南京", "西安", "广州"};
    private ChildHolder childHolder;
    private ManagerDownTask offlineTask;
    /**
     * The update receiver and the search watcher are built with this activity and reach its
     * private state through the static accessors at the end of the class.
     */
    private BroadcastReceiver updateReceiver = new OfflineUpdateReceiver(this);
    private TextWatcher searchWatcher = new OfflineSearchTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map_offline);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        // Copies every city DownloadManager knows about into the offline table, skipping names
        // already stored so repeated visits add no duplicates. This needs mapOfflineManager, which
        // initView creates.
        for (City city : DownloadManager.getInstance(context).getAllUpdateInfo()) {
            if (!mapOfflineManager.isAlreadyInTable(city.name)) {
                mapOfflineManager.insert(city);
            }
        }
        // The city list loads asynchronously; showCurrentCity and loadProvinceGroups run only once
        // it returns.
        CityLoadTask cityLoadTask = new CityLoadTask(context);
        cityLoadTask.execute();
    }

    @Override
    protected void initView() {
        setTitleText(R.string.map_offline);
        // Lets an "update_offline_manager" broadcast reach updateReceiver; onDestroy unregisters
        // it.
        registReceiver(updateReceiver, "update_offline_manager");
        initViews();
        showStorageInfo();
        mapOfflineManager = new CityMapOfflineManager(context);
    }

    /**
     * Builds the header row for the current city from the "cur_city" value in the application. It
     * stores the row's holder in MyApplication so the download callbacks below can find it. The
     * row stays hidden when there is no current city or its computed size is not positive.
     */
    private void showCurrentCity(List<City> cities) {
        City curCity = (City) MyApplication.instance.getData("cur_city");
        if (curCity == null) {
            locationLayout.setVisibility(View.GONE);
            return;
        }
        String curCityName = curCity.name;
        City city = new City();
        // Matching is by substring: a loaded city named "Xiamen City" matches a current name
        // "Xiamen". Only the first match is used. With no match, the new City keeps its initial
        // name and size.
        for (City tempCity : cities) {
            if (tempCity.name.contains(curCityName)) {
                city.name = curCityName;
                city.totalSize = DownloadManager.getInstance(context).countCitySize(curCityName);
                break;
            }
        }
        DownloadManager.getInstance(context).getSingleUpdateInfo(city);
        childHolder = new ChildHolder(context, city, locationLayout, 0);
        // Published globally so onDownloadStateChanged and onDownloadProgressed can compare
        // incoming cities against this row by name.
        MyApplication.instance.setChildHolder(childHolder);
        childHolder.setAllData(city, childHolder);
        if (city.totalSize > 0) {
            locationLayout.setVisibility(View.VISIBLE);
        }else {
            locationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates both pager pages, wires the search list, the reminder banner, the expandable list
     * and the manager list, and then hands the two pages to the pager. Order matters: pageViews
     * gets the all-cities page first and the manager page second, which matches pager positions 0
     * and 1 used by the radio buttons.
     */
    private void initViews() {
        viewPager = (JazzyViewPager) findViewById(R.id.mapOffline_Viewpager);
        pageViews = new ArrayList<View>();
        radioGroup = (RadioGroup) findViewById(R.id.rg_map);
        radioGroup.setOnCheckedChangeListener(this);
        allRadioButton = (RadioButton) findViewById(R.id.rb_map_all);
        managerDownRadioButton = (RadioButton) findViewById(R.id.rb_map_manager_down);
        View offlineAll = getLayoutInflater().inflate(R.layout.sublayout_mapoffline_all, null);
        View managerDownAll = getLayoutInflater().inflate(R.layout.sublayout_mapoffline_manager_downup, null);
        pageViews.add(offlineAll);
        expandableListView = (PinnedHeaderExpandableListView) offlineAll.findViewById(R.id.lv_mapoffline_all);
        sdTotalText = (TextView) offlineAll.findViewById(R.id.tv_sd_total);
        sdFreeText = (TextView) offlineAll.findViewById(R.id.tv_sd_free);

        //ListView城市名称检索
        citySearchListView = (ListView) offlineAll.findViewById(R.id.lv_city_search);
        cityInputEditText = (EditText) offlineAll.findViewById(R.id.edt_input_city);
        cityInputEditText.addTextChangedListener(searchWatcher);
        // The search list starts with an empty searchResults list; SearchCityTask fills it later.
        managerDownAdapter = new MapOfflineManagerDownAdapter(context, searchResults, false);
        citySearchListView.setAdapter(managerDownAdapter);
        citySearchListView.setOnScrollListener(new OfflineListScrollListener(this));
        //顶部提醒
        View headerView = getLayoutInflater().inflate(R.layout.item_mapoffline_head, null);
        remindLayout = (RelativeLayout) offlineAll.findViewById(R.id.rl_remind);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        closeImage = (ImageView) offlineAll.findViewById(R.id.img_close);
        locationLayout = (LinearLayout) headerView.findViewById(R.id.layout_location);
        View line = (View) headerView.findViewById(R.id.map_line);
        // The header row reuses the child row layout, so it is restyled here with a white
        // background and 10dp side padding, and its divider line is hidden.
        childMainLayout = (RelativeLayout) headerView.findViewById(R.id.rl_child_main);
        childMainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        childMainLayout.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
        line.setVisibility(View.GONE);
        // The reminder banner stays hidden once the "closed" preference is true.
        if (SharedPreUtil.getBooleanValue(context, "closed", false)) {
            remindLayout.setVisibility(View.GONE);
        } else {
            remindLayout.setVisibility(View.VISIBLE);
        }
        closeImage.setOnClickListener(new OfflineCloseClickListener(this));
        // The header holds the current-city row, so it scrolls above the province groups.
        expandableListView.addHeaderView(headerView);

        expandAdapter = new MapOfflineExpandAdapter(context, groupCities, citiesByProvince, expandableListView);
        expandableListView.setAdapter(expandAdapter);
        expandableListView.setOnHeaderUpdateListener(this);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnScrollListener(new CityListScrollListener(this));
        pageViews.add(managerDownAll);
        managerDownListView = (ListView) managerDownAll.findViewById(R.id.lv_mapoffline_manager_down);
        nullLayout = (RelativeLayout) managerDownAll.findViewById(R.id.rl_mapoffline_null);
        managerDownListView.setOnItemClickListener(new OfflineCityItemClickListener(this));
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        viewPager.setAdapter(new OfflinePagerAdapter());
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }


    /**
     * Moves the pager to the page for the checked button. Choosing the manager tab reloads its
     * lists every time. Swiping to page 1 checks that button through MyOnPageChangeListener and so
     * also reaches this branch; setCurrentItem to the page already shown just repeats the
     * selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int viewId = group.getId();
        if (viewId == R.id.rg_map) {
            switch (checkedId) {
                case R.id.rb_map_all:
                    viewPager.setCurrentItem(0);
                    allRadioButton.setChecked(true);
                    break;
                case R.id.rb_map_manager_down:
                    viewPager.setCurrentItem(1);
                    managerDownRadioButton.setChecked(true);
                    startOfflineTask();
                    break;
            }
        }
    }


    /**
     * Returning false leaves the default expand and collapse behaviour in place.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return false;
    }


    /**
     * Returning false means child taps are not consumed here.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int
            childPosition, long id) {
        return false;
    }


    /**
     * Supplies the view that PinnedHeaderExpandableListView pins at the top; it uses the same
     * item_group layout as a group row, so the pinned header looks like one.
     */
    @Override
    public View getPinnedHeader() {
        View headerView = (View) getLayoutInflater().inflate(R.layout.item_group, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        return headerView;
    }


    /**
     * A position of -1 means no group is visible, and the header is left as it was. Otherwise it
     * shows that group's province and an up or down arrow, depending on whether the group is
     * expanded.
     */
    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        if (firstVisibleGroupPos > -1) {
            City firstVisibleGroup = (City) expandAdapter.getGroup(firstVisibleGroupPos);
            TextView textView = (TextView) headerView.findViewById(R.id.group);
            textView.setText(firstVisibleGroup.provice);
            ImageView groupIndicatorImage = (ImageView) headerView.findViewById(R.id.image);
            if (expandableListView.isGroupExpanded(firstVisibleGroupPos)) {
                groupIndicatorImage.setImageResource(R.mipmap.icon_top_n);
            } else {
                groupIndicatorImage.setImageResource(R.mipmap.icon_down_n);
            }
        }
    }


    /**
     * Registers the activity and each adapter that exists with DownloadManager, and invalidates
     * the adapters so rows show the state that changed while paused. The task adapters are
     * registered only if a ManagerDownTask has already built them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DownloadManager.getInstance(this).registerObserver(this);
        if (expandAdapter != null) {
            DownloadManager.getInstance(this).registerObserver(expandAdapter);
            expandAdapter.notifyDataSetInvalidated();
        }
        if (managerDownAdapter != null) {
            DownloadManager.getInstance(this).registerObserver(managerDownAdapter);
            managerDownAdapter.notifyDataSetInvalidated();
        }
        if (offlineTask != null) {
            if (offlineTask.downedAdapter != null) {
                DownloadManager.getInstance(context).registerObserver(offlineTask.downedAdapter);
                offlineTask.downedAdapter.notifyDataSetInvalidated();
            }
            if (offlineTask.downingAdapter != null) {
                DownloadManager.getInstance(context).registerObserver(offlineTask.downingAdapter);
                offlineTask.downingAdapter.notifyDataSetInvalidated();
            }
        }
    }


    /**
     * Mirrors onResume so no paused screen receives download callbacks.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance(this).unRegisterObserver(this);
        if (expandAdapter != null) {
            DownloadManager.getInstance(this).unRegisterObserver(expandAdapter);
        }
        if (managerDownAdapter != null) {
            DownloadManager.getInstance(this).unRegisterObserver(managerDownAdapter);
        }
        // These adapters are first registered inside ManagerDownTask and registered again in
        // onResume.
        if (offlineTask != null) {
            if (offlineTask.downedAdapter != null) {
                DownloadManager.getInstance(context).unRegisterObserver(offlineTask.downedAdapter);
            }
            if (offlineTask.downingAdapter != null) {
                DownloadManager.getInstance(context).unRegisterObserver(offlineTask.downingAdapter);
            }
        }
    }


    /**
     * Shows external storage size as total and space available to apps, in GB with two decimals,
     * when storage is mounted; otherwise both labels keep their layout text. Example: 4096-byte
     * blocks times 2,621,440 blocks is 10,737,418,240 bytes, divided by 1024 three times gives
     * 10.00, shown as " / 10.00GB".
     */
    private void showStorageInfo() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            double blockSize = stat.getBlockSize(); //SD卡的Block的大小
            double totalBlocks = stat.getBlockCount();  //SD卡的Block总数
            double availableBlocks = stat.getAvailableBlocks();  //SD卡可供程序使用的Block的数量
            double freeBlocks = stat.getFreeBlocks();  //SD卡剩余空间的Block的数量，其中包含系统预留空间
            double totalSize = totalBlocks * blockSize;  //SD卡总容量(字节)=单个Block的大小 x SD卡的Block总数
            double availableSize = availableBlocks * blockSize; //SD卡可供程序使用的空间(字节)
            double freeSize = freeBlocks * blockSize;  //SD卡剩余空间(字节)，其中包含系统预留空间
            totalSize = totalSize / 1024 / 1024 / 1024;  //转换为G
            sdTotalText.setText(" / " + String.format("%.2fGB", totalSize));

            availableSize = availableSize / 1024 / 1024 / 1024;
            sdFreeText.setText(String.format("%.2fGB", availableSize));
        }
    }

    /**
     * Replaces the manager-page task. A running task is cancelled, and the old task's adapters are
     * unregistered so DownloadManager stops calling adapters whose lists are about to be replaced.
     * The fresh task then builds new adapters.
     */
    private void startOfflineTask() {
        if (offlineTask != null && offlineTask.getStatus() == AsyncTask.Status.RUNNING) {
            offlineTask.cancel(true);
        }
        if (offlineTask != null) {
            if (offlineTask.downedAdapter != null) {
                DownloadManager.getInstance(context).unRegisterObserver(offlineTask.downedAdapter);
            }
            if (offlineTask.downingAdapter != null) {
                DownloadManager.getInstance(context).unRegisterObserver(offlineTask.downingAdapter);
            }
        }
        offlineTask = new ManagerDownTask(context);
        offlineTask.execute();
    }


    /**
     * Only the current-city row is updated here; other rows are handled by the registered
     * adapters. Posting through the row's view runs the update on the UI thread via that view's
     * message queue.
     */
    @Override
    public void onDownloadStateChanged(City city) {
        ChildHolder holder = MyApplication.instance.getChildHolder();
        if (holder != null && city.name.equals(holder.getData().name)) {
            holder.rl_child_main.post(new ChildHolderSetDataRunnable(this,holder, city));
        }
    }


    /**
     * Same name match as onDownloadStateChanged, but for progress; it posts a refresh of the row
     * instead of a full data set.
     */
    @Override
    public void onDownloadProgressed(City city) {
        ChildHolder holder = MyApplication.instance.getChildHolder();
        if (holder != null && city.name.equals(holder.getData().name)) {
            holder.rl_child_main.post(new ChildHolderRefreshRunnable(this, holder, city));
        }
    }


    /**
     * First maps each province to the full list, so the key set becomes the distinct provinces.
     * Then each entry is replaced with only that province's cities whose size is positive, and one
     * placeholder group is added per province. Replacing values for existing keys during the
     * key-set loop does not change the map's structure.
     */
    private void loadProvinceGroups(List<City> cities) {
        if (cities != null && !cities.isEmpty()) {
            for (City c : cities) {
                citiesByProvince.put(c.provice, cities);
            }
            for (String province : citiesByProvince.keySet()) {
                List<City> downedCities = new ArrayList<City>();
                City group = new City();
                group.provice = province;
                groupCities.add(group);
                // The full list still holds every province, so the province test filters it down;
                // for example, a Fujian city with size 0 is dropped and a Hebei city is skipped
                // under Fujian.
                for (City city : citiesByProvince.get(province)) {
                    if (city.provice.equals(province) && DownloadManager.getInstance(context)
                            .countCitySize(city.name) > 0) {
                        downedCities.add(city);
                    }
                }
                citiesByProvince.put(province, downedCities);
            }
            for (City city : groupCities) {
                // The group code becomes the first letter of the province name's pinyin, which is
                // the sort key used by CityComparator.
                city.code = PinyinUtil.getPingYin(city.provice).substring(0, 1);
                sortedCities.add(city);
            }
            groupCities.clear();
            groupCities.addAll(sortedCities);
            // Collections.sort is stable, so provinces with the same initial keep the HashMap
            // iteration order among themselves.
            Collections.sort(groupCities, new CityComparator());
            expandAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }


    /**
     * 使用这个比较器的sort方法对集合排序。
     */
    class CityComparator implements Comparator {
        /**
         * Orders groups by their code strings, which loadProvinceGroups sets to pinyin initials; a
         * null code would throw here.
         */
        public int compare(Object arg0, Object arg1) {
            City user0 = (City) arg0;
            City user1 = (City) arg1;
            int flag = compareCityCode(user0, user1);
            return flag;
        }


        public int compareCityCode(City user0, City user1) {
            return user0.code.compareTo(user1.code);
        }
    }


    /**
     * Serves the two prebuilt pages from pageViews instead of inflating per position, so each page
     * keeps its state.
     */
    class OfflinePagerAdapter extends PagerAdapter {
        private OfflinePagerAdapter() {
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // JazzyViewPager may wrap a page in an OutlineContainer, so the page view is compared
            // with the wrapper's first child.
            if (arg0 instanceof OutlineContainer) {
                return ((OutlineContainer) arg0).getChildAt(0) == arg1;
            } else {
                return arg0 == arg1;
            }
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (pageViews != null && pageViews.size() >= position) {
                view = pageViews.get(position);
                container.addView(view, ViewPager.LayoutParams.FILL_PARENT, ViewPager
                        .LayoutParams.FILL_PARENT);
                // Records the page for this position so destroyItem and the transition effect can
                // look it up later through the pager.
                viewPager.setObjectForPosition(view, position);
            }
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewPager.findViewFromObject(position));
        }
    }


    /**
     * Keeps the radio buttons in step when the user swipes; checking a button then runs
     * onCheckedChanged.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    allRadioButton.setChecked(true);
                    break;
                case 1:
                    managerDownRadioButton.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Static entry so helper classes holding the activity can reload the manager page.
     */
    public static void refreshManagerDown(MapOfflineActivity activity) {
        activity.startOfflineTask();
    }

    /**
     * 模糊查询城市
     */
    public class SearchCityTask extends BaseAsyncTask {

        public SearchCityTask(Context context) {
            super(context);
        }

        /**
         * Runs the name search off the UI thread with a fresh CityListManager; params[0] must be
         * the search text.
         */
        @Override
        protected Object doInBackground(Object... params) {
            String name = (String) params[0];
            return new CityListManager(context).selectedCityName(name);
        }

        /**
         * Rebuilds the results in place, keeping only cities with a positive computed size and
         * storing that size in totalSize before the adapter is notified; an empty or null result
         * leaves the list empty.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            searchResults.clear();
            List<City> cities = (List<City>) o;
            if (cities != null && !cities.isEmpty()) {
                for (City city : cities) {
                    double citySize = DownloadManager.getInstance(context).countCitySize(city.name);
                    if (citySize > 0) {
                        city.totalSize = citySize;
                        searchResults.add(city);
                    }
                }
            }
            managerDownAdapter.notifyDataSetChanged();
        }
    }

    class CityLoadTask extends BaseAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return queryAllCities(params);
        }


        public CityLoadTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressBar(getString(R.string.loading), true);
        }


        /**
         * Creates cityListManager here, on the background thread, and keeps it in the activity
         * field.
         */
        protected List<City> queryAllCities(Object... params) {
            cityListManager = new CityListManager(context);
            List<City> cities = cityListManager.selectedAll();
            return cities;
        }


        /**
         * The current-city row is filled before the groups, and the progress bar opened in
         * onPreExecute is closed last.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            List<City> cities = (List<City>) o;
            showCurrentCity(cities);
            loadProvinceGroups(cities);
            closeProgressBar();
        }
    }

    /**
     * Loads the manager page in two steps: undownloaded cities are read in onPreExecute on the UI
     * thread, and downloaded cities are read in doInBackground. Each non-empty step adds its own
     * section to a new SeparatedListAdapter. The adapter fields are read by onResume, onPause and
     * startOfflineTask to pair observer registration.
     */
    class ManagerDownTask extends BaseAsyncTask {
        public MapOfflineManagerDownAdapter downingAdapter, downedAdapter;


        public ManagerDownTask(Context context) {
            super(context);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new sectioned adapter per run means sections from an earlier run are not carried
            // over.
            separatedListAdapter = new SeparatedListAdapter(context, R.layout
                    .mapoffline_manager_header);
            ArrayList<City> cities = mapOfflineManager.choseUnDownedCity();
            downingCities.clear();
            downingCities.addAll(cities);
            // The empty-state layout shows only when this list is empty and the downed list is
            // empty too. At this point the downed list still holds the previous run's result.
            if (downingCities != null && !downingCities.isEmpty()) {
                nullLayout.setVisibility(View.GONE);
                if (downingAdapter == null) {
                    // The sectioned adapter is set on the list again after each section is added,
                    // so the list rebuilds with the new section.
                    downingAdapter = new MapOfflineManagerDownAdapter(context, downingCities, true);
                    separatedListAdapter.addSection(context.getString(R.string.map_downing),
                            downingAdapter);
                    managerDownListView.setAdapter(separatedListAdapter);
                    if (downingAdapter != null) {
                        DownloadManager.getInstance(context).registerObserver(downingAdapter);
                        downingAdapter.notifyDataSetInvalidated();
                    }
                } else {
                    downingAdapter.notifyUpdate();
                }
            } else if (downedCities.isEmpty()) {
                nullLayout.setVisibility(View.VISIBLE);
            }
        }


        @Override
        protected Object doInBackground(Object[] params) {
            return mapOfflineManager.choseDownedCity();
        }


        /**
         * Same pattern as onPreExecute for the downloaded section. Here the downing list is
         * current, so nullLayout shows exactly when both lists are empty.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList<City> cities = (ArrayList<City>) o;
            downedCities.clear();
            downedCities.addAll(cities);
            if (downedCities != null && !downedCities.isEmpty()) {
                nullLayout.setVisibility(View.GONE);
                if (downedAdapter == null) {
                    downedAdapter = new MapOfflineManagerDownAdapter(context, downedCities, true);
                    separatedListAdapter.addSection((String) context.getString(R.string
                            .map_had_down), downedAdapter);
                    managerDownListView.setAdapter(separatedListAdapter);
                    if (downedAdapter != null) {
                        DownloadManager.getInstance(context).registerObserver(downedAdapter);
                        downedAdapter.notifyDataSetInvalidated();
                    }
                } else {
                    downedAdapter.notifyUpdate();
                }
            } else if (downingCities.isEmpty()) {
                nullLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The static accessors below hand private fields and the context to the listener, receiver and
     * runnable classes built with this activity. The several context getters all return the same
     * context.
     */
    public static ListView getCitySearchListView(MapOfflineActivity activity) {
        return activity.citySearchListView;
    }

    public static PinnedHeaderExpandableListView getExpandableListView(MapOfflineActivity activity) {
        return activity.expandableListView;
    }


    public static Context getMainContext(MapOfflineActivity activity) {
        return activity.context;
    }


    public static Context getAdapterContext(MapOfflineActivity activity) {
        return activity.context;
    }


    public static RelativeLayout getRemindLayout(MapOfflineActivity activity) {
        return activity.remindLayout;
    }


    public static Context getHolderContext(MapOfflineActivity activity) {
        return activity.context;
    }


    public static Context getDownloadContext(MapOfflineActivity activity) {
        return activity.context;
    }


    public static CityMapOfflineManager getMapOfflineManager(MapOfflineActivity activity) {
        return activity.mapOfflineManager;
    }


    public static Context getManagerContext(MapOfflineActivity activity) {
        return activity.context;
    }


    public static Context getSearchContext(MapOfflineActivity activity) {
        return activity.context;
    }


    public static Context getListContext(MapOfflineActivity activity) {
        return activity.context;
    }


}
