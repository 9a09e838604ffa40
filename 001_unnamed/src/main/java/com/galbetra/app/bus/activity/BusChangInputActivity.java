/*
 * Input screen for choosing a transfer start or end station. The station can come from the stored
 * suggestion list, a dialog of hot stations held in the application cache, a Baidu POI search in
 * the current city, or a point picked on the map screen. Every path ends in finishWithStation,
 * which returns the chosen ChangeStation with changeType as the result code. The static methods
 * give the listener classes access to the input field, result list, search engine and finishing
 * logic.
 */
package com.galbetra.app.bus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.MKSearch;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.fragment.BusFragment;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.galbetra.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeType;
import unnamed.HistoryAdapter;
import unnamed.HistoryItemClickListener;
import unnamed.HotItemClickListener;
import unnamed.ResultAdapter;
import unnamed.ResultItemClickListener;
import unnamed.SearchAdapterBase;
import unnamed.SearchResultListener;
import unnamed.SearchTextWatcher;
import unnamed.StationProvider;
import unnamed.SuggestItemClickListener;
import unnamed.ToastUtils;

/**
 * 换乘输入界面
 * 
 */
public class BusChangInputActivity extends BaseActivity {
	public static Context getActivityContext(BusChangInputActivity instance) {
		return instance.context;
	}

	public static EditText getInputEditText(BusChangInputActivity instance) {
		return instance.inputEditText;
	}

	/**
	 * updateResults can replace the stations field with a new list, so callers should fetch it
	 * again rather than keep an old reference.
	 */
	public static List getStations(BusChangInputActivity instance) {
		return instance.stations;
	}

	public static MKSearch getSearch(BusChangInputActivity instance) {
		return instance.mkSearch;
	}

	public static void addResults(BusChangInputActivity instance, List stations,
			String keyword) {
		instance.updateResults(stations, keyword);
	}

	public static void setResultVisible(BusChangInputActivity instance, boolean bool) {
		instance.setResultVisible(bool);
	}

	public static void finishWithStation(BusChangInputActivity instance, int type,
			ChangeStation station) {
		instance.finishWithStation(type, station);
	}

	/**
	 * 数据源
	 */
	private List<AutoItem> autoItems = new ArrayList<AutoItem>();

	private StationProvider stationProvider;

	private HistoryAdapter historyAdapter;
	private ResultAdapter resultAdapter;
	private List<ChangeStation> stations = new ArrayList<ChangeStation>();
	public int changeType;
	private MKSearch mkSearch = null;

	// 界面控件
	private EditText inputEditText;
	private View emptyView;
	private ListView suggestListView;
	private ListView resultListView;

	private TextWatcher textWatcher = new SearchTextWatcher(this);

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bus_change_input);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initData() {
		// changeType defaults to 33. It is both the request code for the map screen and the result
		// code for this screen.
		changeType = getIntent().getIntExtra("intent_change_type", 33);
		mkSearch = new MKSearch();
		// A new search engine is created on each initData call and bound to the shared map
		// manager; SearchResultListener receives its results.
		mkSearch.init(MyApplication.instance.mapManager, new SearchResultListener(this));
		updateSuggestions();
	}

	private void updateResults(List<ChangeStation> results, String keyword) {
		// Merges new results into the list. If either list is empty, the results are appended. If
		// the list starts with a STATION item, the results go after it. If it starts with a MAP
		// item, the results go first, so [M1] plus [S1, S2] gives [S1, S2, M1]. Any other first
		// type leaves the list unchanged.
		if (stations.isEmpty() || results.isEmpty()) {
			stations.addAll(results);
		} else {
			if (stations.get(0).type == ChangeType.STATION) {
				stations.addAll(results);
			} else if (stations.get(0).type == ChangeType.MAP) {
				// The caller's results list is extended and then becomes the field. The entries
				// were already copied, so clearing the old list afterwards does not remove them.
				results.addAll(stations);
				stations.clear();
				stations = results;
			}
		}
		// The adapter and its click listener are created only on the first results; later calls
		// hand it the current list, which may be a new object.
		if (resultAdapter == null) {
			resultAdapter = new ResultAdapter(context, stations, keyword);
			resultListView.setAdapter(resultAdapter);
			resultListView.setOnItemClickListener(new ResultItemClickListener(this, null));
		} else {
			resultAdapter.setData(stations, keyword);
			resultAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 更新建议列表
	 */
	private void updateSuggestions() {
		// suggestListView must already be set, so initViews has to run before this.
		autoItems = getStationProvider().getAutoItems();
		if (historyAdapter == null) {
			historyAdapter = new HistoryAdapter(context, autoItems);
			suggestListView.setAdapter(historyAdapter);
			suggestListView.setOnItemClickListener(new HistoryItemClickListener(this));
		} else {
			historyAdapter.setItems(autoItems);
		}
	}

	@Override
	protected void initViews() {
		setClickListeners(new int[] { R.id.cancel, R.id.changefragment_hot, R.id.changefragment_map,
				R.id.search_go });
		inputEditText = (EditText) findViewById(R.id.search_edittext);
		inputEditText.addTextChangedListener(textWatcher);
		emptyView = findViewById(R.id.emptyView);
		suggestListView = (ListView) findViewById(R.id.suggest_listview);
		resultListView = (ListView) findViewById(R.id.result_listview);
		setResultVisible(false);

	}

	private void setResultVisible(boolean bool) {
		if (bool) {
			resultListView.setVisibility(View.VISIBLE);
			suggestListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		} else {
			resultListView.setVisibility(View.GONE);
			suggestListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private StationProvider getStationProvider() {
		if (stationProvider != null) {
			return stationProvider;
		} else {
			stationProvider = new StationProvider(context);
			return stationProvider;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cancel:
			ChangeStation cancelStation = new ChangeStation(getString(R.string.close_auto));
			finishWithStation(changeType, cancelStation);
			break;
		case R.id.changefragment_hot:
			showHotStations();
			break;
		case R.id.search_go:
			// The search runs in the current city's name, which falls back to a fixed default when
			// no city is cached.
			mkSearch.poiSearchInCity(app.getCityName(), inputEditText.getText().toString());
			break;
		case R.id.changefragment_map:
			Intent intent = new Intent(context, Bus2ChangeMapActivity.class);
			intent.putExtra("intent_change_result_type", changeType);
			startActivityForResult(intent, changeType);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The map screen returns the result code it was given. Request codes 33 and 34 both
		// forward its station. A null intent, as when the map screen closes without a pick, is
		// ignored.
		switch (requestCode) {
		case 33:
			if (data != null) {
				finishWithStation(changeType,
						(ChangeStation) data.getSerializableExtra("intent_station"));
			}
			break;
		case 34:
			if (data != null) {
				finishWithStation(changeType,
						(ChangeStation) data.getSerializableExtra("intent_station"));
			}

			break;
		default:
			break;

		}

	}

	private AdapterView.OnItemClickListener suggestClickListener = new SuggestItemClickListener(this);
	private AdapterView.OnItemClickListener hotClickListener = new HotItemClickListener(this);
	private AlertDialog hotDialog = null;

	private void showHotStations() {

		Object o = MyApplication.instance.getCache("key_hot");
		if (o != null) {
			SearchHistory history = (SearchHistory) o;
			if (history.stas != null) {
				if (hotDialog != null && hotDialog.isShowing()) {
					hotDialog.dismiss();
				}
				// A new dialog replaces any that is still showing. It is shown before
				// setContentView because AlertDialog installs its own layout when first shown.
				hotDialog = new AlertDialog.Builder(context).create();
				hotDialog.show();

				View neckLayout = getLayoutInflater().inflate(R.layout.search_suggest_listview,
						null);
				List<AutoItem> itemList = new ArrayList<AutoItem>();
				// Each hot station string becomes an item whose keyword and name are both that
				// string; an empty array gives an empty list.
				for (int i = 0; i < history.stas.length; i++) {
					AutoItem item = new AutoItem();
					item.keyword = history.stas[i];
					item.name = item.keyword;
					itemList.add(item);
				}
				SearchAdapterBase hotSuggestAdapter = new SearchAdapterBase(context, itemList);
				ListView hotListView = (ListView) neckLayout.findViewById(R.id.listview);
				hotListView.setAdapter(hotSuggestAdapter);
				hotListView.setOnItemClickListener(hotClickListener);

				hotDialog.setContentView(neckLayout);
				return;
			}
		}
		// Reached when nothing is cached under key_hot or the cached history has no stations.
		ToastUtils.show(context, R.string.no_stations_hot);
	}

	private void finishWithStation(int type, ChangeStation station) {
		// The intent only carries the station back; the caller reads it from intent_station, with
		// type as the result code.
		Intent intent = new Intent(context, BusFragment.class);
		intent.putExtra("intent_station", station);
		setResult(type, intent);
		finish();
	}

}
