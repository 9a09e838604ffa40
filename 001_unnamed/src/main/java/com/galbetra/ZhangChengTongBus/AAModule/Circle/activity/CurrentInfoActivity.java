/*
 * Shows one user's circle feed as a paged list with pull-to-refresh, a load-more footer and a
 * comment box, and switches to an empty view when there is nothing to show. onCreate attaches a
 * CurrentPresenter, builds the views and then asks for the first page. The presenter answers
 * through the CurrentView callbacks update2loadData, noData and dataIsEmpty. The listener objects
 * created here are given this activity, and the static accessors below expose its private fields,
 * such as the page counter and the heights that calculateOffset uses. The static DIXIAN flag
 * records that the last page was reached and is shared by every instance.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CurrentPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.CurrentView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

import java.util.List;

import unnamed.CurrentInfoRefreshListener;
import unnamed.CurrentInfoScrollListener;
import unnamed.CurrentInfoCloseListener;
import unnamed.MsgListAction;
import unnamed.KeyboardLayoutListener;
import unnamed.CurrentItemClickListener;
import unnamed.CurrentInfoLoadMoreListener;
import unnamed.PhotoUploadClickListener;

public class CurrentInfoActivity extends BaseActivity implements CurrentView {
    public static final String TAG = CurrentInfoActivity.class.getSimpleName();
    private CurrentPresenter presenter;//业务逻辑
    private SuperRecyclerView recyclerView;
    private TitleBar titleBar;
    private CurrentAdapter adapter;
    private CommentConfig commentConfig;
    public static Boolean DIXIAN = false;//判断是否可以加载事件, false可以加载(显然没滑到底)，true到底了

    /**
     * Paging counter. It starts at 1, is raised by incrementCurrentPage and is set back to 1
     * whenever onActivityResult reloads the feed.
     */
    private int page = 1;
    private int windowHeight = 0;//当前窗口的高度
    /**
     * Height of the comment input box, written through setEditHeight and subtracted in
     * calculateOffset.
     */
    private int commentBoxHeight = 0;
    private int keyboardHeight = 0;//软键盘偏移高度
    /**
     * Both of these are read only by calculateOffset, and replyOffset is added only for REPLY
     * comments.
     */
    private int headerHeight = 0;
    private int replyOffset = 0;

    /*不同状态的结果*/
    private RelativeLayout rootBodyLayout;//Root容器
    private RelativeLayout bodyLayout;//数据容器
    private TextView joinHotContentText;//加入热门区
    private LinearLayoutManager layoutManager;//布局管理器

    //输入框,params
    private LinearLayout editTextBodyLl;
    private EditText commentEditText;
    private LinearLayout noDataLayout;

    /**
     * Static accessors read or write this instance's private fields from outside the class.
     * setKeyboardHeight, setScreenHeight and setEditHeight are the only writers shown for the
     * heights that calculateOffset subtracts.
     */
    public static View getRootLayout(CurrentInfoActivity a) { return a.rootBodyLayout; }
    public static int getStatusBarHeight(CurrentInfoActivity a) { return a.getStatusBarHeight(); }
    public static int getKeyboardHeight(CurrentInfoActivity a) { return a.keyboardHeight; }
    public static void setKeyboardHeight(CurrentInfoActivity a, int h) { a.keyboardHeight = h; }
    public static void setScreenHeight(CurrentInfoActivity a, int h) { a.windowHeight = h; }
    public static void setEditHeight(CurrentInfoActivity a, int h) { a.commentBoxHeight = h; }
    public static LinearLayout getEditTextBodyLayout(CurrentInfoActivity a) { return a.editTextBodyLl; }
    public static LinearLayoutManager getLayoutManager(CurrentInfoActivity a) { return a.layoutManager; }
    public static CommentConfig getCommentConfig(CurrentInfoActivity a) { return a.commentConfig; }
    /**
     * Delegates to calculateOffset, so a null config gives 0.
     */
    public static int getListviewOffset(CurrentInfoActivity a, CommentConfig config) { return a.calculateOffset(config); }
    public static CurrentPresenter getPresenter(CurrentInfoActivity a) { return a.presenter; }
    public static void incrementCurrentPage(CurrentInfoActivity a) { a.page++; }
    public static int getCurrentPage(CurrentInfoActivity a) { return a.page; }
    /**
     * The swipe layout belongs to the SuperRecyclerView, so this is usable only after initViews
     * has assigned recyclerView.
     */
    public static SwipeRefreshLayout getSwipeLayout(CurrentInfoActivity a) { return a.recyclerView.getSwipeToRefresh(); }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // The userId extra from the launching intent selects whose feed is loaded. initTitleBar
        // and update2loadData read the same extra again.
        String userId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_main_circle);
        presenter = new CurrentPresenter();
        presenter.attachView(this);
        initViews();
        // The first request is sent only after initViews, because update2loadData and noData work
        // on recyclerView, which initViews assigns.
        presenter.initCurrentInfo(1, 1, userId);
    }

    @Override
    public void showErrMsg(Throwable tr) {

    }

    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    private void initViews() {


        initTitleBar();
        // The loading dialog stays open until update2loadData, noData or dataIsEmpty calls
        // hideLoading.
        showLoading();
        //创建RecyclerView实例
        recyclerView = (SuperRecyclerView) findViewById(R.id.recyclerView);
        // The list's own progress view is hidden, which leaves the dialog as the loading
        // indicator.
        recyclerView.hideProgress();
        //LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //加载更多进度条占满宽度
        recyclerView.getMoreProgressView().getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;
        //刷新加载
        recyclerView.setRefreshListener(new CurrentInfoRefreshListener(this));
        //上滚下拉监听
        recyclerView.setOnScrollListener(new CurrentInfoScrollListener(this));

        //评论事件栏
        editTextBodyLl = (LinearLayout) findViewById(R.id.editTextBodyLl_allmsg);
        commentEditText = (EditText) findViewById(R.id.circleEt_allmsg);
        //获取真实的长度
        initGlobalLayoutListener();
    }


    @Override
    public void noData() {
        hideLoading();
        // Marks the end of paging: DIXIAN becomes true, the load-more listener is removed and the
        // footer progress is hidden, so scrolling no longer asks for more pages.
        DIXIAN = true;
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();
    }

    /**
     * Also looks up the empty-state views. It runs from initViews and again from onActivityResult
     * after the user changes.
     */
    private void initTitleBar() {
        noDataLayout = (LinearLayout) findViewById(R.id.current_nodata);
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        joinHotContentText = (TextView) findViewById(R.id.current_join_hot_content);
        titleBar = (TitleBar) findViewById(R.id.main_title_bar);

        Intent intent = getIntent();
        String nickName = intent.getStringExtra("userName");
        String userId = intent.getStringExtra("userId");
        Log.e("userId", DatasUtil.curUser.getId() + "AAAAA");

        // The userId extra must be present, because equals is called on it. For the viewer's own
        // feed the stored name is used, otherwise the nickname extra.
        if (userId.equals(DatasUtil.curUser.getId())) {
            titleBar.setTitle(DatasUtil.curUser.getName());
        } else {
            titleBar.setTitle(nickName);
        }

        titleBar.setTitleColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setDividerHeight(1);
        titleBar.setLeftImageResource(R.mipmap.icon_nav_return_n);
        titleBar.setDividerColor(getResources().getColor(R.color.divider));
        titleBar.setLeftClickListener(new CurrentInfoCloseListener(this));

        Log.e("userId", DatasUtil.curUser.getId() + "AAAAA");
        // For the viewer's own feed the title is replaced with the fixed own-circle title and a
        // message-list action is added. Other users' feeds keep the nickname and get no action.
        if (DatasUtil.curUser.getId().equals(userId)) {
            titleBar.setTitle("我的圈圈");
            ImageView addAction = (ImageView) titleBar.addAction(new MsgListAction(this, R.mipmap.icon_nav_message_n));
        }
    }

    private void initGlobalLayoutListener() {
        // This looks up the same id as bodyLayout, so both fields hold one view. dataIsEmpty hides
        // it and onActivityResult result code 2 shows it again.
        rootBodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        rootBodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }


    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension status_bar_height. getIdentifier returns 0 when it is
        // missing, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is checked. A visible comment box is hidden
        // and the event is consumed, so back closes the box before it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (editTextBodyLl != null && editTextBodyLl.getVisibility() == View.VISIBLE) {
                editTextBodyLl.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void update2loadData(int loadType, List<CircleItem> datas, int totalPages, int currentPageNum, boolean hasMore) {
        hideLoading();
        // The adapter is created on the first data and bound to the presenter and the list only
        // once; later calls reuse it.
        if (adapter == null) {
            adapter = new CurrentAdapter(this);
            adapter.setCurrentPresenter(presenter);
            recyclerView.setAdapter(adapter);
        }
        Intent intent = getIntent();
        String nickName = intent.getStringExtra("userName");
        String userId = intent.getStringExtra("userId");

        // loadType 1 replaces the list and loadType 2 appends to the adapter's list. On a replace,
        // DIXIAN is true only when currentPageNum equals totalPages, for example page 3 of 3.
        // "head" mode is passed only for the viewer's own feed.
        if (loadType == 1) {
            if (currentPageNum == totalPages) {
                DIXIAN = true;
            } else {
                DIXIAN = false;
            }
            if (userId.equals(DatasUtil.curUser.getId())) {
                adapter.setDatas(datas, "head", hasMore);//刷新
            } else {
                adapter.setDatas(datas, "nohead", hasMore);//刷新
            }
        } else if (loadType == 2) {

            adapter.getDatas().addAll(datas);//更多
        }
        // The item click listener is set again on every load, and notifyDataSetChanged redraws
        // after both a replace and an append.
        adapter.setOnItemClickListener(new CurrentItemClickListener(this));
        adapter.notifyDataSetChanged();
        recyclerView.hideProgress();
        // Load-more stays registered while currentPageNum <= totalPages and there is more than one
        // page, so 2 of 5 and 5 of 5 both keep it. A one-page feed (1 of 1) removes it and hides
        // the footer.
        if (currentPageNum <= totalPages && totalPages != 1) {
            recyclerView.setupMoreListener(new CurrentInfoLoadMoreListener(this), 1);
        } else {
            recyclerView.hideMoreProgress();
            recyclerView.removeMoreListener();
        }
    }

    @Override
    public void goNewMsgList() {
        Intent intent = new Intent(CurrentInfoActivity.this, NewMsgActivity.class);
        startActivity(intent);
    }

    @Override
    public void dataIsEmpty() {

        hideLoading();
        // Empty state: the list container is hidden and the empty layout is shown. The prompt text
        // gets a PhotoUploadClickListener for this activity.
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        joinHotContentText.setOnClickListener(new PhotoUploadClickListener(this));
    }

    /**
     * 计算高度的总偏移量
     * 滑动多少高度
     */
    private int calculateOffset(CommentConfig commentConfig) {
        // The offset is the height left above the comment box. For example, window 1920 − header 0
        // − keyboard 800 − box 120 − title bar 144 = 856. For a REPLY, replyOffset is added.
        if (commentConfig == null) {
            return 0;
        }
        int offset = windowHeight - headerHeight - keyboardHeight - commentBoxHeight - titleBar.getHeight();
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            offset += replyOffset;
        }
        return offset;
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
    public void showError(String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released only if onCreate got as far as creating it.
        if (presenter != null) {
            presenter.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK, request 0x04 carries a new user id. The shared current user is refreshed
        // from the application account, the title bar is rebuilt and page 1 of that user's feed is
        // reloaded.
        if (requestCode == 0x04) {//4
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String userId = data.getStringExtra("MineFragment_USER_ID");
                    MyApplication.setUserId(userId);
                    UserInfoRevRepo.UserAccountBean userAccount = MyApplication.getUserAccount();
                    DatasUtil.curUser.setId(userAccount.getId());
                    DatasUtil.curUser.setName(userAccount.getNickName());
                    DatasUtil.curUser.setHeadUrl(userAccount.getHeadPortrait());
                    initTitleBar();
                    presenter.initCurrentInfo(1, 1, userAccount.getId());
                    page = 1;
                    break;
                // Result code 2 leaves the empty state by showing the body again and reloads page
                // 1 of the current user's feed with the loading dialog open.
                case 2:
                    rootBodyLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    presenter.initCurrentInfo(1, 1, DatasUtil.curUser.getId());
                    showLoading();
                    page = 1;
                    break;
            }
        }
    }
}
