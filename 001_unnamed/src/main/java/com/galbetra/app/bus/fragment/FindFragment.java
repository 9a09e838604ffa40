/*
 * Discovery screen showing a grid of detail items loaded by a FindLoadTask, with the same ad-area
 * logic as the transfer screen. The city-change receiver is registered in onCreate, before any
 * view exists. View lookups, the ad refresh and the load start in onCreateView. Results come in
 * through setDetails, which builds the grid adapter, and helpers read views through the static
 * accessors.
 */
package com.galbetra.app.bus.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobisage.android.MobiSageAdBanner;
import com.galbetra.app.bus.model.galbetra.FindDetail;
import com.galbetra.app.bus.widget.ViewFlow.ViewFlow;

import java.util.List;

import unnamed.AdListener;
import unnamed.AdUtils;
import unnamed.AppUtils;
import unnamed.FindAdapter;
import unnamed.FindItemClickListener;
import unnamed.FindLoadTask;
import unnamed.FindReceiver;

/**
 * @Title: FindFragment.java
 * @Package com.galbetra.app.bus.fragment
 */
@SuppressLint({ "ValidFragment", "NewApi" })
public class FindFragment extends BaseFragment {
	// Overwritten in each onCreate with the newest instance.
	public static FindFragment instance;
	private MobiSageAdBanner adBanner = null;
	public BroadcastReceiver receiver = new FindReceiver(this);
	private RelativeLayout titleBar;
	private LinearLayout bottomLayout;
	private ImageView closeButton;
	private ViewFlow viewFlow;
	private GridView gridView;
	private FindAdapter adapter;

	public FindFragment(Context context) {
		super(context);
	}

	public FindFragment() {
	}

	public static FindFragment newInstance(Context context) {
		return new FindFragment(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// onAttach precedes onCreate, so context is set by now and this registration goes through.
		registerActions(receiver, "action_change_city");
	}
	
	public static ViewFlow getViewFlow(FindFragment fragment) {
		return fragment.viewFlow;
	}

	// Same choice as in BusFragment, with bottomLayout as the ad container: flow ad first, a
	// banner only when none is held, and the title bar hidden when offline, when nothing loads or
	// on any exception.
	public void refreshAd() {
		try {
			if (AppUtils.isNetworkAvailable(context)) {
				viewFlow = AdUtils.loadFlowAd(context);
				if (viewFlow != null) {
					AdUtils.showAd(titleBar, bottomLayout, closeButton, this, viewFlow);
					adBanner = null;
				} else if (adBanner == null) {
					AdUtils.setViewVisibility(closeButton, View.GONE);
					adBanner = AdUtils.loadBannerAd(context, new AdListener(context, titleBar, closeButton, adBanner), "YOUR_FIND_AD_SLOT_ID");
					if(adBanner != null) {
						AdUtils.showAd(titleBar, bottomLayout, closeButton, this, adBanner);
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

	// Starts a FindLoadTask bound to this fragment and its context.
	public void loadDetails(long delay) {
		new FindLoadTask(this, context).execute();
	}
	
	public static void setDetails(FindFragment fragment, List list) {
		fragment.showDetails(list);
	}
	
	// Builds a new adapter on each call, replacing the grid's old one; gridView must already be
	// looked up, so this needs onCreateView to have run.
	private void showDetails(List<FindDetail> list) {
		adapter = new FindAdapter(context, list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new FindItemClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(2130903070, null);
		// Lookups, the ad refresh and loading run only when inflation returned a view.
		if (view != null) {
			gridView = (GridView) view.findViewById(2131165334);
			titleBar = (RelativeLayout) view.findViewById(2131165316);
			bottomLayout = (LinearLayout) view.findViewById(2131165345);
			closeButton = (ImageView) view.findViewById(2131165346);
			refreshAd();
			loadDetails(10);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Close button: hides the ad area, releases the banner and clears both ad references so
		// refreshAd can load a banner again.
		case 2131165346:
			AdUtils.hideView(titleBar);
			AdUtils.release(adBanner);
			viewFlow = null;
			adBanner = null;
			break;
		}
	}

	public static RelativeLayout getTitleBar(FindFragment fragment) {
		return fragment.titleBar;
	}

	public static LinearLayout getBottomLayout(FindFragment fragment) {
		return fragment.bottomLayout;
	}
	
	public static ImageView getCloseButton(FindFragment fragment) {
		return fragment.closeButton;
	}
}
