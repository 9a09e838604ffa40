/*
 * Shows a paged list of system notices with pull-to-refresh and a "load more" footer. initViews
 * synchronously loads the first pageIndex * pageSize notices, adds the footer only when that load
 * returned something, and starts a NoticeLoadTask. onCreate then attaches an empty view, the
 * adapter and the item click listener to the list. The refresh, footer and item listeners and the
 * load task live in another package, so they read and change this page's paging state (pageIndex,
 * noData, requestType, offset and the task) through the static accessors below. Opening the page
 * clears the unread count for the current city.
 */
package com.galbetra.app.bus.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.widget.pullToRefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FooterClickListener;
import unnamed.NoticeAdapter;
import unnamed.NoticeItemClickListener;
import unnamed.NoticeLoadTask;
import unnamed.NoticeLoader;
import unnamed.NoticeRefreshListener;
import unnamed.PrefUtils;

/**
 * 系统公告
 */
public class SystemNoticeActivity extends BaseActivity
{
    /**
     * Built in initViews and passed out through getNoticeLoader; the helpers use it for later
     * loads.
     */
    private NoticeLoader noticeLoader;
    private NoticeAdapter noticeAdapter;
    private PullToRefreshListView listView;
    /**
     * Only the task handed in through setLoadTask is recorded here, and only that task is
     * cancelled by cancelTasks.
     */
    private NoticeLoadTask loadTask;
    private ProgressBar footerProgress; // 滚动到底端，显示进度条，也就是页脚PageFooter
    private View footerView; // 滚动到底端，显示加载更多
    private LayoutInflater inflater;
    /**
     * Static, so every instance of this page shares it. While it is false, a non-empty first load
     * adds the footer.
     */
    private static boolean footerHidden = false; // 为true时不添加页脚PageFooter
    /**
     * One list object is shared with the adapter in onCreate and with helpers through getNotices,
     * so helpers change what the list shows by editing this list.
     */
    private List<NoticeList> notices = new ArrayList<NoticeList>();
    /**
     * Pages are counted from 1, so the first load in initViews asks for 1 * 5 = 5 notices starting
     * at offset 0.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    private boolean noData;
    private String requestType = "new";
    private String loadMoreType = "next";
    private String channel = "1";
    private int offset = 0;

    // 以下方法供监听器和异步任务访问本页面的状态
    public static Context getContext(SystemNoticeActivity activity) {
        return activity.context;
    }

    public static NoticeLoader getNoticeLoader(SystemNoticeActivity activity) {
        return activity.noticeLoader;
    }

    public static NoticeAdapter getNoticeAdapter(SystemNoticeActivity activity) {
        return activity.noticeAdapter;
    }

    public static List<NoticeList> getNotices(SystemNoticeActivity activity) {
        return activity.notices;
    }

    public static PullToRefreshListView getListView(SystemNoticeActivity activity) {
        return activity.listView;
    }

    public static void setLoadTask(SystemNoticeActivity activity, NoticeLoadTask loadTask) {
        activity.loadTask = loadTask;
    }

    public static NoticeLoadTask getLoadTask(SystemNoticeActivity activity) {
        return activity.loadTask;
    }

    public static View getFooterView(SystemNoticeActivity activity) {
        return activity.footerView;
    }

    public static void setPageIndex(SystemNoticeActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
    }

    public static int getPageIndex(SystemNoticeActivity activity) {
        return activity.pageIndex;
    }

    public static int getPageSize(SystemNoticeActivity activity) {
        return activity.pageSize;
    }

    public static void setNoData(SystemNoticeActivity activity, boolean noData) {
        activity.noData = noData;
    }

    public static boolean isNoData(SystemNoticeActivity activity) {
        return activity.noData;
    }

    public static void setRequestType(SystemNoticeActivity activity, String requestType) {
        activity.requestType = requestType;
    }

    public static String getLoadMoreType(SystemNoticeActivity activity) {
        return activity.loadMoreType;
    }

    public static String getChannel(SystemNoticeActivity activity) {
        return activity.channel;
    }

    public static void setOffset(SystemNoticeActivity activity, int offset) {
        activity.offset = offset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.notice_list);
        super.onCreate(savedInstanceState);
        // Needs listView and inflater to be set already; initViews assigns both.
        listView.setOnRefreshListener(new NoticeRefreshListener(this));
        // 设置listview为空的时候显示的View
        if (notices == null || notices.size() <= 0){
            View empty = inflater.inflate(R.layout.list_empty, null);
            listView.setEmptyView(empty);
        }
        ListView lv = listView.getRefreshableView();
        // 设置adapter
        noticeAdapter = new NoticeAdapter(context, notices);
        lv.setAdapter(noticeAdapter);
        // 设置listView item点击事件
        lv.setOnItemClickListener(new NoticeItemClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        City city = (City) MyApplication.instance.getCache("cur_city");
        if (city != null) {
            // 清空未读信息数目
            PrefUtils.putInt(context, "noread_count" + city.code, 0);
        }
        super.onResume();
    }

    @Override
    protected void initData() {
        // do nothing
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_bus_announcement);
        noticeLoader = new NoticeLoader(context);
        // This load runs on the calling thread and replaces the initial empty list, before the
        // adapter is created.
        notices = noticeLoader.load(0, pageIndex * pageSize);
        inflater = LayoutInflater.from(context); // 初始化打气筒
        listView = (PullToRefreshListView) findViewById(R.id.lv_notice_list);
        footerView = getLayoutInflater().inflate(R.layout.page_footer, null); // 初始化页脚
        footerProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
        footerView.setOnClickListener(new FooterClickListener(this));

        // 如果获取成功,但列表为空,设置为没有数据
        if (notices.size() > 0) {
            if (!footerHidden) { // 添加页脚,滑动到底部加载更多
                listView.getRefreshableView().addFooterView(footerView);
            }
        } else {
            noData = true;
        }
        // Starts the async load with a single empty-string argument and no second argument. The
        // task is not stored in loadTask here.
        new NoticeLoadTask(this, null).execute(new String[]{""}); //异步初始化数据
    }

    public static boolean isFooterHidden() {
        return footerHidden;
    }

    @Override
    protected void cancelTasks() {
        cancelTasks(new AsyncTask[]{loadTask});
    }

}
