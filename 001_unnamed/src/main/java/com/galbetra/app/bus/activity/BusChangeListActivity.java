/*
 * Shows a bus transfer plan that arrives serialized in the launching intent, and works out where
 * its start and end stations are. initViews builds the change panel and two map searches, and
 * loadSolution reads the plan. For each end, a LOCATION type looks up the current position and a
 * MAP type looks up the stored position, both through a LocationResolver callback. Any other type
 * marks a temporary station and posts a message to ChangeListHandler. The pending flags record
 * which lookups are outstanding, and the changing flag blocks the switch button.
 */
package com.galbetra.app.bus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

import unnamed.ChangeListHandler;
import unnamed.ChangePanel;
import unnamed.EndSearchListener;
import unnamed.FromLocationCallback;
import unnamed.LocationCallback;
import unnamed.LocationResolver;
import unnamed.LocationUtil;
import unnamed.StartSearchListener;
import unnamed.StationType;
import unnamed.ToLocationCallback;
import unnamed.Toasts;
import unnamed.WalkType;

public class BusChangeListActivity extends BaseActivity {
	private ChangePanel changePanel;
	/**
	 * Compared with changePanel.getMode(), so a back press while the panel is active returns it to
	 * none instead of closing the screen.
	 */
	private final int modeNone = 0, modeActive = 1;

	// 换乘方案
	private ChangeSolution solution;

	private MKPlanNode startNode, endNode;
	
	private MKSearch startSearch = null, endSearch = null;

	/**
	 * Receives code 17 for the start end and code 18 for the target end when resolveStations needs
	 * no location lookup.
	 */
	private Handler handler = new ChangeListHandler(this);

	// 判断是否为请求起始换成站坐标,是否换成站坐标请求完毕
	private boolean fromPending = false, toPending = false, changing = false;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bus_changelist);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_bus_changelist);
		changePanel = new ChangePanel(context, this, this);

		// 初始化换乘搜索
		initSearches();
	}

	@Override
	protected void loadSolution() {
		// A missing extra yields null, and then no station is resolved.
		solution = (ChangeSolution) getIntent()
				.getSerializableExtra("intent_change_solution");

		if (solution != null) {
			resolveStations();
		}
	}

	private LocationCallback fromCallback = new FromLocationCallback(this);
	private LocationCallback toCallback = new ToLocationCallback(this);

	/**
	 * The two ends are handled independently, and each sets its pending flag before its lookup or
	 * message starts. The panel is given the name of the end being handled, with an empty string
	 * for the other side.
	 */
	private void resolveStations() {
		if (solution != null) {
			if (solution.from != null) {
				fromPending = true;
				changePanel.setStationNames(((ChangeStation) solution.from).name, "");
				if (solution.from.type == StationType.LOCATION) {
					new LocationResolver(context, fromCallback).start();
				} else if (solution.from.type == StationType.MAP) {
					new LocationResolver(context, solution.from.pos, fromCallback)
							.start();
				} else {
					solution.from.setTempStation();
					handler.sendEmptyMessage(17);
				}
			}

			if (solution.to != null) {
				toPending = true;
				changePanel.setStationNames("", ((ChangeStation) solution.to).name);
				if (solution.to.type == StationType.LOCATION) {
					new LocationResolver(context, toCallback).start();
				} else if (solution.to.type == StationType.MAP) {
					new LocationResolver(context, solution.to.pos, toCallback).start();
				} else {
					solution.to.setTempStation();
					handler.sendEmptyMessage(18);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_nav_back:
			goBack();
			break;
		case R.id.change_switch:
			// While a change is in progress the swap is refused with a wait toast; otherwise the
			// plan is swapped and both ends are resolved again. The panel collapses in every case.
			if (changing) {
				Toasts.show(context, R.string.msg_please_wait);
			} else if (solution != null) {
				solution.change();
				resolveStations();
			}

			changePanel.setExpanded(false);
			break;
		default:
			break;
		}
	}

	private void goBack() {
		if (changePanel.getMode() == modeActive) {
			changePanel.setMode(modeNone);
		} else {
			this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			// The back key never reaches super.onKeyDown, so goBack alone decides between leaving
			// panel mode and finishing.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Walks between the device's current point and targetNode, in the direction the type gives.
	 * Types other than the two location ones start no search.
	 */
	private void searchLocationWalk(MKSearch search, MKPlanNode targetNode,
			WalkType type) {
		MKPlanNode startNode = new MKPlanNode();
		startNode.pt = LocationUtil.getCurrentPoint(context);
		if (type == WalkType.LOCATION_TO_STATION) {
			search.walkingSearch("", startNode, "", targetNode);
		} else if (type == WalkType.STATION_TO_LOCATION) {
			search.walkingSearch("", targetNode, "", startNode);
		}
	}

	/**
	 * Same direction choice for a point of interest; any other WalkType sends nothing.
	 */
	private void searchPoiWalk(MKSearch search, MKPlanNode poiNode,
			MKPlanNode stationNode, WalkType type) {
		if (type == WalkType.POI_TO_STATION) {
			search.walkingSearch("", poiNode, "", stationNode);
		} else if (type == WalkType.STATION_TO_POI) {
			search.walkingSearch("", stationNode, "", poiNode);
		}
	}

	/**
	 * Separate searches mean results for the start leg and the end leg arrive on different
	 * listeners.
	 */
	private void initSearches() {

		// 起始换乘站搜索
		startSearch = new MKSearch();

		// 目标换乘站搜索
		endSearch = new MKSearch();

		startSearch.init(MyApplication.instance.mapManager,
				new StartSearchListener(this));

		endSearch.init(MyApplication.instance.mapManager,
				new EndSearchListener(this));
	}
}
