/*
 * Runs the bus home screen: it keeps the chosen origin and destination stations, shows them
 * through BusHolder and hands them to StartChangeUntil for transfer searches. It also loads the
 * line and transfer histories (at most 15 entries each) and animates two things: swapping the
 * origin and destination rows, and a cursor under three tabs. onCreateView must run first, because
 * it creates the holder and context that almost every other method uses. It also registers the
 * refresh receiver, which onDestory unregisters. The static helpers give other listener classes
 * access to the private holder, managers and loaders.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.holder.BusHolder;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.galbetra.City;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeAnimatorListener;
import unnamed.FavouriteItemClickListener;
import unnamed.LineHistoryItemClickListener;
import unnamed.BusSolutionItemClickListener;
import unnamed.HistoryTabCheckedListener;
import unnamed.RefreshReceiver;

public class BusFragment extends BaseFragment {

    private BusHolder holder;
    /**
     * Replaced in onCreateView by a "current location" station, then changed by setChangeFrom or
     * by a picker result with result code 33.
     */
    public ChangeStation fromStation = null;// 出发地，默认当前位置
    public ChangeStation toStation = null;// 目的地

    /**
     * Two static references: fragment is set by getFragment and instance by onCreateView, so they
     * can point at different objects.
     */
    public static BusFragment fragment;
    public static BusFragment instance;
    private static final String TAG = BusFragment.class.getSimpleName();
    private ImageView tabCursor;
    /**
     * Pixel width of the tab_curosr drawable; together with cursorOffset it sets the distance
     * between tab positions.
     */
    private int cursorWidth;
    private History_LineManager lineHistoryManager;
    private History_ChangeManager changeHistoryManager;
    private Collection_EStopManager collectionManager;

    /**
     * Left margin that centres the cursor inside one third of the screen width; also used as the
     * image-matrix start position.
     */
    private int cursorOffset = 0;
    /**
     * Tab index from 0 to 2 where the cursor currently sits; it changes only when changeCurTab
     * actually starts an animation.
     */
    private int currentTab = 0;

    //actions
    private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

    /**
     * Vertical pixel gap between the origin and destination fields; measured on the first swap and
     * reused for every later swap.
     */
    private float translationDistance = 0;
    /**
     * True while the origin row is on top; each swap flips it, and it is passed to every search so
     * the search knows the current order.
     */
    public boolean defaultOrder = true;
    /**
     * When false, taps on the swap button are ignored.
     */
    public boolean changeEnabled = true;


    public BusFragment() {
    }


    /**
     * Attached to both swap animations, so it receives callbacks from each of the two views.
     */
    private Animator.AnimatorListener animatorListener = new ChangeAnimatorListener(this);

    /**
     * 收藏点击监听
     */
    private OnBaseItemClickListener favouriteListener = new FavouriteItemClickListener(this, context);

    /**
     * 路线历史点击监听
     */
    private OnBaseItemClickListener lineHistoryListener = new LineHistoryItemClickListener(this, context);

    /**
     * 换乘历史点击监听
     */
    private OnBaseItemClickListener changeHistoryListener = new BusSolutionItemClickListener(this, context);

    /***
     * 顶部tab点击监听
     */
    private RadioGroup.OnCheckedChangeListener radioCheckListener = new HistoryTabCheckedListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus, null);
        // Each new view starts with no destination, while the origin is reset to the current
        // location just below.
        toStation = null;
        ButterKnife.bind(this, view);
        // context must be assigned before BusHolder is built, because the holder and the managers
        // created later all receive it.
        context = getActivity();
        instance = this;
        holder = new BusHolder(context, view, this);
        registReceiver(refreshReceiver, "action_refresh_change_history", "action_refresh_line_history", " action_refresh_main_estop_coll", "action_change_city", "action_change_data", "action_change_guanggao_search");
        // The default origin is a station labelled with the "current location" string, at the geo
        // point from PoiGeoPointUtil.
        fromStation = new ChangeStation(getString(R.string.curr_location), PoiGeoPointUtil.getLocationGeoPoint(context));
        holder.setChangeFrom(fromStation);
        holder.setRadioGroupListener(radioCheckListener);
        // The history, cursor and city-name setup all use the holder, so they must come after it
        // is created.
        initHistories();
        initCursor(view);
        loadCityName();
        return view;
    }

    @Override
    protected void onDestory() {
        // Any exception from unregistering is printed and swallowed so teardown carries on.
        try {
            context.unregisterReceiver(refreshReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the station and pushes it to the holder; the holder must already exist, so call this
     * only after onCreateView.
     */
    public void setChangeFrom(ChangeStation fromStation) {
        this.fromStation = null;
        this.fromStation = fromStation;
        holder.setChangeFrom(this.fromStation);
    }

    public void setChangeTo(ChangeStation toStation) {
        this.toStation = null;
        this.toStation = toStation;
        holder.setChangeTo(this.toStation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bus_iv_change: {// 交换起点和终点
                // The swap runs only when enabled.
                if (changeEnabled) {
                    toggleChangeAnimation();
                }
            }
            break;
            case R.id.tv_busChange_search: {
                MobclickAgent.onEvent(context, "ChangeSearch");
                // Without a network connection only a toast is shown and no search starts.
                if (!SystemUtils.getNetworkStatus(context)) {
                    ToastUtil.showToast(context, R.string.net_err);
                } else {
                    StartChangeUntil.startChange(context, fromStation, toStation, defaultOrder);
                }
            }
            break;
            case R.id.bus_edt_line: {
                MobclickAgent.onEvent(context, "LineSearch");
                SystemUtils.startActivity(context,
                        "intent_title", R.string.title_line,
                        BusSearchActivity.class);
            }
            break;
            case R.id.bus_edt_change_from:
                // Opens the station picker for the origin with code 33. onActivityResult reads the
                // returned station by result code, not by request code.
                StartChangeUntil.gotoChangeSearchForResultWithFragment(this, context, 33, 33, fromStation, toStation, defaultOrder);
                break;
            case R.id.bus_edt_change_to:
                StartChangeUntil.gotoChangeSearchForResultWithFragment(this, context, 34, 34, fromStation, toStation, defaultOrder);
                break;
            case R.id.tv_city_list:
                Intent intent = new Intent(context, CityListActivity.class);
                // The city list is told it was opened from this menu through the "is_from_munu"
                // extra.
                intent.putExtra("is_from_munu", true);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, ": get a result code " + resultCode);
        // Branches on resultCode: 33 sets the origin and 34 the destination, each read from the
        // "intent_station" extra. A null intent is ignored.
        switch (resultCode) {
            case 33:
                if (data != null) {
                    fromStation = (ChangeStation) data.getSerializableExtra("intent_station");
                    Log.i(TAG, "onActivityResult: " + new Gson().toJson(fromStation));
                    holder.setChangeFrom(fromStation);
                }
                break;
            case 34:
                if (data != null) {
                    toStation = (ChangeStation) data.getSerializableExtra("intent_station");
                    holder.setChangeTo(toStation);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置换乘起点或终点
     *
     * @param type
     * @param station
     */
    public void setChange(NearbyType type, String station) {
        // Before onCreateView has created the holder, this call does nothing.
        if (holder == null) {
            return;
        }
        // Any type other than FROM sets the destination. Only the displayed text changes;
        // fromStation and toStation keep their values.
        if (type == NearbyType.FROM) {
            holder.setChangeFrom(station);
        } else {
            holder.setChangeTo(station);
        }
    }

    /**
     * 切换起点和终点动画
     */
    private void toggleChangeAnimation() {
        // The first swap measures the gap between the fields. Example: origin at y=300 and
        // destination at y=420 give 120, so origin moves down 120 and destination up 120 over 750
        // ms; the next swap moves them back by the same amounts.
        if (defaultOrder) {
            if (translationDistance == 0) {
                int locationsFrom[] = new int[2];
                int locationsTo[] = new int[2];
                holder.getEdtFrom().getLocationInWindow(locationsFrom);
                holder.getEdtTo().getLocationInWindow(locationsTo);
                translationDistance = locationsTo[1] - locationsFrom[1];
            }
            ViewPropertyAnimator.animate(holder.getLayoutFrom()).setDuration(750).translationYBy(translationDistance).setListener(animatorListener);
            ViewPropertyAnimator.animate(holder.getLayoutTo()).setDuration(750).translationYBy(-translationDistance).setListener(animatorListener);
        } else {
            ViewPropertyAnimator.animate(holder.getLayoutFrom()).setDuration(750).translationYBy(-translationDistance).setListener(animatorListener);
            ViewPropertyAnimator.animate(holder.getLayoutTo()).setDuration(750).translationYBy(translationDistance).setListener(animatorListener);
        }
        // The flag flips as soon as the animations start, not when they finish.
        defaultOrder = !defaultOrder;
    }

    /**
     * Static bridges that give outside listener classes access to private members and loaders.
     */
    public static BusHolder getHolder(BusFragment f) { return f.holder; }
    public static History_LineManager getLineManager(BusFragment f) { return f.getLineManager(); }
    public static Collection_EStopManager getCollectionManager(BusFragment f) { return f.getCollectionManager(); }
    public static History_ChangeManager getChangeManager(BusFragment f) { return f.getChangeManager(); }
    public static void invokeInitHistories(BusFragment f) { f.initHistories(); }
    public static void invokeBindFavourite(BusFragment f) { f.bindFavourite(); }
    public static void invokeLoadLineHistory(BusFragment f) { f.loadLineHistory(); }
    public static void invokeLoadChangeHistory(BusFragment f) { f.loadChangeHistory(); }
    public static void invokeLoadCityName(BusFragment f) { f.loadCityName(); }

    /**
     * Each call builds a fresh manager and overwrites the field, so no manager is cached between
     * loads.
     */
    private History_LineManager getLineManager() {
        lineHistoryManager = new History_LineManager(context);
        return lineHistoryManager;
    }

    private Collection_EStopManager getCollectionManager() {
        collectionManager = new Collection_EStopManager(context);
        return collectionManager;
    }

    private History_ChangeManager getChangeManager() {
        changeHistoryManager = new History_ChangeManager(context);
        return changeHistoryManager;
    }

    /**
     * 加载历史
     */
    private void initHistories() {
        loadLineHistory();
        loadChangeHistory();
    }

    @Override
    public void onResume() {
        bindFavourite();
        super.onResume();
    }

    /**
     * 绑定监听
     */
    private void bindFavourite() {
        holder.setFavourite(favouriteListener);
    }

    /**
     * 加载路线历史
     */
    private void loadLineHistory() {
        // If there are more than 15 entries, the list returned by selectedAll is cut down in place
        // to its first 15. For example, 20 entries keep indices 0 to 14.
        List histories = getLineManager().selectedAll();
        List list = new ArrayList<>();
        if (histories.size() > 15) {
            for (int i = 0; i < histories.size(); i++) {
                if (i < 15) {
                    list.add(histories.get(i));
                }
            }
            histories.clear();
            histories.addAll(list);
        }
        if (histories != null && histories.isEmpty()) {
        }
        holder.setLineHistory(histories, lineHistoryListener);
    }

    /**
     * 加载换成历史
     */
    private void loadChangeHistory() {
        // Same 15-entry cap as the line history, applied to the transfer history before binding.
        List histories = getChangeManager().selectedAll();
        List list = new ArrayList<>();
        if (histories.size() > 15) {
            for (int i = 0; i < histories.size(); i++) {
                if (i < 15) {
                    list.add(histories.get(i));
                }
            }
            histories.clear();
            histories.addAll(list);
        }
        holder.setChangeHistory(histories, changeHistoryListener);
    }

    /**
     * Creates the instance, stores it in the static field and gives it a context before any view
     * exists.
     */
    public static BusFragment getFragment(Context context) {
        fragment = new BusFragment();
        fragment.setContext(context);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        holder.stopLine();
    }

    /**
     * 设置初始光标
     */
    private void initCursor(View view) {
        tabCursor = (ImageView) view.findViewById(R.id.tab_cursor);
        // The drawable is decoded only to read its width.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.tab_curosr).getWidth();// 获取图片宽度
        int screenWidth = SystemUtils.getWidth(getActivity());// 获取分辨率宽度
        // Example: with a 1080 px screen and a 120 px cursor, each third is 360 px and the offset
        // is (360-120)/2 = 120. One tab step is then 2*120+120 = 360 px, exactly one third.
        cursorOffset = (screenWidth / 3 - cursorWidth) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // Puts the cursor at its starting spot in the first tab.
        matrix.postTranslate(cursorOffset, 0);
        tabCursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * 改变当前显示Tab
     */
    public void changeCurTab(int toTab) {
        // Each TranslateAnimation goes from the old tab to the new one in steps of
        // (2*offset+width). Tab 2 sits at twice that step.
        Animation animation = null;
        switch (toTab) {
            case 0: {
                // 从1或2跳到0
                if (currentTab == 1) {
                    animation = new TranslateAnimation(cursorOffset * 2 + cursorWidth, 0, 0, 0);
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation((cursorOffset * 2 + cursorWidth) * 2, 0, 0, 0);
                }
            }
            break;
            case 1: {
                // 从0或2跳到1
                if (currentTab == 0) {
                    animation = new TranslateAnimation(0, (cursorOffset * 2 + cursorWidth), 0, 0);
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation((cursorOffset * 2 + cursorWidth) * 2, (cursorOffset * 2 + cursorWidth), 0, 0);
                }
            }
            break;
            case 2: {
                // 从0跳到2
                if (currentTab == 0) {
                    animation = new TranslateAnimation(0, (cursorOffset * 2 + cursorWidth) * 2, 0, 0);
                }// 从1跳到2
                else if (currentTab == 1) {
                    animation = new TranslateAnimation((cursorOffset * 2 + cursorWidth), (cursorOffset * 2 + cursorWidth) * 2, 0, 0);
                }
            }
            break;
        }
        // If toTab equals the current tab or is outside 0 to 2, no animation is created and
        // currentTab stays the same.
        if (animation != null) {
            currentTab = toTab;// 记录当前tab
            // Without fill-after the cursor would jump back to tab 0 when the animation ends.
            animation.setFillAfter(true);// true:图片停在动画结束位置
            animation.setDuration(300);// 其他动画时间
            tabCursor.startAnimation(animation);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        holder.removeHandlerCallBack();
    }

    private void loadCityName() {
        // Takes the city from the application's "cur_city" cache; if there is no city or no holder
        // yet, the label is left unchanged.
        City city = (City) MyApplication.instance.getData("cur_city");
        if (city != null) {
            if (holder != null) {
                holder.setCityName(city.name);
            }
        }
    }


    /**
     * Returns defaultOrder: true while the origin row is above the destination row.
     */
    public boolean getIsFor() {
        return defaultOrder;
    }

}
