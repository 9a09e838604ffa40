/*
 * Drives a feed screen of posts with likes and comments. onCreate copies the application account
 * into the shared DatasUtil.curUser, attaches a CirclePresenter and asks it for page 1; the
 * presenter then calls back through the ICircleView methods to fill, extend or patch the adapter's
 * list. Separate listener and callback classes read and change this activity's private state, such
 * as the page counter, keyboard height and comment input, through the static accessors.
 * computeReplyOffset and the externally set heights feed getListviewOffset, which gives the scroll
 * offset for the chosen post. Results from child screens either reload page 1 or replay the
 * child's comment and like edits onto the loaded items.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.ICircleView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.CommonUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CircleMainHandler;
import unnamed.CircleKeyboardLayoutListener;
import unnamed.CircleLoginCallback;
import unnamed.CircleItemClickListener;
import unnamed.CircleLoadMoreListener;
import unnamed.CircleUserSubscriber;
import unnamed.CircleDismissCallbacks;
import unnamed.EditBodyTouchListener;
import unnamed.CircleRefreshListener;
import unnamed.CircleScrollListener;
import unnamed.CommentSubmitListener;
import unnamed.AdCheckTask;
import unnamed.FinishClickListener;
import unnamed.PhotoUploadAction;

/**
 * 主页面
 */

public class CircleMainActivity extends BaseActivity implements ICircleView {
    private CirclePresenter circlePresenter;
    private SuperRecyclerView recyclerView ;
    //输入框布局
    private LinearLayout editTextBodyLayout;
    //中间布局
    private RelativeLayout contentLayout;
    private TitleBar titleBar;
    private LinearLayoutManager layoutManager;
    //添加评论的布局
    private RelativeLayout bodyLayout;
    //无数据布局
    private LinearLayout noDataLayout;
    //数据适配器
    private CircleAdapter adapter;
    //回复哪一个用户
    private CommentConfig commentConfig;
    //输入框和发送按钮
    private EditText circleEditText;
    private Button sendButton;

    /**
     * Pixel measurements combined by getListviewOffset: the edit-body, keyboard and screen heights
     * are written from outside through the static setters, and the two selected-item values are
     * measured by computeReplyOffset.
     */
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int screenHeight;
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    //是否是第一次加载
    private static boolean firstLoad = true;
    /**
     * Only ever appended to, by update2loadData; the update methods below read and change
     * adapter.getDatas() instead.
     */
    private List<CircleItem> circleItems = new ArrayList<>();
    private CircleItem currentItem;
    /**
     * Page counter that starts at 1 and is set back to 1 whenever this class reloads page 1; the
     * load-more and refresh listeners move it through the static accessors.
     */
    private int pageIndex=1;
    public static final String TAG = CircleMainActivity.class.getSimpleName();
    /**
     * The message.what value that isHavaAd uses when it hands the response body to handler.
     */
    public static final int SHOW_RESPONSE = 10;//广告条
    /**
     * Static, so it is shared by all instances and readable without one: true once the last page
     * is reached (totalPage equal to currentPage on a first-page load) or noData fires, false
     * after any other first-page load.
     */
    public static Boolean DIXIAN = false;//判断下拉刷新上拉加载
    /**
     * Receives the SHOW_RESPONSE message that isHavaAd sends after its network read.
     */
    private Handler handler = new CircleMainHandler(this);
    /**
     * Read from the application data in onCreate; its code is passed to the adapter and used in
     * the ad request.
     */
    private City city;

    // 以下静态方法供外部回调类访问本页面的状态
    public static int setPageIndex(CircleMainActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Delegates to the private getListviewOffset, so a null config gives 0 here too.
     */
    public static int getListviewOffsetOf(CircleMainActivity activity, CommentConfig config) {
        return activity.getListviewOffset(config);
    }

    public static LinearLayout getEditTextBodyLayout(CircleMainActivity activity) {
        return activity.editTextBodyLayout;
    }

    public static int setCurrentKeyboardH(CircleMainActivity activity, int currentKeyboardH) {
        activity.currentKeyboardH = currentKeyboardH;
        return currentKeyboardH;
    }

    public static CircleItem getCurrentItem(CircleMainActivity activity) {
        return activity.currentItem;
    }

    public static int setScreenHeight(CircleMainActivity activity, int screenHeight) {
        activity.screenHeight = screenHeight;
        return screenHeight;
    }

    public static CirclePresenter getCirclePresenter(CircleMainActivity activity) {
        return activity.circlePresenter;
    }

    public static int setEditTextBodyHeight(CircleMainActivity activity, int editTextBodyHeight) {
        activity.editTextBodyHeight = editTextBodyHeight;
        return editTextBodyHeight;
    }

    public static SuperRecyclerView getRecyclerView(CircleMainActivity activity) {
        return activity.recyclerView;
    }

    public static EditText getCircleEditText(CircleMainActivity activity) {
        return activity.circleEditText;
    }

    public static CommentConfig getCommentConfig(CircleMainActivity activity) {
        return activity.commentConfig;
    }

    public static RelativeLayout getBodyLayout(CircleMainActivity activity) {
        return activity.bodyLayout;
    }

    public static int getStatusBarHeightOf(CircleMainActivity activity) {
        return activity.getStatusBarHeight();
    }

    public static int getCurrentKeyboardH(CircleMainActivity activity) {
        return activity.currentKeyboardH;
    }

    public static LinearLayoutManager getLayoutManager(CircleMainActivity activity) {
        return activity.layoutManager;
    }

    // 返回自增前的页码
    public static int incrementPageIndex(CircleMainActivity activity) {
        // Post-increment: with pageIndex 1 this returns 1 and leaves pageIndex at 2.
        return activity.pageIndex++;
    }

    public static int getPageIndex(CircleMainActivity activity) {
        return activity.pageIndex;
    }

    /**
     * One-line aliases over the same fields: getRootLayout returns bodyLayout, getContentId
     * returns commentConfig and getCommentPosition returns currentItem, whatever their names say.
     */
    public static View getRootLayout(CircleMainActivity a) { return a.bodyLayout; }
    public static int getStatusBarHeight(CircleMainActivity a) { return a.getStatusBarHeight(); }
    public static int getKeyboardHeight(CircleMainActivity a) { return a.currentKeyboardH; }
    public static void setKeyboardHeight(CircleMainActivity a, int h) { a.currentKeyboardH = h; }
    public static LinearLayout getEditTextBody(CircleMainActivity a) { return a.editTextBodyLayout; }
    public static int getScrollOffset(CircleMainActivity a, CommentConfig config) { return a.getListviewOffset(config); }
    public static EditText getCommentEditText(CircleMainActivity a) { return a.circleEditText; }
    public static CommentConfig getContentId(CircleMainActivity a) { return a.commentConfig; }
    public static CircleItem getCommentPosition(CircleMainActivity a) { return a.currentItem; }
    public static CirclePresenter getPresenter(CircleMainActivity a) { return a.circlePresenter; }
    public static void increasePage(CircleMainActivity a) { a.pageIndex++; }
    public static int getCurrentPage(CircleMainActivity a) { return a.pageIndex; }
    public static void setCurrentPage(CircleMainActivity a, int page) { a.pageIndex = page; }
    /**
     * Reaches into recyclerView, so it only works after initViews has assigned that field.
     */
    public static SwipeRefreshLayout getSwipeLayout(CircleMainActivity a) { return a.recyclerView.getSwipeToRefresh(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);//沉浸设置状态栏
        // The layout must be set before initViews, because every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_main_circle);

        city = (City) MyApplication.instance.getData("cur_city");
        UserInfoRevRepo.UserAccountBean userAccount = MyApplication.getUserAccount();

        // With no account all three user fields become empty strings; go2NewCommentPage treats an
        // empty id as logged out.
        if(userAccount != null){
            DatasUtil.curUser.setId(userAccount.getId());
            DatasUtil.curUser.setName(userAccount.getNickName());
            DatasUtil.curUser.setHeadUrl(userAccount.getHeadPortrait());
        }else{
            DatasUtil.curUser.setId("");
            DatasUtil.curUser.setName("");
            DatasUtil.curUser.setHeadUrl("");
        }

        circlePresenter = new CirclePresenter();
        // The view is attached before initViews and loadData so that presenter callbacks have a
        // target.
        circlePresenter.attachView(this);//绑定视图


        initViews();//界面初始化
        // Requested last, after initViews has bound the recycler view and layouts that the loading
        // callbacks touch.
        circlePresenter.loadData(1, 1);//加载数据
    }
    @Override
    public void changeStatus(Object object) {
        ResponseBean bean = (ResponseBean) object;
        // Only status 1 is logged; any other status is ignored.
        if (bean.getStatus() == 1) {//点赞成功
            Log.e("deal", "nice");
        }
    }

    @Override
    public void dataIsEmpty(Boolean isEmpty) {
        // The loading dialog is closed in both branches, so an empty first load does not leave it
        // spinning.
        hideLoading();
        if (isEmpty) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteAdvertisment() {
        // Clears the adapter's static flag, then reloads the first page and resets the counter to
        // match.
        CircleAdapter.isDelete = false;
        circlePresenter.loadData(1, 1);
        pageIndex=1;
    }

    @Override
    public void go2NewCommentPage(String quoteUid,String quoteName) {
        String id = DatasUtil.curUser.getId();
        // An empty id stands for no logged-in user: a login dialog appears instead of opening the
        // message list, and quoteName is not used on either path.
        if (DatasUtil.curUser.getId().isEmpty()) {
            // 显示登录框
            new DialogComm(CircleMainActivity.this, new CircleLoginCallback(this),
                    DialogTypeEnum.DialogLogin).show("提示","该操作需要登录哦!\r\n是否选择登录");
        } else {
            Intent intent = new Intent(this, AllMsgActivity.class);
            intent.putExtra("publicId", quoteUid);
            intent.putExtra("userId", id);
            startActivity(intent);
        }
    }

    @Override
    public void go2Info(String userId, String userName) {
        Intent intent = new Intent(this, CurrentInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // Request code 100 routes the child's result into the second branch of onActivityResult.
        startActivityForResult(intent, 100);
    }
    @Override
    public void goNewMsgList() {
        Intent intent = new Intent(this, NewMsgActivity.class);
        startActivityForResult(intent, 100);
    }
    @Override
    public void noInternet() {
    }

    @Override
    public void noData() {
        // Setting the flag and dropping the more-listener stops further page requests when the
        // user reaches the bottom.
        DIXIAN = true;//面板没有更多数据
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();
        hideLoading();
    }

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {
        if (addItem != null) {
            List<CircleItem> datas = adapter.getDatas();
            CircleItem circleItem = datas.get(circlePosition);
            // New comments go to index 0, so they show first; the count is kept as a string, e.g.
            // "4" becomes "5".
            circleItem.getComments().add(0, addItem);
            int commentCount = Integer.parseInt(datas.get(circlePosition).getCommentCount());
            datas.get(circlePosition).setCommentCount(commentCount + 1 + "");
            adapter.notifyDataSetChanged();
        }
        // The input is cleared even when addItem is null.
        circleEditText.setText("");
    }

    @Override
    public void update2DeleteCircle(String circleId) {
        Log.e("删除的id",circleId);
        List<CircleItem> datas = adapter.getDatas();
        for (int j = 0; j < datas.size(); j++) {
            if (circleId.equals(datas.get(j).getId())) {
                // Every post whose id matches is removed, refreshing the list after each removal.
                datas.remove(j);
                adapter.notifyDataSetChanged();
            }
        }
        if(datas.size() == 0){
            // When nothing is left, page 1 is requested again.
            circlePresenter.loadData(1,1);
        }

    }

    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        if (addItem != null) {
            CircleItem item = adapter.getDatas().get(circlePosition);
            item.getFavorters().add(addItem);
            int favortCount = Integer.parseInt(item.getLikeCount());
            // Integer addition runs before the string concatenation, so a count of "7" becomes
            // "8".
            item.setLikeCount(1+favortCount+"");
            Log.e("favortCount",item.getLikeCount());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        CircleItem item = adapter.getDatas().get(circlePosition);
        int favortCount = Integer.parseInt(item.getLikeCount());
        // The count drops first, e.g. "8" to "7", then favorters with a matching id are removed.
        item.setLikeCount(favortCount-1+"");
        List<FavortItem> items = item.getFavorters();
        for (int i = 0; i < items.size(); i++) {
            if (favortId.equals(items.get(i).getId())) {
                items.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig config,CircleItem item) {
        // Stored so the comment submit listener and the keyboard layout listener can read them
        // through the static accessors.
        commentConfig = config;//设置已选的评论配置
        currentItem = item;
        editTextBodyLayout.setVisibility(visibility);
        // Measured before the keyboard opens, while the selected post is still where the user
        // tapped it.
        computeReplyOffset(config);
        if (config != null && config.commentType.equals(CommentConfig.Type.REPLY)) {//回复
            circleEditText.setHint("回复 " + config.replyUser.getName() + ":");
        }
        if (visibility == View.VISIBLE) {
            circleEditText.requestFocus();//获取焦点 定义了此 View 才可以接收按键事件
            //弹出键盘
            CommonUtils.showSoftInput(circleEditText.getContext(), circleEditText);
        } else if (View.GONE == visibility) { //GONE不可见且不占位置
            //隐藏键盘
            CommonUtils.hideSoftInput(circleEditText.getContext(), circleEditText);
        }
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas, int totalPage, int currentPage, boolean ad) {

        //设置数据
        circleItems.addAll(datas);
        if (adapter == null) {
            adapter = new CircleAdapter(this,city.code);
            adapter.setCirclePresenter(circlePresenter);
            recyclerView.setAdapter(adapter);


        }

        Log.e("datassize",""+datas.size());
        // A fresh click listener is set on every load.
        adapter.setOnItemClickListener(new CircleItemClickListener(this));

        if (loadType == 1) {
            if (totalPage==currentPage){
                DIXIAN = true;
            }else{
                DIXIAN = false;
            }
            // The first item's quantity picks the mode: nonzero uses "head", zero uses "nohead".
            if(datas.get(0).getQuantity()!=0)
                adapter.setDatas(datas,"head",ad);
            else
                adapter.setDatas(datas, "nohead",ad);
        } else if (loadType == 2) {
            // On an appended page the first item is dropped when it is flagged hot, before the
            // rest are added.
            if (datas.get(0).getHotType()) {
                datas.remove(0);
            }
            adapter.getDatas().addAll(datas);
        }
        adapter.notifyDataSetChanged();
        recyclerView.hideProgress();
        hideLoading();

        // The load-more listener stays while the loaded page is within a count of more than one
        // page; an empty later page ends paging through noData().
        if (currentPage <= totalPage && totalPage != 1) {
            // For example, page 2 of 3 keeps the listener; with a total of 1 page, or page 4 of 3,
            // it is removed.
            recyclerView.setupMoreListener(new CircleLoadMoreListener(this), 1);//加载更多
        } else {
            recyclerView.hideMoreProgress();

            recyclerView.removeMoreListener();//loadmore  显示进度条末端的布局
        }
    }

    @Override
    public void updateHeadMsgVisible(Object object) {
        NewsMsgCountBean bean = (NewsMsgCountBean) object;
        bean.getQuantity();
        int itemViewType = adapter.getItemViewType(0);
        if(itemViewType==0){
            Log.e("hahahaha",itemViewType+"==");
        }
        Log.e("返回了什么",bean.toString());
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
            // The count goes down, e.g. "3" to "2", and comments with a matching id are removed.
            CircleItem item = adapter.getDatas().get(circlePosition);
            int commentCount = Integer.parseInt(item.getCommentCount());
            item.setCommentCount(commentCount-1+"");
            List<CommentItem> items = item.getComments();
            for (int i = 0; i < items.size(); i++) {
                if (commentId.equals(items.get(i).getId())){
                    items.remove(i);
                    adapter.notifyDataSetChanged();
                }
            }
    }

    private void showLoadingDialog() {
        showLoading();
    }
    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    private void initViews() {
        // Runs first because it binds noDataLayout and titleBar, which later callbacks and
        // getListviewOffset use.
        initTitleAndAd();//初始化广告和标题
        showLoadingDialog();

        recyclerView = (SuperRecyclerView)findViewById(R.id.recyclerView);
        recyclerView.hideProgress();


        recyclerView.setupSwipeToDismiss(new CircleDismissCallbacks(this));//滑动删除功能
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Stretches the load-more progress view to the full list width.
        recyclerView.getMoreProgressView().getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The touch listener gets the activity, so it can use the static accessors for the input
        // bar.
        recyclerView.setOnTouchListener(new EditBodyTouchListener(this));



        recyclerView.setRefreshListener(new CircleRefreshListener(this));//下拉刷新
        recyclerView.setOnScrollListener(new CircleScrollListener(this));//滚动事件
        editTextBodyLayout = (LinearLayout)findViewById(R.id.editTextBodyLl_allmsg);
        circleEditText = (EditText)findViewById(R.id.circleEt_allmsg);
        sendButton = (Button)findViewById(R.id.sendbtn);
        //发表评论监听
        sendButton.setOnClickListener(new CommentSubmitListener(this));

        // Called last, after the input views are bound, so the layout listener registered there
        // finds them through the accessors.
        initBodyLayout();
    }

    /**
     * The ad check runs on its own thread, off the UI thread; noDataLayout and contentLayout are
     * bound here, and contentLayout uses the same view id as bodyLayout.
     */
    private void initTitleAndAd() {
        //开一个线程去判断是否有广告
        new Thread(new AdCheckTask(this)).start();
        //线性布局
        noDataLayout = (LinearLayout)findViewById(R.id.circle_nodata);
        //相对布局
        contentLayout =(RelativeLayout)findViewById(R.id.bodyLayout);
        titleBar = (TitleBar)findViewById(R.id.main_title_bar);
        titleBar.setTitle("圈圈");
        titleBar.setTitleColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setDividerColor(getResources().getColor(R.color.divider));
        titleBar.setDividerHeight(1);
        titleBar.setLeftImageResource(R.mipmap.icon_nav_return_n);
        titleBar.setLeftClickListener(new FinishClickListener(this));
        ImageView rightImageAction = (ImageView) titleBar.addAction(new PhotoUploadAction(this,R.mipmap.icon_nav_send_p));
        rightImageAction.setPadding(3,0,0,0);
    }

    /**
     * 初始化bodyLayout
     */
    private void initBodyLayout() {
        bodyLayout = (RelativeLayout)findViewById(R.id.bodyLayout);
        //添加layout大小发生改变监听器
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CircleKeyboardLayoutListener(this));
    }

    private int getStatusBarHeight() { //获取状态栏高度
        int result = 0;
        // Looks up the platform dimension by name; getIdentifier gives 0 when it is absent, and
        // the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void updateDelFav() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //设置点击返回键判断
        // Only the first back event is considered; with the input bar showing, that press hides
        // the bar and is consumed instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (editTextBodyLayout != null && editTextBodyLayout.getVisibility() == View.VISIBLE) {
                editTextBodyLayout.setVisibility(View.GONE);//GONE不可见且不占位置
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 计算列表需要滚动的偏移量
     */
    private int getListviewOffset(CommentConfig config) {
        if (config == null) {
            return 0;
        }
        // Example: screen 1920, item 400, keyboard 700, input bar 100, title 120 gives
        // 1920-400-700-100-120 = 600.
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - titleBar.getHeight();
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论时加上所选评论条目的偏移
            listviewOffset += selectCommentItemOffset;
        }
        Log.i(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    /**
     * 测量所选条目的高度以及所选评论相对条目底部的偏移
     */
    private void computeReplyOffset(CommentConfig config) {
        if (config == null) {
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // getChildAt counts only attached children, so the adapter position plus HEADVIEW_SIZE
        // minus the first visible position gives the child index; e.g. post 3 with first visible 2
        // is child 1 + HEADVIEW_SIZE.
        View selectedCircleView = layoutManager.getChildAt(config.circlePosition + CircleAdapter.HEADVIEW_SIZE - firstVisiblePosition);
        if (selectedCircleView != null) {
            // If the post is off-screen, the height from the previous selection is kept.
            selectCircleItemH = selectedCircleView.getHeight();
        }
        if (config.commentType == CommentConfig.Type.REPLY) {
            CommentListView commentListView = (CommentListView) selectedCircleView.findViewById(R.id.commentList);
            if (commentListView != null) {
                View currentView = commentListView.getChildAt(config.commentPosition);
                if (currentView != null) {
                    selectCommentItemOffset = 0;
                    //逐级向上累加到所选条目为止
                    do {
                        // Each step adds the gap between the view's bottom and its parent's
                        // height, climbing to the post view; e.g. comment bottom 200 in a 300 px
                        // list gives 100, list bottom 500 in a 560 px item gives 60, 160 in all.
                        int currentBottom = currentView.getBottom();
                        currentView = (View) currentView.getParent();
                        if (currentView != null) {
                            selectCommentItemOffset += currentView.getHeight() - currentBottom;
                        }
                    } while (currentView != null && currentView != selectedCircleView);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 2 for request 992 shows the body again, hides the empty layout and reloads page
        // 1.
        if(requestCode==992){
            switch(resultCode){
                case 2:
                    bodyLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    circlePresenter.loadData(1, 1);
                    pageIndex=1;
                    break;
            }
        }
        if (requestCode == 100) {
            switch (resultCode) {
                case RESULT_OK:
                    // 更新当前用户信息
                    MyApplication.setUserId(data.getStringExtra("MineFragment_USER_ID"));
                    UserInfoRevRepo.UserAccountBean userAccount = MyApplication.getUserAccount();
                    DatasUtil.curUser.setId(userAccount.getId());
                    DatasUtil.curUser.setName(userAccount.getNickName());
                    DatasUtil.curUser.setHeadUrl(userAccount.getHeadPortrait());
                    circlePresenter.loadData(1, 1);
                    pageIndex=1;
                    break;
                case 4:
                    // Results 4 and 5 only reload page 1 and reset the counter.
                    circlePresenter.loadData(1, 1);
                    pageIndex=1;
                    break;
                case 5:
                    circlePresenter.loadData(1, 1);
                    pageIndex=1;
                    break;
                case 3:
                    // Result 3 replays edits made on the post whose id is punishId: each optional
                    // list extra is applied, through the same update methods, to every loaded item
                    // with that id; a missing extra skips its step.
                    String punishId = data.getStringExtra("punishId");
                    /**如果进行了其他的操作**/
                     List<CircleItem> dat = adapter.getDatas(); //前台的数据

                    // Added comments are applied one at a time, so each goes to the front and
                    // raises the count by one.
                    List<CommentItem> commentI = (List<CommentItem>) data.getSerializableExtra("commentI");//添加评论的数据
                    if (commentI != null) {
                        for (int j = 0; j <= commentI.size() - 1; j++) {
                            for (int i = 0; i < dat.size(); i++) {
                                if (dat.get(i).getId().equals(punishId)) {
                                    update2AddComment(i, commentI.get(j));
                                }
                            }
                        }
                    }

                    List<String> commentId = (List<String>) data.getSerializableExtra("commentId");//删除评论
                    if (commentId != null) {
                        for (int j = 0; j <= commentId.size() - 1; j++) {
                            for (int i = 0; i < dat.size(); i++) {
                                if (dat.get(i).getId().equals(punishId)) {
                                    update2DeleteComment(i, commentId.get(j));
                                }
                            }
                        }
                    }

                    List<FavortItem> favortItem = (List<FavortItem>) data.getSerializableExtra("favortItem");//点赞
                    if (favortItem != null) {
                        for (int j = 0; j <= favortItem.size() - 1; j++) {
                            for (int i = 0; i < dat.size(); i++) {
                                if (dat.get(i).getId().equals(punishId)) {
                                    update2AddFavorite(i, favortItem.get(j));
                                }
                            }
                        }
                    }

                    List<String> favortId = (List<String>) data.getSerializableExtra("favortId");//取消点赞
                    if (favortId != null) {
                        for (int j = 0; j <= favortId.size() - 1; j++) {
                            for (int i = 0; i < dat.size(); i++) {
                                if (dat.get(i).getId().equals(punishId)) {
                                    update2DeleteFavort(i, favortId.get(j));
                                }
                            }
                        }
                    }


                    /**传回来修改了..  circleId  **/
                    String circleId = data.getStringExtra("circleId");
                    if(circleId!=null){
                        update2DeleteCircle(circleId);
                    }
            }
        }
    }

    @Override
    public void showLoading() {
        // Opened in initViews and closed by dataIsEmpty, noData and update2loadData.
        LoadingUIHelper.showDialogForLoading(this, "正在加载中...", true);

    }

    @Override
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onCreate might not have reached the point where the presenter is
        // created.
        if (circlePresenter != null) {
            circlePresenter.recycle();
        }
    }

    /***
     * 发送HTTP请求
     */
    public void isHavaAd() throws Exception {
        /**
         * 上拉加载的广告图片
         */
        String urlpath = "http://ads.busapp.example:8182/advertisingManagement/advertisement/getAD?width=640&height=120&appCode=YOUR_APP_CODE&cityCode=" +
                city.code + "&type=defaultPic";
        // Blocking network read; any failure throws to the caller before a message is sent, so
        // handler gets nothing in that case.
        Log.i("citycode", "citycode:" + city.code);
        // 创建URL对象
        URL url = new URL(urlpath);
        // 打开URL连接
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        //设置请求方法
        connection.setRequestMethod("GET");
        //设置连接网络的超时时间
        connection.setConnectTimeout(8000);
        //设置从主机读取数据超时
        connection.setReadTimeout(8000);
        //获取服务器返回的输入流
        InputStream in = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder responses = new StringBuilder();
        // The lines are joined without separators, so a body that reads only false compares equal
        // to "false".
        String strRead = null;
        //读取每一行服务器传回来的值
        while ((strRead = reader.readLine()) != null) {
            responses.append(strRead);
        }
        Log.e("sss", responses.toString());
        // In that case the adapter's static flag is cleared, but the message is still sent below.
        if (responses.toString().equals("false")) {
            CircleAdapter.isDelete = false;
        }
        if (connection != null)
            connection.disconnect();
        if (in != null)
            in.close();

        //呈现的广告条实现线程通信
        //new 一个message
        Message message = handler.obtainMessage();
        //将广告内容放入message
        message.what = SHOW_RESPONSE;
        // The whole body goes to handler as text, whatever the server answered.
        message.obj = responses.toString();

        //发送消息
        handler.sendMessage(message);
    }


    @Override
    public void onResume() {
        super.onResume();

        String userId = MyApplication.getUserId_2();

        // Runs on every resume, after onCreate, so the id set there is replaced by the
        // application's stored user id.
        DatasUtil.curUser.setId(userId);

        // The user info request runs on the io scheduler and its result is delivered on the main
        // thread to CircleUserSubscriber, which holds this activity.
        ApiUtils.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CircleUserSubscriber(this));
    }
}
