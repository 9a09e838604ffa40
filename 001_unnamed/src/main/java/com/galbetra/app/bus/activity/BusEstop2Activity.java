/*
 * Drives a bus line's live stop screen, with an up panel and a down panel held in a two-page pager
 * and filled from LineLoadTask results. loadData picks the line from intent extras or saved
 * preferences and starts a load. Results pass through applyStop and applyLineInfo, which set the
 * line ids, panel texts and adapters. updateStatus then finds the selected station's 1-based
 * index, scrolls the lists, filters vehicle statuses and reminds the user. Static accessors let
 * helper listeners, runnables and tasks read and change this private state, and refreshTask is
 * scheduled on the shared handler.
 */
package com.galbetra.app.bus.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.adapter.MyPagerAdapter;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.BusEstopSettings;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AutoItemLoader;
import unnamed.CityDataCallback;
import unnamed.CollectionCallback;
import unnamed.CollectionManager;
import unnamed.DelayedScrollRunnable;
import unnamed.DensityUtil;
import unnamed.DownItemClickListener;
import unnamed.DownPanel;
import unnamed.DownStationAdapter;
import unnamed.LineChooserListener;
import unnamed.LineLoadTask;
import unnamed.LineNameFormatter;
import unnamed.LinePassClickListener;
import unnamed.LinePopupAdapter;
import unnamed.OnStationLimitListener;
import unnamed.PagerCheckListener;
import unnamed.PagerController;
import unnamed.PagerOrientation;
import unnamed.PopupDismissListener;
import unnamed.PrefUtils;
import unnamed.QueryState;
import unnamed.RefreshRunnable;
import unnamed.RemindHelper;
import unnamed.ScreenUtils;
import unnamed.ScrollDownRunnable;
import unnamed.ScrollUpRunnable;
import unnamed.StationAdapter;
import unnamed.StationConfirmListener;
import unnamed.StatusComparator;
import unnamed.AlertOkListener;
import unnamed.ToastUtils;
import unnamed.UpItemClickListener;
import unnamed.UpPanel;

public class BusEstop2Activity extends BaseActivity
		implements OnStationLimitListener {

	/**
	 * The receiver's filter registers both actions; ACTION_COLLECTION is also sent by this
	 * activity's own collection click.
	 */
	static final String ACTION_ARRIVE = "action_arrive";
	static final String ACTION_COLLECTION = "action_collection";

	private ImageView arrowView;

	private UpPanel upView;

	private DownPanel downView;

	private PagerController pager;

	public final int tabOne = 1;
	public final int tabTwo = 2;

	private LineLoadTask loadTask;

	/**
	 * Station id on the opposite direction, taken from opposite_dire.sid; reloadLine uses it as
	 * the starting station for the opposite line.
	 */
	private int reverseStationId;

	private BusEStop currentStop;

	// 线路的ID
	private int lineId = -1;

	// 当前站台的ID
	private int stationId = -1;

	/**
	 * When true, a collection click cancels a running load task before switching lines.
	 */
	private boolean autoRefresh = false;

	/**
	 * True triggers the down-list scroll in updateStatus, which then clears it; reloadLine sets it
	 * again.
	 */
	private boolean firstLoad = true;

	private Handler handler = new Handler();

	/**
	 * Posted on handler; cancelRefresh removes it before every new load.
	 */
	public Runnable refreshTask = new RefreshRunnable(this);

	private LinePopupAdapter popupAdapter;

	private PopupWindow linePopup;

	private RemindHelper soundPool;

	/**
	 * -1 means no previous line; loadData copies the intent's line id here, and the receiver
	 * overwrites it.
	 */
	private int lastLineId = -1;

	private String lineNameCur;

	private String stationName;

	private String currentStationName;

	private StationAdapter upAdapter;

	private DownStationAdapter downAdapter;

	/**
	 * 1-based position of stationId in the current station list, computed by updateStatus; it
	 * keeps its old value when no station matches.
	 */
	private int stationIndex;

	/**
	 * When true, the next updateStatus scrolls the up list once and then clears it.
	 */
	private boolean scrollPending = true;

	/**
	 * Gates the sound, vibration and dialog reminders in updateStatusList; selecting a station
	 * turns it on.
	 */
	private boolean remindEnabled = false;

	private BusEstopSettings settings;

	/**
	 * Pixel offsets computed by the scroll methods and read back by the scroll runnables through
	 * the static getters.
	 */
	private int upOffset, downOffset;

	BusEstop2Activity$BaseReceiver receiver;

	private AlertDialog messageDialog;
	private Dialog stationDialog;

	/**
	 * Replaced by setRefreshInterval, which falls back to 1000 whenever auto refresh is off.
	 */
	private int refreshInterval = 1000;

	private Animation blinkAnimation;

	/**
	 * Set only from a non-zero opposite_dire.lid; reloadLine does nothing unless it is above 0.
	 */
	int oppositeLineId;

	private CollectionManager lineDb;

	private AutoItemLoader favoriteDb;

	/**
	 * Created lazily by getCollectionDb; use that method instead of this field.
	 */
	private CollectionManager collectionDb;

	private AdapterView.OnItemClickListener upItemListener = new UpItemClickListener(this);

	private AdapterView.OnItemClickListener downItemListener = new DownItemClickListener(this);

	private CompoundButton.OnCheckedChangeListener pagerCheckListener = new PagerCheckListener(this);

	/**
	 * These static accessors expose private fields to helper classes that only hold a reference to
	 * the activity.
	 */
	public static Context getContext(BusEstop2Activity activity) {
		return activity.context;
	}

	public static UpPanel getUpView(BusEstop2Activity activity) {
		return activity.upView;
	}

	public static DownPanel getDownView(BusEstop2Activity activity) {
		return activity.downView;
	}

	public static void setLineId(BusEstop2Activity activity, int lineId) {
		activity.lineId = lineId;
	}

	public static void setOppositeLineId(BusEstop2Activity activity, int oppositeLineId) {
		activity.oppositeLineId = oppositeLineId;
	}

	public static boolean isAutoRefresh(BusEstop2Activity activity) {
		return activity.autoRefresh;
	}

	public static int getStationIndex(BusEstop2Activity activity) {
		return activity.stationIndex;
	}

	public static void setFirstLoad(BusEstop2Activity activity, boolean firstLoad) {
		activity.firstLoad = firstLoad;
	}

	public static BusEstopSettings getSettings(BusEstop2Activity activity) {
		return activity.settings;
	}

	public static PopupWindow getLinePopup(BusEstop2Activity activity) {
		return activity.linePopup;
	}

	public static void setCurrentStop(BusEstop2Activity activity, BusEStop stop) {
		activity.currentStop = stop;
	}

	public static BusEStop getCurrentStop(BusEstop2Activity activity) {
		return activity.currentStop;
	}

	public static Handler getHandler(BusEstop2Activity activity) {
		return activity.handler;
	}

	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}

	public static void setLoadTask(BusEstop2Activity activity, LineLoadTask loadTask) {
		activity.loadTask = loadTask;
	}

	public static LineLoadTask getLoadTask(BusEstop2Activity activity) {
		return activity.loadTask;
	}

	public static ImageView getArrowView(BusEstop2Activity activity) {
		return activity.arrowView;
	}

	public static void stopRefresh(BusEstop2Activity activity) {
		activity.cancelRefresh();
	}

	/**
	 * Removes only pending posts of refreshTask; a run already executing is not interrupted.
	 */
	private void cancelRefresh() {
		handler.removeCallbacks(refreshTask);
	}

	@Override
	protected void onResume() {
		// Settings are re-read on every resume, so changes made on the settings screen apply when
		// the user returns.
		loadSettings();
		super.onResume();
	}

	public static void setLastLineId(BusEstop2Activity activity, int lastLineId) {
		activity.lastLineId = lastLineId;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any view lookups made during the base
		// onCreate find this layout.
		setContentView(R.layout.bus_estop_layout_two);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void loadData() {
		// Two paths: a non-empty line_name with network loads by name. Otherwise ids come from
		// extras or saved preferences, and city data plus a network load start from them.
		initSounds();
		registerReceiver2();
		Intent intent = getIntent();
		String lineName = intent.getStringExtra("line_name");
		if (!TextUtils.isEmpty(lineName) && AppUtils.isNetworkAvailable(context)) {
			loadTask = new LineLoadTask(this, context, lineName, true);
			loadTask.execute();
		} else {
			lineId = intent.getIntExtra("line_id", -1);
			lastLineId = lineId;
			stationId = intent.getIntExtra("station_id", -1);
			lineNameCur = intent.getStringExtra("line_name_cur");
			if (lineNameCur != null) {
				// Keeps the text before the first parenthesis, e.g. "12(East)" becomes "12".
				String[] ls = lineNameCur.split("\\(");
				if (ls != null && ls.length > 0) {
					lineNameCur = ls[0];
				}
			}
			// With no line_id extra, the ids fall back to saved preferences, which default to 0.
			if (lineId < 0) {
				lineId = PrefUtils.getInt(context, "sha_line_id", 0);
				stationId = PrefUtils.getInt(context, "sha_sid", 0);
			}
			if (lineId != -1) {
				MyApplication.instance.loadCityData(lineId, new CityDataCallback(this));
			}
			// Without a network no load starts, but the favorite indicator is still refreshed from
			// local data.
			if (AppUtils.isNetworkAvailable(context)) {
				loadTask = new LineLoadTask(this, context, lineId, lineNameCur, true);
				loadTask.execute();
			}
			refreshPager();
			registerReceiver2();
		}
	}

	/**
	 * Created once and shared by both panels' content views.
	 */
	private Animation getBlinkAnimation() {
		if (blinkAnimation == null) {
			blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
		}
		return blinkAnimation;
	}

	@Override
	protected void initViews() {
		// The pager must exist before initPager, which hands it the adapter.
		lineDb = new CollectionManager(context);
		favoriteDb = new AutoItemLoader(context);
		pager = new PagerController(context, this, this);
		pager.setCheckListener(pagerCheckListener);
		findViewById(R.id.bus_title_layout_static).setOnClickListener(this);
		arrowView = (ImageView) findViewById(R.id.img_arrow);
		initPager();
	}

	private void registerReceiver2() {
		// A receiver is created and registered only once; later calls keep the existing one.
		if (receiver != null) {
			return;
		}
		receiver = new BusEstop2Activity$BaseReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_ARRIVE);
		filter.addAction(ACTION_COLLECTION);
		registerReceiver(receiver, filter);
	}

	private void initPager() {
		// The up view is page 0 and the down view page 1; the img_switch click relies on page 0
		// meaning the up view.
		List<View> views = new ArrayList<View>();
		View viewUp = getLayoutInflater().inflate(R.layout.estop_vertical_pager_up, null);
		View viewDown = getLayoutInflater().inflate(R.layout.estop_vertical_pager_down, null);
		upView = new UpPanel(context, viewUp, this);
		downView = new DownPanel(context, viewDown, this);
		views.add(viewUp);
		views.add(viewDown);
		MyPagerAdapter adapter = new MyPagerAdapter(views);
		pager.setAdapter(adapter);
	}

	private void initSounds() {
		// remindUser later plays sound 1 from this helper.
		soundPool = new RemindHelper(context);
		soundPool.load(R.raw.beep, 1);
		soundPool.load(R.raw.beep_once, 2);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bus_title_layout_static:
				// The popup opens only when the current stop lists passing lines; otherwise a
				// toast explains there are none.
				if (currentStop != null && !currentStop.line_pass.isEmpty()) {
					showLinePopupDropDown();
				} else {
					ToastUtils.showToast(context, R.string.msg_nonextras);
				}
				break;
			case R.id.up_panel_collection:
			case R.id.down_panel_collection:
				// A running load is cancelled only in auto-refresh mode. The broadcast then makes
				// the receiver switch lineId to the opposite line and refresh the favorite
				// indicator.
				if (autoRefresh && loadTask != null && loadTask.getStatus() == QueryState.RUNNING) {
					loadTask.cancel(true);
				}
				MyApplication.instance.loadCityData(oppositeLineId, new CollectionCallback(this));
				MyApplication.instance.sendBroadcast(new Intent(ACTION_COLLECTION));
				break;
			case R.id.bus_estop_back_one:
				closeActivity();
				break;
			case R.id.img_switch:
				// Page 0 switches the pager to horizontal, any other page to vertical.
				if (pager.getViewPager().getCurrentItem() == 0) {
					pager.setOrientation(PagerOrientation.Horizontal);
				} else {
					pager.setOrientation(PagerOrientation.Vertical);
				}
				break;
			case R.id.imgbtn_bus_setting:
				startActivity(new Intent(context, EstopSettingActivity.class));
				break;
			default:
				super.onClick(view);
		}
	}

	public void showLinePopupDropDown() {
		// Does nothing until showLinePopup has created the popup; it drops down under the base
		// class's backButton.
		if (linePopup != null) {
			linePopup.showAsDropDown(backButton);
			arrowView.setImageResource(R.drawable.estop_line_arrow_up);
		}
	}

	public static void reloadOppositeLine(BusEstop2Activity activity) {
		activity.reloadLine();
	}

	private void reloadLine() {
		// Switches to the opposite direction by resetting both scroll flags, so the lists
		// reposition, and cancelling the pending refresh and any running task before loading
		// oppositeLineId at reverseStationId. lineId itself is updated later by applyLineInfo from
		// the result.
		if (oppositeLineId > 0) {
			scrollPending = true;
			firstLoad = true;
			handler.removeCallbacks(refreshTask);
			if (loadTask != null && loadTask.getStatus() == QueryState.RUNNING) {
				loadTask.cancel(true);
			}
			loadTask = new LineLoadTask(this, context, oppositeLineId, reverseStationId, true);
			loadTask.execute();
		}
	}

	public static void reload(BusEstop2Activity activity, boolean showLoading) {
		activity.refreshLine(showLoading);
	}

	private void refreshLine(boolean showLoading) {
		// The pending refresh and any running task are stopped first, so one load at most is in
		// flight. Without a network nothing restarts and refreshing stays stopped.
		cancelRefresh();
		if (loadTask != null && loadTask.getStatus() == QueryState.RUNNING) {
			loadTask.cancel(true);
		}
		if (AppUtils.isNetworkAvailable(context)) {
			loadTask = new LineLoadTask(this, context, lineId, stationId, showLoading);
			loadTask.execute();
		}
	}

	private void closeActivity() {
		finish();
	}

	private void loadSettings() {
		// Each stored position defaults to 0 and is copied into a fresh settings object.
		int refreshPos = PrefUtils.getInt(context,
				"sp_refresh_pos", 0);
		int noticePos = PrefUtils.getInt(context, "sp_notice_pos",
				0);
		int arrivePos = PrefUtils.getInt(context, "sp_arrive_pos",
				0);
		settings = new BusEstopSettings();
		settings.setRefreshInterval(refreshPos);
		settings.setRemindType(noticePos);
		settings.setRemindArriveNum(arrivePos);
	}

	public int applyStop(BusEStop busEStop, int viewHeight) {
		// Returns the opposite line id only when the stop has a station list whose size equals
		// viewHeight; otherwise returns 0 and changes nothing.
		if (busEStop != null
				&& busEStop.line_home != null
				&& busEStop.line_home.sta != null
				&& busEStop.line_home.sta.size() == viewHeight) {

			int opposite_lid = busEStop.line_home.line.opposite;
			List<Station> stations = busEStop.line_home.sta;
			if (stations.size() > 0) {
				boolean findStation = false;
				// Keeps stationId if it is on this line; otherwise it falls back to the first
				// station, e.g. stationId 57 missing and first station 3 gives stationId 3.
				for (Station station : stations) {
					if (station.id == stationId) {
						findStation = true;
						stationName = station.name;
						break;
					}
				}
				if (!findStation) {
					Station station = busEStop.line_home.sta.get(0);
					stationId = station.id;
					stationName = station.name;
				}
			} else {
				// An empty station list resets the selection to 0.
				stationId = 0;
			}
			applyLineInfo(busEStop);
			currentStop = busEStop;
			return opposite_lid;
		}
		return 0;
	}

	public static boolean showLineInfo(BusEstop2Activity activity, BusEStop busEStop) {
		return activity.applyLineInfo(busEStop);
	}

	private boolean applyLineInfo(BusEStop busEStop) {
		// Returns true when it showed a dialog instead of line data: a chooser for candidate
		// lines, or an error when there is neither a home line nor a candidate. It returns false
		// only after applying home-line data, or when line_home is null but the candidate list is
		// neither empty nor null.
		if (busEStop.line != null && busEStop.line.size() > 0) {
			showLineChooser(context, busEStop.line);
			return true;
		} else if (busEStop.line_home == null && (busEStop.line == null
				|| busEStop.line.size() == 0)) {
			showErrorDialog(getString(R.string.load_busemsg_error_msg));
			return true;
		}
		if (busEStop.line_home != null) {
			setTitleText(busEStop.line_home.line.name);
			lineId = busEStop.line_home.line.id;
			if (lastLineId != -1 && lastLineId != lineId) {
				lastLineId = busEStop.line_home.line.id;
				lineDb.replace(lastLineId, lineId);
				favoriteDb.replace(lastLineId, lineId);
			}
			String nextTime = busEStop.line_home.line.next_time;
			upView.setNextTime(nextTime);
			downView.setNextTime(nextTime);
			// Stays empty when first_time is empty; e.g. "06:00" and "22:30" give "06:00--22:30".
			String timeRange = "";
			if (!TextUtils.isEmpty(busEStop.line_home.line.first_time)) {
				timeRange = busEStop.line_home.line.first_time + "--" + busEStop.line_home.line.last_time;
			}
			upView.setTimeRange(timeRange);
			downView.setTimeRange(timeRange);
			String ticketPrice = busEStop.line_home.line.ticketprice;
			upView.setTicketPrice(ticketPrice);
			downView.setTicketPrice(ticketPrice);

			List<Station> stations = busEStop.line_home.sta;
			if (stations != null && stations.size() > 0) {
				upView.setFirstStation(stations.get(0).name);
				String lastStation = stations.get(stations.size() - 1).name;
				upView.setLastStation(lastStation);
				downView.setLastStation(lastStation);
				// A non-zero requested station id from the server overrides the current selection.
				if (busEStop.req_sta_id != 0) {
					stationId = busEStop.req_sta_id;
				}

				// Each adapter gets its own deepClone result rather than the shared busEStop
				// object.
				BusEStop data1 = (BusEStop) busEStop.deepClone();
				BusEStop data2 = (BusEStop) busEStop.deepClone();
				// Adapters and their item listeners are attached once; later results only call
				// update.
				if (upAdapter == null || downAdapter == null) {
					upAdapter = new StationAdapter(context, data1, this);
					upView.setAdapter(upAdapter, upItemListener);

					downAdapter = new DownStationAdapter(context, data2, this);
					downView.setAdapter(downAdapter, downItemListener);
				} else {
					upAdapter.update(data1);
					downAdapter.update(data2);
				}
			}

			Reverse reverse = busEStop.opposite_dire;
			// Zero fields leave the previous opposite line and station ids in place.
			if (reverse != null) {
				if (reverse.lid != 0) {
					oppositeLineId = reverse.lid;
				}
				if (reverse.sid != 0) {
					reverseStationId = reverse.sid;
				}
			}
		}

		return false;
	}

	@SuppressWarnings("deprecation")
	public void showLinePopup(List<Line> lines, AdapterView.OnItemClickListener listener) {

		// An empty list swaps the drop-down arrow image for resource -1 instead of the down arrow.
		if (lines.isEmpty()) {
			arrowView.setImageResource(-1);
		} else {
			arrowView.setImageResource(R.drawable.estop_line_arrow_down);
		}
		View contentView = LayoutInflater.from(context).inflate(R.layout.option_popup_line, null);
		ListView listView = (ListView) contentView.findViewById(R.id.estop_popup_list);
		// The popup is built once with the first listener. Later calls only replace the adapter's
		// lines, so the original click listener stays in place.
		if (linePopup == null) {
			// Width is 128dp converted to pixels; -2 is WRAP_CONTENT for the height.
			linePopup = new PopupWindow(contentView, DensityUtil.dp2px(context, 128.0F), -2);
			popupAdapter = new LinePopupAdapter(context, lines);
			linePopup.setFocusable(true);
			linePopup.setOutsideTouchable(true);
			linePopup.setBackgroundDrawable(new BitmapDrawable());

			listView.setAdapter(popupAdapter);
			listView.setOnItemClickListener(listener);
			linePopup.setOnDismissListener(new PopupDismissListener(this));
		} else {
			popupAdapter.updateLines(lines);
		}
		// Caps the visible list at six rows. For example, an item 40px high with a 1px divider
		// gives 41*6 + 1 + 5 = 252px.
		if (lines.size() > 6) {
			View item = popupAdapter.getView(0, null, listView);
			item.measure(0, 0);
			int height = item.getMeasuredHeight();
			height += listView.getDividerHeight();
			listView.getLayoutParams().height = height * 6 + listView.getDividerHeight()
					+ 5;
		}

	}

	public static void updatePager(BusEstop2Activity activity) {
		activity.refreshPager();
	}

	private void refreshPager() {
		// The favorite indicator reflects whether the current lineId is in the collection store.
		pager.setFavorite(isCollected());
	}

	public CollectionManager getCollectionDb() {
		if (collectionDb == null) {
			collectionDb = new CollectionManager(context);
		}
		return collectionDb;
	}

	public static boolean isLineCollected(BusEstop2Activity activity) {
		return activity.isCollected();
	}

	private boolean isCollected() {
		return getCollectionDb().contains(Integer.valueOf(lineId));
	}

	public static void setScrollPending(BusEstop2Activity activity, boolean scrollPending) {
		activity.scrollPending = scrollPending;
	}

	public static void setRemindEnabled(BusEstop2Activity activity, boolean remindEnabled) {
		activity.remindEnabled = remindEnabled;
	}

	public static void refreshStatus(BusEstop2Activity activity) {
		activity.updateStatus();
	}

	private void updateStatus() {
		// Needs currentStop with a home line; otherwise nothing happens. For station ids [10, 20,
		// 30] and stationId 30, stationIndex becomes 3.
		if (currentStop != null && currentStop.line_home != null) {
			int row = 1;
			List<Station> stations = currentStop.line_home.sta;
			for (Station station : stations) {
				if (station.id == stationId) {
					stationIndex = row;
					currentStationName = station.name;
					break;
				}
				row++;
			}
			// The up list scrolls once per pending request.
			if (scrollPending) {
				scrollUpList();
				scrollPending = !scrollPending;
			}
			if (firstLoad) {
				scrollDownList();
				firstLoad = firstLoad ? false : true;
			}
			// 更新站台详情
			updateStatusList();
			// 定位到指定站台
			if (firstLoad) {
				// Posted with a 300 delay on the down list's queue.
				downView.getListView().postDelayed(new DelayedScrollRunnable(this), 300);
				firstLoad = false;
			}
			// 线路经过
			showLinePopup(currentStop.line_pass, new LinePassClickListener(this));
		}
	}

	public static void scrollDownTo(BusEstop2Activity activity, int index) {
		activity.scrollToStation(index);
	}

	private void scrollToStation(int index) {
		// count is the span of visible rows, and scrolling happens only when stationIndex lies
		// beyond it. With rows 0..5 visible (count 5) and index 12, x = 12 - 2 - 2 = 8, so the
		// list scrolls 8 items of 60dp.
		int firstPos = downView.getListView().getFirstVisiblePosition();
		int lastPos = downView.getListView().getLastVisiblePosition();
		int count = lastPos - firstPos;
		if (stationIndex > count) {
			int width = ScreenUtils.getInstance(this.context).dp2px(this.context, 60.0F);
			int x = index - count / 2 - 2;
			if (x >= 0) {
				downView.getListView().scrollTo(x * width);
			}
		}
	}

	public static int getUpOffset(BusEstop2Activity activity) {
		return activity.upOffset;
	}

	// 滚动上行列表
	@SuppressLint("NewApi")
	private void scrollUpList() {
		// upAdapter must already exist, which applyLineInfo ensures once a non-empty station list
		// arrives. Row height is the first item plus the divider. For example, with height 50 and
		// 20 stations, stationIndex 10 gives 50*(10-4+1) = 350, while stationIndex 18, near the
		// end, gives 50*(20-8+1) = 650.
		upOffset = 0;
		View itemView = upAdapter.getView(0, null, upView.getListView());
		itemView.measure(0, 0);
		int height = itemView.getMeasuredHeight();

		height += upView.getListView().getDividerHeight();
		if (stationIndex > 4) {
			if (upAdapter.getCount() - stationIndex > 4) {
				upOffset = height * (stationIndex - 4 + 1);
			} else {
				upOffset = height * (upAdapter.getCount() - 8 + 1);
			}
		}
		// The offset is only stored here; ScrollUpRunnable reads it through getUpOffset when the
		// post runs.
		upView.getListView().post(new ScrollUpRunnable(this));
	}

	public static int getDownOffset(BusEstop2Activity activity) {
		return activity.downOffset;
	}

	// 滚动下行列表
	private void scrollDownList() {
		// Uses the same thresholds as scrollUpList but measures item width. For example, width 60,
		// 20 up items and stationIndex 10 give 60*7 = 420.
		downOffset = 0;
		View itemView = downAdapter.getView(0, null, downView.getListView());
		itemView.measure(0, 0);
		int width = itemView.getMeasuredWidth();
		if (stationIndex > 4) {
			if (upAdapter.getCount() - stationIndex > 4) {
				downOffset = width * (stationIndex - 4 + 1);
			} else {
				downOffset = width * (upAdapter.getCount() - 8 + 1);
			}
		}
		downView.getListView().post(new ScrollDownRunnable(this));
	}

	private void updateStatusList() {
		// Filters currentStop.status in place. Iterating backwards keeps index-based removal from
		// skipping items.
		List<Status> statusList = currentStop.status;

		for (int i = statusList.size() - 1; i >= 0; i--) {
			Status status = statusList.get(i);

			// With stationIndex 5, a vehicle at sno 7 has passed and is dropped; sno 5 with stop 0
			// is dropped; sno 5 with stop 1 and sno 3 are kept.
			if (stationIndex - status.sno < 0) {
				statusList.remove(i);
			} else {
				if (stationIndex - status.sno == 0 && status.stop == 0) {
					statusList.remove(i);
				}
			}
		}
		Collections.sort(statusList, new StatusComparator(this));
		if (statusList.isEmpty()) {
			downView.setStatusText(getString(R.string.estop_down_arrive_msg));
		} else {
			// After sorting, the last status sets the status text without sound or dialog.
			Status lastStatus = statusList.get(statusList.size() - 1);
			notifyArrival(lastStatus, false);
		}
		for (Status status : statusList) {
			// With remindArriveNum 2 and stationIndex 5, vehicles at sno 3, 4 and 5 trigger full
			// reminders.
			if (status.sno <= stationIndex && status.sno >= stationIndex - settings.remindArriveNum && remindEnabled) {
				notifyArrival(status, remindEnabled);
			}
		}
		/**
		 * 根据提醒站台数量，遍历车辆状态列表 如果刷新到的某辆车匹配要提醒的车辆站点坐标，播报声音；
		 **/
	}

	private void notifyArrival(Status status, boolean notify) {
		// Remind type 4 suppresses all status updates here, including the status text.
		if (isFinishing() || settings.remindType == 4/*不提醒*/) {
			return;
		}
		String msg = null;
		// The distance d = stationIndex - sno selects the case. Vehicles past the station do
		// nothing, and d 0 acts only when the vehicle is stopped. Sound and dialog happen only
		// when notify is true.
		if (stationIndex - status.sno < 0) {
		} else if (stationIndex - status.sno == 0) {
			if (status.stop == 1) {
				if (notify) {
					remindUser();
				}
				msg = getString(R.string.toast_bus_is_arrive);
				if (notify) {
					showRemindDialog(msg);
				}
				downView.setStatusText(msg);
			}
		} else if (stationIndex - status.sno == 1) {
			if (notify) {
				remindUser();
			}
			if (status.stop == 1) {
				msg = getString(R.string.toast_bus_from) + " " + currentStationName + " "
						+ buildArrivalText(stationIndex - status.sno);
				downView.setStatusText(buildArrivalText(stationIndex - status.sno));
			} else {
				msg = getString(R.string.toast_bus_next);
				downView.setStatusText(msg);
			}
			if (notify) {
				showRemindDialog(msg);
			}
		} else {
			if (notify) {
				remindUser();
			}
			msg = getString(R.string.toast_bus_from) + " " + currentStationName + " "
					+ buildArrivalText(stationIndex - status.sno);
			if (notify) {
				showRemindDialog(msg);
			}
			// For d 3 the panel shows the two surrounding strings with 3 between them.
			downView.setStatusText(buildArrivalText(stationIndex - status.sno));
		}
	}

	/**
	 * The parameter is a station count, not the field of the same name.
	 */
	private String buildArrivalText(int stationIndex) {
		return getString(R.string.toast_bus_next_station_ago) + stationIndex
				+ getString(R.string.toast_bus_next_station_ahead);
	}

	private void showRemindDialog(String msg) {
		// One non-cancelable dialog is built lazily; each later call only replaces its message and
		// shows it again.
		if (messageDialog == null) {
			messageDialog = new AlertDialog.Builder(context)
					.setTitle(R.string.bus_nearby_title)
					.setMessage(msg)
					.setPositiveButton(R.string.str_later,
							new AlertOkListener(this))
					.create();
			messageDialog.setCancelable(false);
		}
		messageDialog.setMessage(msg);
		messageDialog.show();
	}

	private void remindUser() {
		// Type 1 plays sound 1, type 2 vibrates for 1000L, type 3 does both, and other types do
		// neither.
		if ((settings.remindType == 1 || settings.remindType == 3)
				&& soundPool != null) {
			soundPool.play(1, 0);
		}
		if (settings.remindType == 2
				|| settings.remindType == 3) {
			AppUtils.vibrate(this, 1000L);
		}
	}

	public void showLineChooser(Context context, final List<Line> lines) {
		String[] items = LineNameFormatter.format(lines);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.bus_choose_title);
		builder.setCancelable(false);
		// The chooser cannot be dismissed without a choice, and the first line is preselected.
		builder.setSingleChoiceItems(items, 0, new LineChooserListener(this, lines));
		builder.create().show();
	}

	@Override
	public void setRefreshInterval(int sp, boolean isAutoRefresh) {
		if (isAutoRefresh) {
			refreshInterval = sp;
		} else {
			refreshInterval = 1000;
		}
	}

	public static int getRefreshInterval(BusEstop2Activity activity) {
		return activity.refreshInterval;
	}

	public static void chooseStation(BusEstop2Activity activity, Station station) {
		activity.selectStation(station);
	}

	private void selectStation(Station station) {
		// Picking a station turns reminders on and reloads with the loading indicator shown.
		stationId = station.id;
		remindEnabled = true;
		refreshLine(true);
	}

	public static void confirmStation(BusEstop2Activity activity, Station station) {
		activity.showStationDialog(station);
	}

	private void showStationDialog(Station station) {
		stationDialog = new AlertDialog.Builder(context)
				.setTitle(R.string.bus_current_station)
				.setMessage(station.name)
				.setNegativeButton(R.string.str_cancel, null)
				.setPositiveButton(R.string.str_setting,
						new StationConfirmListener(this, station))
				.create();
		if (!stationDialog.isShowing()) {
			stationDialog.show();
		}

	}

	public static void collectStation(BusEstop2Activity activity) {
		activity.addCollection();
	}

	private void addCollection() {
		// Needs line_home set on currentStop. If the selected station has no name on this line,
		// the last name found by applyStop is used.
		if (currentStop != null) {
			String name = "";
			for (Station station : currentStop.line_home.sta) {
				if (station.id == stationId) {
					name = station.name;
					break;
				}
			}
			if (TextUtils.isEmpty(name)) {
				name = stationName;
			}
			CollectionEStop cb = new CollectionEStop(lineId,
					((Line) currentStop.line_home.line).name, stationId, name, currentStop.line_home.sta);
			// The store's return value is a string resource id, shown directly as the toast.
			int msgCode = getCollectionDb().add(cb);
			ToastUtils.showToast(context, msgCode);
		}
	}

	public static void showFavoriteResult(BusEstop2Activity activity) {
		activity.showCollectionResult();
	}

	private void showCollectionResult() {
		// Checks the current lineId, so call it after the line switch has updated lineId.
		if (getCollectionDb().isFavorite(lineId)) {
			ToastUtils.showToast(context, R.string.msg_fav_added);
		} else {
			ToastUtils.showToast(context, R.string.msg_fav_added_failed);
		}
	}

	public static void startRefreshing(BusEstop2Activity activity) {
		activity.showRefreshing();
	}

	private void showRefreshing() {
		upView.setLoadingText(getString(R.string.selected_loading));
		downView.setLoadingText(getString(R.string.selected_loading));
		// Both panels share one blink animation instance; hideRefreshing clears it from each.
		upView.getContentView().startAnimation(getBlinkAnimation());
		downView.getContentView().startAnimation(getBlinkAnimation());
	}

	public static void stopRefreshing(BusEstop2Activity activity) {
		activity.hideRefreshing();
	}

	private void hideRefreshing() {
		upView.resetLoadingText();
		downView.resetLoadingText();
		upView.getContentView().clearAnimation();
		downView.getContentView().clearAnimation();
	}

	@Override
	protected void unregisterReceiver() {
		super.unregisterReceiver();
		// Unregistering a receiver that was never registered throws; this is caught so teardown
		// continues.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
