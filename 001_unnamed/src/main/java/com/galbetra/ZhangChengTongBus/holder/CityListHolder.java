/*
 * Drives the city-picker screen: it finds the activity's views, fills a pinned-section city list
 * with a hot-city grid header, backs a search list with CityListAdapter, and shows a floating
 * letter overlay while the side letter bar is touched. setAdapter must run before letter touches
 * do anything, because it builds the letter-to-position map that LetterTouchListener reads and
 * refills the hot-city list that HotCityAdapter shows. The overlay view is added to the
 * WindowManager once in the constructor and removed only through closeOverlay while the activity
 * is finishing. Choosing a city goes through selectCity, which starts an asynchronous detail load
 * and stops GetOffBusService if it is running.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.CityListAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.PinyinUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.MyLetterListView;
import com.galbetra.ZhangChengTongBus.widget.PinnedSectionListView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.CityInputWatcher;
import unnamed.HotCityClickListener;

public class CityListHolder extends BaseHolder {

    Activity activity;
    private LinearLayout locationLayout;
    private PinnedSectionListView cityListView;
    private TextView cityNameView;
    private TextView supportView;
    private EditText searchInput;
    private ListView searchListView;
    private TextView searchDesView;
    private ImageView realtimeBusView;
    private ImageView offlineMapView;
    /**
     * Posted on handler to hide the overlay letter; the same instance is reused so removeCallbacks
     * can cancel a pending hide.
     */
    private OverlayHideTask hideOverlayTask;
    private MyLetterListView letterListView;
    private Handler handler;
    /**
     * Maps an uppercase first letter of a city code to the first index with that letter in the
     * list last passed to setAdapter; rebuilt on every call.
     */
    private HashMap<String, Integer> letterIndexMap;
    /**
     * Same length as that list; holds the letter only at indices where a new letter group starts
     * and null everywhere else.
     */
    private String[] letters;
    private TextView overlayText;
    private WindowManager windowManager;
    /**
     * Backs the search adapter created in initAdapter.
     */
    private List<City> allCities = new ArrayList<City>();
    /**
     * The same list object is handed to HotCityAdapter, so setAdapter clears and refills it in
     * place rather than replacing it.
     */
    private List<City> hotCities = new ArrayList<City>();
    private HotCityAdapter hotCityAdapter;
    private View headerView;
    private GridView hotCityGrid;
    private int screenHeight;
    private CityListAdapter cityListAdapter;
    /**
     * These static accessors let code that only holds a CityListHolder reach its private views,
     * adapter and selectCity.
     */
    public static EditText getSearchInputOf(CityListHolder holder) {
        return holder.searchInput;
    }

    public static void selectCityOf(CityListHolder holder, City city) {
        holder.selectCity(city);
    }

    public static CityListAdapter getCityListAdapterOf(CityListHolder holder) {
        return holder.cityListAdapter;
    }

    public static ListView getSearchListOf(CityListHolder holder) {
        return holder.searchListView;
    }

    public static TextView getSearchDesOf(CityListHolder holder) {
        return holder.searchDesView;
    }

    public static PinnedSectionListView getCityListViewOf(CityListHolder holder) {
        return holder.cityListView;
    }

    private String currentCity;

    /**
     * Leaves every view field null; of the methods below, only setAdapter and setOnItemClick check
     * for that.
     */
    public CityListHolder(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, because screenHeight is read through a cast to Activity.
     */
    public CityListHolder(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, listener);
        this.activity = activity;
        cityListView = (PinnedSectionListView) activity.findViewById(R.id.lv_citylist);
        locationLayout = (LinearLayout) activity.findViewById(R.id.layout_location);
        cityNameView = (TextView) activity.findViewById(R.id.city_item_name);
        supportView = (TextView) activity.findViewById(R.id.city_item_support);
        searchInput = (EditText) activity.findViewById(R.id.edt_input_city);
        // textWatcher is already non-null here, since field initializers run right after super()
        // and before the rest of this body.
        searchInput.addTextChangedListener(textWatcher);
        searchListView = (ListView) activity.findViewById(R.id.lv_search_city);
        // Must follow the lookup of searchListView, which initAdapter attaches the adapter to.
        initAdapter();
        searchDesView = (TextView) activity.findViewById(R.id.tv_search_des);
        locationLayout.setOnClickListener(listener);

        letterListView = (MyLetterListView) activity.findViewById(R.id.MyLetterListView);
        offlineMapView = (ImageView) activity.findViewById(R.id.city_offlineMap);
        realtimeBusView = (ImageView) activity.findViewById(R.id.city_realtimeBus);
        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
        handler = new Handler();
        hideOverlayTask = new OverlayHideTask();
        // The overlay is attached to the window immediately, so closeOverlay has to run before the
        // activity window goes away.
        initOverlay();
        screenHeight = SystemUtils.getHeight((Activity) context);

        headerView = activity.getLayoutInflater().inflate(R.layout.city_list_header, null);
        hotCityGrid = (GridView) headerView.findViewById(R.id.gv_hot_city);
        hotCityAdapter = new HotCityAdapter(context, hotCities);
        hotCityGrid.setAdapter(hotCityAdapter);
    }

    public void showRealBus() {
        realtimeBusView.setVisibility(View.VISIBLE);
    }

    public void dissRealBus() {
        realtimeBusView.setVisibility(View.GONE);
    }

    public void showOfflineMap() {
        offlineMapView.setVisibility(View.VISIBLE);
    }

    public void dissOfflineMap() {
        offlineMapView.setVisibility(View.GONE);
    }

    private TextWatcher textWatcher = new CityInputWatcher(this);

    private void initAdapter() {
        cityListAdapter = new CityListAdapter(context, allCities);
        searchListView.setAdapter(cityListAdapter);
    }

    /**
     * Starts the city detail task, then cancels any running get-off notification service and tells
     * the user with a toast.
     */
    private void selectCity(City city) {
        DebugUtils.printDebugInfo("cityHolder", "");
        new getCityDetailAsynTask(context, city, true).execute();
        // The name is GetOffBusService's fully qualified class name.
        String serviceName = GetOffBusService.class.getName();
        boolean isServiceRunning = SystemUtils.isServiceRunning(context, serviceName);//是否开启了下车通知
        if (isServiceRunning) {
            context.stopService(new Intent(context, GetOffBusService.class));
            ToastUtil.showToast(context, R.string.cancelGetOffNotifySuccess);
        }
    }

    /**
     * Returns the uppercase first pinyin letter used for grouping, or "#" for null, blank text or
     * a first character that is not an ASCII letter.
     */
    public static String getAlpha(String text) {
        String s;
        if (text == null)
            s = "#";
        else if (text.trim().length() == 0) {
            s = "#";
        } else {
            s = PinyinUtil.getPingYin(text).substring(0, 1);
            // This exact name is forced to "x" regardless of the PinyinUtil result, then
            // uppercased to "X" below.
            if ("厦门".equals(text))
                s = "x";
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(s).matches()) {
                s = s.toUpperCase();
            } else {
                s = "#";
            }
        }
        return s;
    }

    /**
     * Converts dp to pixels rounded to the nearest pixel: 11 dp at density 1.5 gives 16.5 + 0.5 =
     * 17.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The overlay window is neither touchable nor focusable, so it never takes input from the list
     * beneath it; it starts invisible until a letter is touched.
     */
    private void initOverlay() {
        overlayText = (TextView) LayoutInflater.from(context).inflate(
                R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayText, layoutParams);
    }

    /**
     * Removes the overlay only when the activity is finishing, so it should be called after
     * finish() has been requested.
     */
    public void closeOverlay() {
        if (overlayText != null) {
            if (activity.isFinishing())
                windowManager.removeViewImmediate(overlayText);
        }

    }

    /**
     * Updates only the visible labels; unlike setCity(String) it neither stores currentCity nor
     * writes the preference.
     */
    public void setCity(City city) {
        if (!TextUtils.isEmpty(city.name)) {
            cityNameView.setText(city.name);
        }
        // The support label shows the data_source of the first bus entry and is hidden when there
        // is no bus list or that value is empty.
        if (city.bus != null && city.bus.size() > 0) {
            String newsium = city.bus.get(0).data_source;
            if (!TextUtils.isEmpty(newsium)) {
                supportView.setText(newsium);
                supportView.setVisibility(View.VISIBLE);
            } else
                supportView.setVisibility(View.INVISIBLE);
        } else
            supportView.setVisibility(View.INVISIBLE);
    }

    /**
     * Persists the name under "city_select1", keeps it for getCity, and stretches the name view to
     * fill its row, centred vertically, with the support label hidden.
     */
    public void setCity(String city) {
        SharedPreUtil.putStringValue(context, "city_select1", city);
        currentCity = city;
        cityNameView.setText(city);
        cityNameView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        cityNameView.setGravity(Gravity.CENTER_VERTICAL);
        supportView.setVisibility(View.INVISIBLE);
    }

    public String getCity() {
        return currentCity;
    }

    public void dismissLayout() {
        locationLayout.setVisibility(View.GONE);
    }

    public void showLayout() {
        locationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the hot-city header and the letter index from the given list, then attaches the
     * adapter; the list is expected to be grouped by the first letter of each code.
     */
    public void setAdapter(BaseAdapter baseAdapter, List<City> city) {
        if (cityListView != null) {
            letterIndexMap = new HashMap<String, Integer>();
            letters = new String[city.size()];
            hotCities.clear();
            for (City c : city) {
                // Only hot values 1 to 6 count as hot; 0, negatives and 7 or more are left out.
                if (c.hot > 0 && c.hot < 7) {
                    hotCities.add(c);
                }
            }
            Collections.sort(hotCities, new HotCityComparator());
            // This removes any earlier copy of the header before adding it when there are hot
            // cities.
            hotCityAdapter.updateHotCities(hotCities);

            // raw is the number of grid rows at three per row, rounded up: 7 hot cities give 7 / 3
            // + 1 = 3.
            int raw = 0;
            if (hotCities.size() % 3 == 0) {
                raw = hotCities.size() / 3;
            } else {
                raw = hotCities.size() / 3 + 1;
            }
            // With screenHeight 1920 and 3 rows the height is 1920 / 20 * 3 = 288 px plus the
            // pixels for 30 + 6 * 2 = 42 dp of spacing.
            hotCityGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, screenHeight / 20 * raw + dip2px(context, 30 + 6 * (raw - 1))));
            hotCityGrid.setPadding(dip2px(context, 16), dip2px(context, 11), dip2px(context, 30), dip2px(context, 10));

            // Records each position where the code's first letter changes: codes "bj", "bd", "cd"
            // give B→0 and C→2, with letters = ["B", null, "C"]; every code must be non-empty.
            for (int i = 0; i < city.size(); i++) {
                String str = city.get(i).code.substring(0, 1).toUpperCase();
                // A space never matches a letter, so index 0 always opens a group.
                String str2 = " ";
                if (i - 1 >= 0)
                    str2 = city.get(i - 1).code.substring(0, 1).toUpperCase();
                if (!str2.equals(str)) {
                    String str3 = city.get(i).code.substring(0, 1).toUpperCase();
                    letterIndexMap.put(str3, i);
                    letters[i] = str3;
                }
            }
            // Set after updateHotCities has added the header, since older ListView versions only
            // accept header views before an adapter is attached.
            cityListView.setAdapter(baseAdapter);
        }
    }


    /**
     * The same listener serves both lists; positions in cityListView count the hot-city header
     * when it is shown.
     */
    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        if (cityListView != null)
            cityListView.setOnItemClickListener(listener);
        if (searchListView != null)
            searchListView.setOnItemClickListener(listener);
    }

    @Override
    protected void destory() {

    }

    class OverlayHideTask implements Runnable {

        private OverlayHideTask() {
        }

        @Override
        public void run() {
            overlayText.setVisibility(View.GONE);
        }

    }

    /**
     * Jumps the city list to the touched letter's group and flashes that letter in the overlay;
     * letters with no group are ignored.
     */
    class LetterTouchListener implements MyLetterListView.OnTouchingLetterChangedListener {

        private LetterTouchListener() {
        }

        @Override
        public void onTouchingLetterChanged(String letter) {
            if (letterIndexMap != null && !letterIndexMap.isEmpty()
                    && letterIndexMap.get(letter) != null) {
                int position = letterIndexMap.get(letter);
                // The offset of one steps past position 0, which is taken by the hot-city header
                // when it is present.
                getCityListViewOf(CityListHolder.this).setSelection(position + 1);
                overlayText.setText(letters[position]);
                overlayText.setVisibility(View.VISIBLE);
                // Cancelling before reposting restarts the 1500 ms hide delay, so quick successive
                // touches keep the overlay visible.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }

    public ListView getSearchListView() {
        return searchListView;
    }

    /**
     * Orders cities by ascending hot value, so hot 1 comes first in the grid.
     */
    class HotCityComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareHot((City) lhs, (City) rhs);
        }

        public int compareHot(City lhs, City rhs) {
            return lhs.hot - rhs.hot;
        }

    }

    /**
     * Grid adapter for the hot-city header; updateHotCities also adds or removes the header from
     * the city list to match.
     */
    public class HotCityAdapter extends BaseAdapter {
        public final CityListHolder cityListHolder = CityListHolder.this;
        private List<City> items = new ArrayList<City>();

        public HotCityAdapter(Context context, List<City> items) {
            this.items = items;
        }

        private void updateHotCities(List<City> items) {
            this.items = items;
            this.notifyDataSetChanged();
            if (headerView != null) {
                // With no hot cities the header is only removed, so the city list starts directly
                // with its first city.
                if (items.isEmpty()) {
                    getCityListViewOf(CityListHolder.this).removeHeaderView(headerView);
                } else {
                    getCityListViewOf(CityListHolder.this).removeHeaderView(headerView);
                    getCityListViewOf(CityListHolder.this).addHeaderView(headerView);
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotCityViewHolder holder;
            View v = convertView;
            // Inflates and tags a holder only for a new view; recycled views reuse the holder
            // stored in their tag.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_city_list_header, null);
                holder = new HotCityViewHolder();
                holder.nameText = (TextView) v.findViewById(R.id.tv_hot_city);
                holder.rootLayout = (RelativeLayout) v.findViewById(R.id.rl_hotCiyt_root);
                v.setTag(holder);
            } else {
                holder = (HotCityViewHolder) v.getTag();
            }
            final City city = items.get(position);

            // Each item's height is one eighteenth of the screen height, reapplied on every bind.
            holder.nameText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight / 18));
            holder.nameText.setText(city.name);
            // A fresh listener is made on every bind, so a recycled row always clicks through to
            // the city it currently shows.
            holder.rootLayout.setOnClickListener(new HotCityClickListener(this, city));
            return v;
        }

        class HotCityViewHolder {
            RelativeLayout rootLayout;
            TextView nameText;
        }
    }
}
