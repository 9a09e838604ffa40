/*
 * Shows saved collections behind three radio tabs (stations, lines, stops), with a ViewPager and a
 * sliding cursor. Tab clicks and page swipes both end in slideToTab, which animates the cursor and
 * tracks currentTab. Each resume runs LoadCollectionTask. The stop list and its adapter are set
 * from outside through the static setStops, and the edit button toggles editMode and redraws that
 * adapter. The static accessors let helper classes in other packages reach private fields.
 */
package com.galbetra.app.bus.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.adapter.MyPagerAdapter;
import com.galbetra.app.bus.model.bus.CollectionChange;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionAdapter;
import unnamed.LoadCollectionTask;
import unnamed.ToastUtils;

/**
 * 功能： 更多收藏 （收藏站点，线路和他的收藏）
 */
public class MoreCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * indicatorView is the empty-list marker; cursorView is the tab underline moved by slideToTab,
     * and it is skipped while null.
     */
    private ImageView indicatorView, cursorView;
    /**
     * currentOffset and tabWidth set the cursor step in slideToTab; both start at 0.
     */
    private int currentOffset;
    private ViewPager viewPager;
    private ListView lineListView, stationListView, stopListView;
    /**
     * Read by helpers through isEditMode and passed to the adapter on each toggle.
     */
    private boolean editMode = false;
    private CollectionAdapter adapter;
    /**
     * Package-private so MoreCollectionActivity$MyOnPageChangeListener can check them on swipes.
     */
    RadioButton tabStationsButton, tabStopsButton, tabLinesButton;
    private List<Station> stations = new ArrayList<Station>();
    private List<CollectionChange> lines = new ArrayList<CollectionChange>();
    private List<CollectionEStop> stops = new ArrayList<CollectionEStop>();
    private int tabWidth = 0;
    /**
     * Index of the tab the cursor sits on; it changes only in slideToTab, and only when an
     * animation is built.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.fragment_more_my_collection_main);
        super.onCreate(arg0);
    }

    @Override
    protected void onSaveInstanceState(Bundle arg0) {
        super.onSaveInstanceState(arg0);
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.a_nav_collect_item);
        setTitleBackground(R.drawable.title_mid_n);

        ((RadioGroup) this.findViewById(R.id.tabs)).setOnCheckedChangeListener(this);
        LayoutInflater mInflater = LayoutInflater.from(this.context);
        // Each list is inflated from its own layout with no parent; only the stop list is handed
        // to the pager below.
        View view1 = mInflater.inflate(R.layout.fragment_more_my_plug_collection_stop, null);
        stopListView = (ListView) view1.findViewById(R.id.more_collection_stops_list);
        View view2 = mInflater.inflate(R.layout.fragment_more_my_plug_collection_line, null);
        lineListView = (ListView) view2.findViewById(R.id.more_collection_line_list);
        View view3 = mInflater.inflate(R.layout.fragment_more_my_plug_collection_station, null);
        stationListView = (ListView) view3.findViewById(R.id.more_collection_station_list);

        indicatorView = (ImageView) findViewById(R.id.collection_indicator);
        tabStationsButton = (RadioButton) findViewById(R.id.tab_stations);
        tabLinesButton = (RadioButton) findViewById(R.id.tab_lines);
        tabStopsButton = (RadioButton) findViewById(R.id.tab_stops);

        List<View> views = new ArrayList<View>();
        views.add(stopListView);
        viewPager = (ViewPager) findViewById(R.id.vp);
        viewPager.setAdapter(new MyPagerAdapter(views));
        // Swipes go to the listener, which keeps the radio buttons in step.
        viewPager.setOnPageChangeListener(new MoreCollectionActivity$MyOnPageChangeListener(this));
    }

    /**
     * Replaces the list and adapter used by the edit button. stops must not be null, since onClick
     * and onCheckedChanged call size() on it.
     */
    public static void setStops(MoreCollectionActivity a, List<CollectionEStop> stops, CollectionAdapter adapter) {
        a.stops = stops;
        a.adapter = adapter;
    }

    public static boolean isEditMode(MoreCollectionActivity a) {
        return a.editMode;
    }

    public static ListView getStopListView(MoreCollectionActivity a) {
        return a.stopListView;
    }

    /**
     * 更新标识符
     *
     * @param size
     */
    public void updateIndicator(int size) {
        // A count of zero shows the empty marker; any other count hides it.
        if (size == 0) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume() and on every resume, so collections reload after returning
        // from other screens.
        new LoadCollectionTask(this).execute();
        super.onResume();
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        // Each case slides the cursor, moves the pager and updates the empty marker with the size
        // of the list paired with that button here.
        if (arg0.getId() == R.id.tabs) {
            switch (arg1) {
                case R.id.tab_stations:
                    slideToTab(0);
                    viewPager.setCurrentItem(0);
                    updateIndicator(stops.size());
                    break;
                case R.id.tab_lines:
                    slideToTab(1);
                    viewPager.setCurrentItem(1);
                    updateIndicator(lines.size());
                    break;
                case R.id.tab_stops:
                    slideToTab(2);
                    viewPager.setCurrentItem(2);
                    updateIndicator(stations.size());
                    break;
            }
        }
    }

    public void slideToTab(int paramInt) {
        // Cursor positions are multiples of i: tab 0 sits at 0, tab 1 at i and tab 2 at 2i. For
        // example, with currentOffset 10 and tabWidth 100, i is 210, and going from tab 2 to tab 0
        // animates x from 420 to 0.
        int i = this.currentOffset + 2 * this.tabWidth;
        Animation anim = null;
        switch (paramInt) {
            case 0: {
                if (this.currentTab == 1) {
                    anim = new TranslateAnimation(i, 0.0F, 0.0F, 0.0F);
                } else if (this.currentTab == 2) {
                    anim = new TranslateAnimation(i * 2, 0.0F, 0.0F, 0.0F);
                }
                break;
            }
            case 1: {
                if (this.currentTab == 0) {
                    anim = new TranslateAnimation(0.0F, i, 0.0F, 0.0F);
                } else if (this.currentTab == 2) {
                    anim = new TranslateAnimation(i * 2, i, 0.0F, 0.0F);
                }
                break;
            }
            case 2: {
                if (this.currentTab == 0) {
                    anim = new TranslateAnimation(0.0F, i * 2, 0.0F, 0.0F);
                } else if (this.currentTab == 1) {
                    anim = new TranslateAnimation(i, i * 2, 0.0F, 0.0F);
                }
                break;
            }
        }

        // Picking the tab already shown leaves anim null, so currentTab stays as it is and nothing
        // moves. fillAfter keeps the cursor at its end position after the 300 ms slide.
        if (anim != null) {
            this.currentTab = paramInt;
            anim.setFillAfter(true);
            anim.setDuration(300L);
            if (this.cursorView != null) {
                this.cursorView.startAnimation(anim);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_edit_btn: {
                // With no stops, edit mode cannot be entered; a toast explains instead.
                if (stops.size() == 0) {
                    ToastUtils.showToast(context, R.string.a_more_collection_empty);
                } else {
                    // Mode and title background change together so the title shows the mode; the
                    // tip toast appears only when edit mode is entered.
                    if (editMode) {
                        setTitleBackground(R.drawable.title_mid_n);
                        editMode = false;
                    } else {
                        setTitleBackground(R.drawable.title_mid_n_on);
                        editMode = true;
                        ToastUtils.showToast(context, R.string.a_more_collection_tips);
                    }
                    // adapter stays null until setStops supplies one, and until then a toggle only
                    // changes the title and the flag.
                    if (adapter != null) {
                        adapter.refresh(stops, editMode);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default: {
                // Other ids go to BaseActivity's click handling.
                super.onClick(v);
                break;
            }
        }
    }

}
