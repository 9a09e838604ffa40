/*
 * Transfer-search screen: the user picks a start and end station, swaps their order with a slide
 * animation, and opens a list of transfer solutions for the pair. onCreateView fixes the setup
 * order: views are looked up, the ad area is filled, a receiver for history and city broadcasts is
 * registered, the start station gets a default name, and city items and solutions are loaded into
 * the view holder. Helper classes reach private state through the static accessors and wrappers.
 */
package com.galbetra.app.bus.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.mobisage.android.MobiSageAdBanner;
import com.galbetra.app.bus.activity.BusChangInputActivity;
import com.galbetra.app.bus.activity.BusChangeListActivity;
import com.galbetra.app.bus.activity.BusSearchActivity;
import com.galbetra.app.bus.activity.MoreCollectionActivity;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.widget.ViewFlow.ViewFlow;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.AdListener;
import unnamed.AdUtils;
import unnamed.AnimListener;
import unnamed.AppUtils;
import unnamed.AutoItemLoader;
import unnamed.BusAnimListener;
import unnamed.BusViewHolder;
import unnamed.ChangeHistoryCallback;
import unnamed.ChangeLoadTask;
import unnamed.ChangeReceiver;
import unnamed.ChangeSolutionLoader;
import unnamed.ChangeType2;
import unnamed.CheckChangeListener;
import unnamed.ResultCallback;
import unnamed.SolutionCallback;
import unnamed.ToastUtils;
import unnamed.ViewAnimator;

/**
 * @Title: BusFragment.java
 * @Package com.galbetra.app.bus.fragment
 */
@SuppressLint({ "ValidFragment", "NewApi" })
public class BusFragment extends BaseFragment {
	// Overwritten in each onCreate, so it refers to the most recently created BusFragment.
	public static BusFragment instance;
	// Banner held only when no flow ad loaded; refreshAd loads a new one only while this is null,
	// and the close button releases it.
	private MobiSageAdBanner adBanner = null;
	// openChangeList needs both to be non-null, and the order they are searched in depends on
	// expanded.
	public ChangeStation fromStation = null, toStation = null;
	private LinearLayout changeLayout;
	private RelativeLayout titleBar;
	private ImageView closeButton;
	private ViewFlow viewFlow;
	private BusViewHolder viewHolder;

	/**
	 * 上下交换动画的偏移值
	 */
	private float offset = 0;

	/**
	 * 起点和终点是否处于未交换的位置
	 */
	public boolean expanded = true;
	// Gate for the swap button: toggleLayout runs only while this is true.
	public boolean clickable = true;
	private AnimListener animListener = new BusAnimListener(this);
	private BroadcastReceiver refreshReceiver = new ChangeReceiver(this);
	private List<City> cities;
	private AutoItemLoader cityLoader;
	// Field initializers run after the superclass constructor, so these callbacks get the context
	// passed to the constructor, or null when the no-argument constructor was used.
	private ResultCallback autoCallback = new ChangeHistoryCallback(this, context);
	private ChangeSolutionLoader solutionLoader;
	private ResultCallback solutionCallback = new SolutionCallback(this, context);
	private RadioGroup.OnCheckedChangeListener checkListener = new CheckChangeListener(this);

	// These accessors return null before onCreateView has run; viewFlow can also be null after it,
	// when no flow ad loaded.
	public static BusViewHolder getViewHolder(BusFragment fragment) {
		return fragment.viewHolder;
	}

	public static RelativeLayout getTitleBar(BusFragment fragment) {
		return fragment.titleBar;
	}

	public static LinearLayout getChangeLayout(BusFragment fragment) {
		return fragment.changeLayout;
	}

	public static ImageView getCloseButton(BusFragment fragment) {
		return fragment.closeButton;
	}

	public static ViewFlow getViewFlow(BusFragment fragment) {
		return fragment.viewFlow;
	}

	public BusFragment() {
	}

	public BusFragment(Context context) {
		super(context);
	}

	public static BusFragment newInstance(Context context) {
		return new BusFragment(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the view is not attached here; the fragment manager adds
		// it to the container.
		View view = inflater.inflate(2130903069, null);
		viewHolder = new BusViewHolder(context, view, this);
		titleBar = (RelativeLayout) view.findViewById(2131165316);
		changeLayout = (LinearLayout) view.findViewById(2131165345);
		closeButton = (ImageView) view.findViewById(2131165346);
		// refreshAd uses titleBar, changeLayout and closeButton, so it must follow the lookups
		// above.
		refreshAd();
		// Registered with the context given at construction, or else the one set at attach;
		// onDestroyView unregisters it.
		registerActions(refreshReceiver, "action_refresh_change_history",
				"action_refresh_line_history", "action_change_city");

		// Default start station built from a string resource, shown until the user picks one;
		// toStation stays null until chosen.
		fromStation = new ChangeStation(
				getString(2131230842));
		viewHolder.setFromStation(fromStation);
		viewHolder.setCheckListener(checkListener);

		// The loaders run on this thread and fill the view holder before the view is returned; the
		// ChangeLoadTask is started after that.
		loadData();
		new ChangeLoadTask(this, context).execute();
		return view;
	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onCreateView, so each view registers it once.
		context.unregisterReceiver(refreshReceiver);
		super.onDestroyView();
	}

	// Replaces the station and refreshes its display; viewHolder must exist, so this needs
	// onCreateView to have run.
	public void setFromStation(ChangeStation station) {
		fromStation = null;
		fromStation = station;
		viewHolder.setFromStation(station);
	}

	public void setToStation(ChangeStation station) {
		toStation = null;
		toStation = station;
		viewHolder.setToStation(station);
	}

	// Chooses one ad for the top area: a flow ad when one loads, otherwise a banner if none is
	// held yet. The title bar is hidden when offline, when neither ad loads, or on any exception.
	// Whichever ad is shown, the other reference is cleared; with a banner already held and no
	// flow ad, nothing changes.
	public void refreshAd() {
		try {
			if (AppUtils.isNetworkAvailable(context)) {
				viewFlow = AdUtils.loadFlowAd(context);
				if (viewFlow != null) {
					AdUtils.showAd(titleBar, changeLayout, closeButton, this, viewFlow);
					adBanner = null;
				} else if (adBanner == null) {
					AdUtils.setViewVisibility(closeButton, View.GONE);
					// The listener receives adBanner before assignment, which is null here because
					// this branch runs only when adBanner is null.
					adBanner = AdUtils.loadBannerAd(context, new AdListener(context, titleBar, closeButton, adBanner), "YOUR_BUS_AD_SLOT_ID");
					if(adBanner != null) {
						AdUtils.showAd(titleBar, changeLayout, closeButton, this, adBanner);
						viewFlow = null;
					} else {
						AdUtils.hideView(titleBar);
					}
				}
			} else {
				AdUtils.hideView(titleBar);
			}
		} catch (Exception e) {
			AdUtils.hideView(titleBar);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Swap button; ignored while clickable is false.
			case 2131165321:
				if (clickable) {
					toggleLayout();
				}
				break;
			// Search: logs an analytics event first, then opens the solution list only with a
			// network, else shows a toast.
			case 2131165329:
				MobclickAgent.onEvent(context, "ChangeSearch");
				if (AppUtils.isNetworkAvailable(context)) {
					openChangeList();
				} else {
					ToastUtils.show(context, 2131230796);
				}
				break;
			// Station pickers: the type extra and request code share one value, 33 for start and
			// 34 for end.
			case 2131165324:
				startInputActivity(33, 33);
				break;
			case 2131165327:
				startInputActivity(34, 34);
				break;
			case 2131165318:
				AppUtils.openActivity(context, "", -1, MoreCollectionActivity.class);
				break;
			case 2131165317:
				MobclickAgent.onEvent(context, "LineSearch");
				AppUtils.openActivity(context, "intent_title", 2131230817, BusSearchActivity.class);
				break;
			// Close button: hides the ad area, releases the banner and clears both ad references,
			// so a later refreshAd may load a banner again.
			case 2131165346:
				AdUtils.hideView(titleBar);
				viewFlow = null;
				AdUtils.release(adBanner);
				adBanner = null;
				break;
		}
	}

	// fromType travels as intent_change_type; requestCode is handed back to onActivityResult.
	private void startInputActivity(int fromType, int requestCode) {
		Intent in = new Intent(context, BusChangInputActivity.class);
		in.putExtra("intent_change_type", fromType);
		startActivityForResult(in, requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch keys on resultCode, not requestCode, so the input activity must return 33 or
		// 34 as its result code; any other result, including a cancel, changes nothing.
		super.onActivityResult(requestCode, resultCode, data);
		// 33: 起点, 34: 终点
		switch (resultCode) {
			case 33:
				if (data != null) {
					fromStation = (ChangeStation) data
							.getSerializableExtra("intent_station");
					viewHolder.setFromStation(fromStation);
				}
				break;
			case 34:
				if (data != null) {
					toStation = (ChangeStation) data
							.getSerializableExtra("intent_station");
					viewHolder.setToStation(toStation);
				}
				break;
		}
	}

	// Changes only the displayed name, not fromStation or toStation; does nothing before
	// onCreateView, and any type other than FROM updates the end name.
	public void updateStation(ChangeType2 type, String name) {
		if (viewHolder != null) {
			if (type == ChangeType2.FROM) {
				viewHolder.setFromName(name);
			} else {
				viewHolder.setToName(name);
			}
		}
	}

	private void openChangeList() {
		// While expanded the pair is searched as from then to; after one swap it is searched as to
		// then from, matching the on-screen order. If either station is missing a toast is shown
		// instead.
		if (fromStation != null && toStation != null) {
			ChangeSolution solution = expanded ? new ChangeSolution(
					fromStation, toStation) : new ChangeSolution(toStation,
					fromStation);
			Intent intent = new Intent(context, BusChangeListActivity.class);
			intent.putExtra("intent_change_solution", solution);
			startActivity(intent);
		} else {
			ToastUtils.show(context, 2131230869);
		}
	}

	public static void setCities(BusFragment fragment, List cities) {
		fragment.cities = cities;
	}

	// The offset is measured on the first swap as the end row's window y minus the start row's;
	// rows at y 300 and 420 give 120, so the top layout moves by 120 and the bottom by -120 over
	// 750 ms. The other branch uses the opposite signs, and expanded flips at once, before the
	// animations end.
	private void toggleLayout() {
		if (expanded) {
			if (offset == 0) {
				int[] fromIn = new int[2], toIn = new int[2];
				viewHolder.getFromLayout().getLocationInWindow(fromIn);
				viewHolder.getToLayout().getLocationInWindow(toIn);

				float top = fromIn[1], bottom = toIn[1];
				offset = bottom - top;
			}

			ViewAnimator.animate(viewHolder.getTopLayout()).duration(750)
					.translationY(offset).listener(animListener);
			ViewAnimator.animate(viewHolder.getBottomLayout()).duration(750)
					.translationY(-offset).listener(animListener);
		} else {
			ViewAnimator.animate(viewHolder.getTopLayout()).duration(750)
					.translationY(-offset).listener(animListener);
			ViewAnimator.animate(viewHolder.getBottomLayout()).duration(750)
					.translationY(offset).listener(animListener);
		}
		expanded = !expanded;
	}
	
	// Each call builds a new loader and stores it in cityLoader, replacing the earlier one;
	// getSolutionLoader does the same for solutionLoader.
	public static AutoItemLoader getCityLoader(BusFragment fragment) {
		return fragment.createCityLoader();
	}
	
	private AutoItemLoader createCityLoader() {
		cityLoader = new AutoItemLoader(context);
		return cityLoader;
	}
	
	public static ChangeSolutionLoader getSolutionLoader(BusFragment fragment) {
		return fragment.createSolutionLoader();
	}
	
	private ChangeSolutionLoader createSolutionLoader() {
		solutionLoader = new ChangeSolutionLoader(context);
		return solutionLoader;
	}
	
	// Static entry points for outside code; each forwards to the private method of the same name.
	public static void loadData(BusFragment fragment) {
		fragment.loadData();
	}
	
	private void loadData() {
		loadCities();
		loadSolutions();
	}
	
	public static void loadCities(BusFragment fragment) {
		fragment.loadCities();
	}
	
	// Loads on the calling thread and hands the list with autoCallback to the view holder, so
	// viewHolder must already exist.
	private void loadCities() {
		AutoItemLoader autoLoader = createCityLoader();
		List<AutoItem> list = autoLoader.load();
		viewHolder.setAutoItems(list, autoCallback);
	}
	
	public static void loadSolutions(BusFragment fragment) {
		fragment.loadSolutions();
	}
	
	private void loadSolutions() {
		ChangeSolutionLoader solutionLoader = createSolutionLoader();
		List<ChangeSolution> solutions = solutionLoader.load();
		// Solutions go to the view holder with solutionCallback, the same way city items go with
		// autoCallback.
		viewHolder.setSolutions(solutions, solutionCallback);
	}
}
