/*
 * Shows the current user's message list, fetched ten at a time, with pull-to-refresh, load-more, a
 * clear action in the title bar and an empty view. onCreate attaches a NewsPresenter, builds the
 * views and sends the first request using the user id, app tag, city code and page size held in
 * fields. The presenter answers through initData, nodata, dataIsEmpty and errStatus. The listeners
 * built here receive this activity, and the static accessors expose its page counter and request
 * fields. The end of the list is judged by a page holding fewer than 10 messages and is recorded
 * in the static DIXIAN flag.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.NewsAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.NewsPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.INewsView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

import java.util.List;

import unnamed.NewMsgRefreshListener;
import unnamed.NewMsgScrollListener;
import unnamed.NewMsgCloseListener;
import unnamed.NewMsgDeleteAction;
import unnamed.MsgItemClickListener;
import unnamed.LoadMoreListener;

public class NewMsgActivity extends BaseActivity implements INewsView {

    private NewsPresenter newsPresenter;
    private NewsAdapter newsAdapter;
    private TitleBar titleBar;
    private LinearLayoutManager layoutManager;
    private SuperRecyclerView recyclerView;
    private LinearLayout noNewMsgLayout;
    private String appTag = "doudou";
    /**
     * Field initialisers run before onCreate, when this activity has no context yet, so the
     * application's preferences are read; "fuyang" is the default when the key is unset.
     */
    private String cityCode = SharedPreUtil.getStringValue(MyApplication.getApp(), "cityCode", "fuyang");
    /**
     * The page size is sent as a string, and the thresholds of 10 in initData must stay equal to
     * it.
     */
    private String pageSize = 10 + "";
    /**
     * Read once from the current user when the activity is constructed, so a later change of user
     * does not reach this field.
     */
    private String userId = DatasUtil.curUser.getId();
    /**
     * Paging counter starting at 1, set by setCurrentPage and raised by increaseLimit.
     */
    private int page = 1;

    public static Boolean DIXIAN = false;//判断是否可以加载事件, false可以加载(显然没滑到底)，true到底了

    /**
     * getLimit returns page, getToken returns appTag, getStart returns cityCode and getListener
     * returns pageSize.
     */
    public static NewsPresenter getPresenter(NewMsgActivity a) { return a.newsPresenter; }
    public static SwipeRefreshLayout getSwipeLayout(NewMsgActivity a) { return a.recyclerView.getSwipeToRefresh(); }
    public static void setCurrentPage(NewMsgActivity a, int page) { a.page = page; }
    public static void increaseLimit(NewMsgActivity a) { a.page++; }
    public static int getLimit(NewMsgActivity a) { return a.page; }
    public static String getUserId(NewMsgActivity a) { return a.userId; }
    public static String getToken(NewMsgActivity a) { return a.appTag; }
    public static String getStart(NewMsgActivity a) { return a.cityCode; }
    public static String getListener(NewMsgActivity a) { return a.pageSize; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.msglayout);
        newsPresenter = new NewsPresenter();//业务实现类
        newsPresenter.attachView(this);
        initViews();
        // Sent after initViews, so recyclerView exists when initData is called back.
        newsPresenter.initMsgStatus(1, userId, appTag, cityCode, "1", pageSize);

    }


    private void initViews() {

        initTitleBar();
        showLoading();
        //创建RecyclerView实例
        recyclerView = (SuperRecyclerView) findViewById(R.id.new_recyclerView);
        // The list's own spinner is hidden, which leaves the dialog from showLoading as the
        // loading indicator.
        recyclerView.hideProgress();
        //LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //加载更多进度条占满宽度
        recyclerView.getMoreProgressView().getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;
        //刷新加载
        recyclerView.setRefreshListener(new NewMsgRefreshListener(this));
        //上滚下拉监听
        recyclerView.setOnScrollListener(new NewMsgScrollListener(this));


    }

    private void initTitleBar() {

        noNewMsgLayout = (LinearLayout) findViewById(R.id.no_newMsg);
        titleBar = (TitleBar) findViewById(R.id.newmsg_title_bar);
        titleBar.setTitle("消息页");
        titleBar.setTitleColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setLeftImageResource(R.mipmap.icon_nav_return_n);
        titleBar.setLeftClickListener(new NewMsgCloseListener(this));
        // The action is built from a text label, so the view it returns is cast to TextView to set
        // its colour.
        TextView addAction = (TextView) titleBar.addAction(new NewMsgDeleteAction(this, "清空"));
        addAction.setTextColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setDividerColor(getResources().getColor(R.color.divider));
        titleBar.setDividerHeight(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (newsPresenter != null) {
            newsPresenter.recycle();
        }
    }

    @Override
    public void showLoading() {
        LoadingUIHelper.showDialogForLoading(this, "正在加载中...", true);
    }

    @Override
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }

    @Override
    public void initData(int type, Object data) {

        // The adapter is created on the first callback and wired to the presenter; later calls
        // reuse it.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(this);
            newsAdapter.setNewsPresenter(newsPresenter);

        }

        // data must be a NewsMsgBean, otherwise this cast throws.
        NewsMsgBean newsMsgBean = (NewsMsgBean) data;
        newsMsgBean.getStatus();

        newsAdapter.setOnItemClickListener(new MsgItemClickListener(this));
        // An empty result shows the empty view, except on a load-more, where nodata() below
        // ends paging instead.
        if (newsMsgBean.getNewMessages().size() == 0 && type != 2) {
            dataIsEmpty();
        } else {

            // For example, 7 messages set DIXIAN to true and 10 set it to false.
            if (newsMsgBean.getNewMessages().size() < 10) {
                DIXIAN = true;
            } else {
                DIXIAN = false;
            }

            // setAdapter is called only while the adapter is not yet attached.
            if (recyclerView.getAdapter() != newsAdapter) {
                recyclerView.setAdapter(newsAdapter);
            }
            // Type 1 replaces the adapter's data with the whole bean. Type 2 appends the new
            // messages to the existing list, or calls nodata when none arrived.
            if (type == 1) {

                newsAdapter.setDatas(newsMsgBean);
            } else if (type == 2) {
                if (newsMsgBean.getNewMessages().size() > 0) {
                    List<NewsMsgBean.NewMessagesBean> newMessages = newsMsgBean.getNewMessages();
                    newsAdapter.getData().getNewMessages().addAll(newMessages);//更多
                } else {
                    nodata();
                }
            }
            newsAdapter.notifyDataSetChanged();


            recyclerView.hideProgress();

        }


        // Runs for every result, including an empty one. With 10 or more messages the load-more
        // listener is kept; with fewer it is removed and the footer is hidden, so a first page of
        // 7 leaves no load-more.
        if (newsMsgBean.getNewMessages().size() >= 10) {
            //更多资源
            recyclerView.setupMoreListener(new LoadMoreListener(this), 1);
        } else {

            recyclerView.hideMoreProgress();
            recyclerView.removeMoreListener();
        }


    }

    @Override
    public void dataIsEmpty() {
        // INVISIBLE keeps the list's layout space while the empty layout is shown.
        recyclerView.setVisibility(View.INVISIBLE);
        noNewMsgLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void nodata() {
        // Same end-of-paging step as in CurrentInfoActivity: DIXIAN is set and the load-more
        // listener is removed.
        DIXIAN = true;
        recyclerView.hideMoreProgress();
        recyclerView.removeMoreListener();
    }

    @Override
    public void errStatus(String status) {
        // Shows the status text as a short toast, in the same way as showError.
        Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
