/*
 * Lists system notices with pull-to-refresh and a load-more footer. Each onResume resets the
 * current city's unread counter and starts a NoticeLoadTask. The task fetches up to ten notices,
 * remembers the first one's id and stores them through City_NoticeManager. It then reloads
 * page*pageSize rows from that local store into the list the adapter was built on. Static
 * accessors expose the page, task, manager, list and adapter to code outside the class.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.NoticeListAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.net.connection.NoticeNetWork;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshListView;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.ArrayList;
import java.util.List;

import unnamed.SystemNoticeItemClickListener;
import unnamed.SystemNoticeLoadMoreListener;
import unnamed.SystemNoticeRefreshListener;

public class SystemNoticeActivity extends BaseActivity implements IValueNames{

	private List<NoticeList> noticeList = new ArrayList<NoticeList>();
	private View footerView;
	private LayoutInflater inflater;
	private ProgressBar progressBar;
	private NoticeListAdapter adapter;
	/**
	 * page counts how many pages of pageSize rows are shown. showNotices reads page*pageSize rows,
	 * so page 3 with the size of 5 shows 15 notices.
	 */
	private int page=1;
	private int pageSize=5;
	private City_NoticeManager noticeManager;
	private NoticeLoadTask loadTask;
	private PullToRefreshListView refreshListView;

	/**
	 * Lets code outside the class change the page; the value passed in is also returned.
	 */
	public static int setPage(SystemNoticeActivity activity, int page) {
		activity.page = page;
		return page;
	}

	public static NoticeLoadTask getLoadTask(SystemNoticeActivity activity) {
		return activity.loadTask;
	}

	public static NoticeLoadTask setLoadTask(SystemNoticeActivity activity, NoticeLoadTask loadTask) {
		activity.loadTask = loadTask;
		return loadTask;
	}

	public static City_NoticeManager getNoticeManager(SystemNoticeActivity activity) {
		return activity.noticeManager;
	}

	public static int getPage(SystemNoticeActivity activity) {
		return activity.page;
	}

	public static int getPageSize(SystemNoticeActivity activity) {
		return activity.pageSize;
	}

	public static List getNoticeList(SystemNoticeActivity activity) {
		return activity.noticeList;
	}

	public static NoticeListAdapter getAdapter(SystemNoticeActivity activity) {
		return activity.adapter;
	}

	public static Context getContext(SystemNoticeActivity activity) {
		return activity.context;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.notice_list);
		super.onCreate(savedInstanceState);
		StatusBarUtil.StatusBarLightMode(this);
		// refreshListView, inflater and footerView are assigned only in initView, so initView must
		// have run before this point.
		refreshListView.setOnRefreshListener(new SystemNoticeRefreshListener(
				this));
		// The list is still empty when the screen is created, so the placeholder layout becomes
		// the empty view.
		if (noticeList == null || noticeList.size() <= 0) {
			View emptyView = inflater.inflate(R.layout.notice_null, null);
			refreshListView.setEmptyView(emptyView);
		}
		ListView listView = refreshListView.getRefreshableView();
		// The footer is added before setAdapter; it carries the load-more click handler set in
		// initView.
		listView.addFooterView(footerView);
		adapter = new NoticeListAdapter(this.context, noticeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SystemNoticeItemClickListener(this));

		}

	@Override
	protected void onResume() {
		// The unread count is stored per city, under noread_count plus the city code, and reset to
		// 0 each time this screen is shown.
		City city= (City)(MyApplication.instance.getData("cur_city"));
		if(city!=null){
			SharedPreUtil.putIntValue(context, "noread_count"+city.code, 0);
		}
		// A new task runs on every resume, so the list is refreshed whenever the screen comes
		// back.
		NoticeLoadTask loadTask = new NoticeLoadTask();
		loadTask.execute();
		super.onResume();
	}
	
	@Override
	protected void initView() {
		setTitleText(R.string.mor_system_notice);
		noticeManager = new City_NoticeManager(this.context);
		inflater = LayoutInflater.from(this.context);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		footerView = getLayoutInflater().inflate(R.layout.listview_bottom, null);
		progressBar = (ProgressBar) footerView.findViewById(R.id.more_progress);
		footerView.setOnClickListener(new SystemNoticeLoadMoreListener(this));
	}
	
	public class NoticeLoadTask extends AsyncTask<String, Integer, List<NoticeList>> {

		@Override
		protected void onPreExecute() {
			showProgressBar(getString(R.string.loading));
		}

		@Override
		protected List<NoticeList> doInBackground(String... params) {
			return fetchNotices(params);
		}

		protected List<NoticeList> fetchNotices(String... p) {
			// With no stored value the id reads as -1, which gives "next"; only a stored 0 gives
			// "new".
			int tempId=SharedPreUtil.getIntValue(context, "latest_noticeid", -1);
			String first= tempId!=0?"next":"new";
			String m = "10";// 获取通知的数量最大值
			NoticeNetWork net = new NoticeNetWork(context, first,
					m,false);
			return net.getData();
		}

		@Override
		protected void onPostExecute(List<NoticeList> result) {
			showNotices(result);
		}

		protected void showNotices(List<NoticeList> result) {
		    closeProgressBar();
			if (result != null&&result.size()>0) {
				// The first result's id is saved as latest_noticeid; the first entry is taken as
				// the newest.
				int max= result.get(0).id;
				SharedPreUtil.putIntValue(context, "latest_noticeid",max );
				noticeManager.insert(result);
			}
			// The list always comes from the local store, so saved notices still show when the
			// fetch returns nothing.
			List<NoticeList> notices=noticeManager.selectNotice(0,page*pageSize);
			// The list is cleared and refilled in place, keeping the same object that was passed
			// to the adapter's constructor.
			noticeList.clear();
			noticeList.addAll(notices) ;
			adapter.notifyDataSetChanged();
			refreshListView.onRefreshComplete();
		}

		
	}

	@Override
	protected void desotryItems() {
		destroyTask(loadTask);
	}

	@Override
	protected void initData() {
		
	}
}
