/*
 * Shows one circle item with its comment list and likes, and lets the user reply, like and delete
 * from a bottom input bar. onCreate attaches this activity to a CirclePresenter as its
 * ICircleView, wires the list and input widgets to listener objects from the unnamed package, then
 * requests the first page. The presenter answers through update2loadData and the update2Add/Delete
 * callbacks, which edit the adapter's CircleItem in place and record each change in four lists
 * plus circleId. The listener objects read and write private state such as heights, currentPage
 * and those lists through the static accessors at the end. DATAISEMPTY and DIXIAN are static, so
 * every instance shares them.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.ICircleView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.CommonUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllMsgTouchListener;
import unnamed.AllMsgRefreshListener;
import unnamed.AllMsgSendCommentListener;
import unnamed.AllMsgResultListener;
import unnamed.AllMsgKeyboardLayoutListener;
import unnamed.AllMsgItemClickListener;
import unnamed.AllMsgLoadMoreListener;

/**
 * 所有消息展示页面
 */


public class AllMsgActivity extends BaseActivity implements ICircleView {
    public static final String TAG = AllMsgActivity.class.getSimpleName(); //log tag
    /**
     * Only dataIsEmpty assigns this in the class, and it always sets true, whatever argument it
     * gets.
     */
    public static Boolean DATAISEMPTY = false;//全局设置,判断是否是空数据
    /**
     * Written by the refresh branch of update2loadData, noData, update2AddComment and
     * update2DeleteComment; being static, the last writer wins across instances.
     */
    public static Boolean DIXIAN = false;//底线标签
    /**
     * Serves both as the request page size and as the divisor for the total page count in
     * update2loadData.
     */
    private int pageSize = 20;
    /**
     * Evaluated when the instance is constructed, before onCreate, so DatasUtil.curUser must
     * already be set by then.
     */
    private  String userId = DatasUtil.curUser.getId();
    private SuperRecyclerView recyclerView;
    private TitleBar titleBar;
    private LinearLayoutManager layoutManager;
    private AllMsgAdapter adapter;
    private CirclePresenter presenter;

    /**
     * Together with keyboardHeight and statusBarHeight, this is filled in by the layout listener
     * through the static setters and consumed by computeListOffset.
     */
    private int bodyHeight;//bodyView的高度,用于计算列表的偏移
    private int keyboardHeight;//软键盘高度
    private int statusBarHeight;//状态栏高度

    private RelativeLayout bodyLayout; //根布局
    private LinearLayout inputLayout; //底部插入的布局
    private EditText commentEdit; //文本编辑
    private Button sendButton;  //发送按钮
    private CommentConfig commentConfig; //当前评论配置
    private CircleItem currentCircle;  //当前Circle

    /**
     * Both values are measured by scrollToComment; each keeps its previous value when the target
     * view is off screen.
     */
    private int commentItemHeight; //选中条目高度
    private int replyOffset; //回复偏移
    private int editTextBodyHeight;

    /**
     * Id of the circle most recently liked, unliked, commented or uncommented; listeners read it
     * back via getCircleId or getPunishId.
     */
    private String circleId; //RecyclerView的数据Id


    private int unusedCounter = 0;

    /**
     * 网络请求控制字段
     */
    private int startPage = 1;//起始页
    /**
     * Changed from outside through takeNextPage, increasePage, setCurrentPage and loadData.
     */
    private int currentPage = startPage;//当前请求页


    /**
     * These four lists collect the changes made on this page so listeners can read them; nothing
     * in this class clears them.
     */
    private List<CommentItem> newComments = new ArrayList<>();//新增的评论
    private List<String> removedCommentIds = new ArrayList<>();//删除的评论id

    private List<FavortItem> newFavorters = new ArrayList<>();//新增的点赞
    private List<String> removedFavortIds = new ArrayList<>();//删除的点赞id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same extra is read again by loadData, so reloads use the launching intent's
        // publicId.
        String publicId = getIntent().getStringExtra("publicId") ;  //得到publicId
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);      //状态栏改成亮色模式
        setContentView(R.layout.all_msg_activity_test);
        presenter = new CirclePresenter();
        // Attaching before any request ensures the presenter's callbacks have a view to reach.
        presenter.attachView(this);
        initRecyclerView();

        // The leading 1 is the same load type loadData passes; it requests startPage with pageSize
        // rows.
        presenter.initCurrentStatusMsg(1, publicId, userId, startPage, pageSize);
    }



    /**
     * 实现接口方法
     */

    @Override
    public void dataIsEmpty(Boolean type) {
        // The argument is ignored; any call marks the data as empty.
        DATAISEMPTY = true;
    }


    @Override
    public void changeStatus(Object result) {
        // The cast assumes the presenter delivers a ResponseBean; any other type throws
        // ClassCastException, and only status 1 is logged.
        ResponseBean responseBean = (ResponseBean) result;
        if (responseBean.getStatus() == 1) {
            Log.e("deal","nice");
        }
    }

    @Override
    public void updateHeadMsgVisible(Object result) {
    }

    /**
     *  跳转新消息页面
     */
    @Override
    public void goNewMsgList() {

        Intent intent = new Intent(this,NewMsgActivity.class);
        startActivity(intent);
        Toast.makeText(getApplicationContext(),"假装我渡过了",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteAdvertisment() {
    }

    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    private void initRecyclerView() {
        initTitleBar();

        // The loading dialog is opened while the view is built, before the first request goes out.
        showLoading();


        recyclerView = (SuperRecyclerView) findViewById(R.id.allmsg_recyclerView);
        recyclerView.hideProgress();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Stretches the load-more footer across the full width so the bottom marker spans the
        // screen.
        recyclerView.getMoreProgressView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;//设置底线样式
        recyclerView.setOnTouchListener(new AllMsgTouchListener(this));//设置触摸监听器
        recyclerView.setRefreshListener(new AllMsgRefreshListener(this));//设置刷新监听器
        //编辑框点击事件
        inputLayout = (LinearLayout) findViewById(R.id.editTextBodyLl_allmsg);  //底部布局
        commentEdit = (EditText) findViewById(R.id.circleEt_allmsg); //输入框
        sendButton = (Button) findViewById(R.id.sendbtn);        //发送

        // Sending goes through a listener that reads the edit text, config and presenter via the
        // static getters.
        sendButton.setOnClickListener(new AllMsgSendCommentListener(this));

        // The global layout listener fires on every layout pass, which is how keyboard show and
        // hide are noticed.
        observeBodyLayout();  //获取整体根布局并添加监听器

    }



    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.allnewmsg_title_bar);
        titleBar.setTitle("详情");
        titleBar.setTitleColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setLeftImageResource(R.mipmap.icon_nav_return_n);
        titleBar.setDividerColor(getResources().getColor(R.color.divider));
        titleBar.setDividerHeight(1);

        titleBar.setLeftClickListener(new AllMsgResultListener(this));  //后退
    }

    //跟布局的监听器,实时更新整体大小及状态栏大小
    private void observeBodyLayout(){
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AllMsgKeyboardLayoutListener(this));//监听键盘弹出
    }


    /**
     * 获取状态栏高度 Method to get status bar height
     */
    private int measureStatusBarHeight() {
        // Looks up the platform dimension by name; if it is absent the id is 0 and the method
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Ignoring repeats keeps a held back key from both closing the input bar and then
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (inputLayout != null && inputLayout.getVisibility() == View.VISIBLE) {
                // Consuming the event here makes the first back press close the input bar instead
                // of leaving the page.
                inputLayout.setVisibility(View.GONE);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    //下面是实现的一大堆回调


    @Override
    public void go2Info(String userId, String circleId) {
        Intent intent = new Intent(this, CurrentInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", circleId);
        startActivity(intent);

    }

    @Override
    public void go2NewCommentPage(String userId, String circleId) {
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig, CircleItem circle) {
        // Kept in fields so the send listener can read them back via getCommentConfig and
        // getCurrentCircle.
        this.commentConfig = commentConfig;
        currentCircle = circle;
        inputLayout.setVisibility(visibility);

        // The hint changes only for replies; other comment types keep whatever hint was set
        // before.
        if (commentConfig != null && commentConfig.commentType.equals(CommentConfig.Type.REPLY)) {
            commentEdit.setHint("回复 " + commentConfig.replyUser.getName() + ":");
        }

        // Measures the selected item before the keyboard shows; a null config makes it return at
        // once.
        scrollToComment(commentConfig);

        // Only VISIBLE and GONE touch the keyboard; INVISIBLE leaves it as it is.
        if (View.VISIBLE == visibility) {
            commentEdit.requestFocus();
            CommonUtils.showSoftInput(commentEdit.getContext(), commentEdit);
        } else if (View.GONE == visibility) {
            CommonUtils.hideSoftInput(commentEdit.getContext(), commentEdit);
        }
    }

    /**
     * Space left above the keyboard for the selected item, from the latest measured heights.
     * Example: body 1920 minus item 400, status bar 60, keyboard 700 and title bar 120 gives 640;
     * a reply with replyOffset 50 gives 690. A null config yields 0.
     */
    private int computeListOffset(CommentConfig commentConfig) {

        if (commentConfig == null) return 0;

        int listviewOffset = bodyHeight - commentItemHeight
                - statusBarHeight - keyboardHeight- titleBar.getHeight() ;

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            listviewOffset += replyOffset;
        }
        Log.i(TAG, "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    private void scrollToComment(CommentConfig config) {

        if (config == null) return;

        // Converts the adapter position to a child index among the attached views; commentPosition
        // 3 with first visible 2 gives child 2. An off-screen item yields null.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View selectCircleItem = layoutManager.getChildAt(config.commentPosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            commentItemHeight = selectCircleItem.getHeight(); //计算选中条目高度
        }

        if(config.commentType == CommentConfig.Type.REPLY && selectCircleItem != null){
            // The nested list is looked up inside the selected item view; if it is absent no reply
            // offset is measured.
            SuperRecyclerView commentLv = (SuperRecyclerView) selectCircleItem.findViewById(R.id.allmsg_recyclerView);
            if(commentLv !=null){
                View selectCommentItem = commentLv.getChildAt(config.commentPosition);
                if(selectCommentItem != null){
                    //对于回复评论,进行计算Y轴的偏移
                    replyOffset = 0;

                    View parentView ;
                    // Climbs from the comment view toward the item view, adding at each level the
                    // gap between the child's bottom and its parent's height. Example: bottom 300
                    // in a parent 360 high adds 60, then bottom 500 in an item 520 high adds 20,
                    // giving 80.
                    do{
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View)selectCommentItem.getParent();
                        if(parentView != null){
                            replyOffset += parentView.getHeight() - subItemBottom;
                        }

                        selectCommentItem = parentView;
                    }while (parentView != null && parentView != selectCircleItem );

                }
            }
        }
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas, int currentPage, int responseDataSize, boolean deletedFlag) {

        // Created on the first delivery and reused for later refreshes and page loads.
        if (adapter == null) {
            adapter = new AllMsgAdapter(this);    //初始化外层适配器
            adapter.setCirclePresenter(presenter);  //外层适配器设置presenter
            recyclerView.setAdapter(adapter);       //外层适配器加入RecyclerView
        }

        //用于判断是否继续加载,计算评论总页数
        int datas_allmsg = Integer.parseInt(datas.get(0).getCommentCount());
        int counts_allmsg = (datas_allmsg % pageSize == 0) ? (datas_allmsg / pageSize) : (datas_allmsg / pageSize + 1);

        if (loadType == 1) {              //刷新

            //如果页数正确并且评论数大于0
            if(responseDataSize==currentPage && datas.get(0).getComments().size()>0)
            {
                // The bottom marker shows when the delivered responseDataSize equals the delivered
                // currentPage and the item has at least one comment.
                DIXIAN=true;
            }else {
                DIXIAN = false;
            }
            // A refresh replaces the whole data set.
            adapter.setDatas(datas);  //设置数据
        } else if (loadType == 2) {              //若加载更多

            // Loading more appends the new comments to the existing first item instead of
            // replacing it, so a refresh must already have filled the adapter.
            List<CommentItem> lists = datas.get(0).getComments();//获取comments数据
            CircleItem updateItem = (CircleItem)adapter.getDatas().get(0);// 获取外层CircleItem
            updateItem.getComments().addAll(lists);  // 直接插入comments数据
        }

        adapter.notifyDataSetChanged();

        recyclerView.hideProgress();
        //设置点击item的事件
        adapter.setOnItemClickListener(new AllMsgItemClickListener(this));

        //未到总页数且不是第一页时继续加载更多,否则不再加载
        if (responseDataSize < counts_allmsg ) {
            // The currentPage parameter hides the field here. Example: 3 total pages with
            // responseDataSize 2 and currentPage 2 installs the load-more listener with threshold
            // 1; the same values on page 1 remove it.
            if(currentPage==1) {
                recyclerView.hideMoreProgress();
                recyclerView.removeMoreListener();
                return;
            }else {
                recyclerView.setupMoreListener(new AllMsgLoadMoreListener(this), 1);
                return;
            }
        }
        // Reached when responseDataSize is at or past the total page count, so paging stops.
        recyclerView.hideMoreProgress();
        recyclerView.removeMoreListener();

    }


    @Override
    public void noInternet() {
    }

    @Override
    public void noData() {
        // With no data the bottom marker is shown and paging stops.
        DIXIAN = true;
        recyclerView.removeMoreListener();
        recyclerView.hideMoreProgress();

    }


    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        if (addItem != null) {

            // Always edits item 0, whatever circlePosition is, and puts the new like at the front.
            CircleItem item = (CircleItem) adapter.getDatas().get(0);
            item.getFavorters().add(0,addItem);
            // The like count is a string, so it is parsed, incremented and stored back as text.
            item.setLikeCount("" + (Integer.parseInt(item.getLikeCount()) + 1));
            adapter.notifyDataSetChanged();

            //全局绑定circleId
            circleId = item.getId();
            newFavorters.add(addItem);

        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        // Unlike the add path, this indexes by circlePosition; the count drops by one even if no
        // like matches favortId.
        CircleItem item = (CircleItem)adapter.getDatas().get(circlePosition);
        item.setLikeCount("" + (Integer.parseInt(item.getLikeCount()) - 1));
        List<FavortItem> items = item.getFavorters();
        for (int i = 0; i < items.size(); i++) {
            if (favortId.equals(items.get(i).getId())) {
                items.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        //绑定删除circleId的参数
        circleId = item.getId();
        //加入删除function
        removedFavortIds.add(favortId);
    }

    @Override
    public void updateDelFav() {
        Toast.makeText(getApplicationContext(),"取消点赞",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {

        Log.e("addItem",(addItem != null ? addItem.getContent() : null)+"--");
        if (addItem != null) {
            CircleItem item = (CircleItem)adapter.getDatas().get(0);
            // Stored as a string; going from 0 to 1 turns the bottom marker on.
            int p = Integer.parseInt(item.getCommentCount());
            //若插入第一条,则显示底线
            if (p == 0) {
                AllMsgActivity.DIXIAN = true;
            }
            p=p+1;
            item.setCommentCount( p+ "");

            //移除内容为空的评论
            List<CommentItem> comments_each = item.getComments();
            // Drops comments with empty content before the new one is added.
            for (int j = 0; j < comments_each.size(); j++) {
                if(TextUtils.isEmpty(comments_each.get(j).getContent()))
                {
                    item.getComments().remove(j);
                }
            }
            // Inserted at index 0 so the newest comment appears first.
            item.getComments().add(0,addItem);
            adapter.notifyDataSetChanged();

            //绑定addComment数据
            newComments.add(addItem);

            //全局绑定circleId
            circleId = item.getId();
        }
        // The input is cleared even when addItem is null.
        commentEdit.setText("");//清空内容
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        CircleItem item = (CircleItem)adapter.getDatas().get(0);

        //dixian start
        List<CommentItem> comments = item.getComments();
        // The count is lowered before the matching comment is looked up; reaching 0 hides the
        // bottom marker.
        int comment_count = Integer.parseInt(item.getCommentCount());
        item.setCommentCount((comment_count - 1) + "");
        //增加判断
        if(comment_count-1 == 0)
        {   AllMsgActivity.DIXIAN = false;}
        //dixian ending


        for (int j = 0; j < comments.size(); j++) {
            // Removes every comment whose id equals commentId and refreshes the adapter after each
            // removal.
            if (commentId.equals(comments.get(j).getId())) {
                comments.remove(j);
                adapter.notifyDataSetChanged();
            }
        }
        //绑定删除circleId的参数
        circleId = item.getId();

        //加入删除function
        removedCommentIds.add(commentId);



    }


    //不处理返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
    }

    @Override
    public void showLoading() {
        LoadingUIHelper.showDialogForLoading(this,"正在加载中...",true);
    }

    @Override
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 释放presenter,防止内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created before recycling it.
        if (this.presenter != null) {
            presenter.recycle();
        }
    }

    /**
     * 带回circleId并结束页面
     */
    @Override
    public void update2DeleteCircle(String circlePosition) {

        // The parameter's value is returned under the "circleId" key with result code 3 for the
        // launching activity.
        Intent intent = new Intent();
        intent.putExtra("circleId", circlePosition);
        setResult(3, intent);
        finish();
    }



    /**
     * Assigns the second argument to currentPage and returns it; the parameter name is kept as it
     * stands.
     */
    public static int setCurrentPage(AllMsgActivity allMsgActivity, int computeListOffset) {
        return allMsgActivity.currentPage = computeListOffset;
    }

    /**
     * Gives listeners access to the private offset calculation; the result depends on the heights
     * set beforehand.
     */
    public static int computeListOffsetFor(AllMsgActivity allMsgActivity, CommentConfig dynamicConfig) {
        return allMsgActivity.computeListOffset(dynamicConfig);
    }

    public static LinearLayout getInputLayout(AllMsgActivity allMsgActivity) {
        return allMsgActivity.inputLayout;
    }

    public static int setStatusBarHeight(AllMsgActivity allMsgActivity, int measureStatusBarHeight) {
        return allMsgActivity.statusBarHeight = measureStatusBarHeight;
    }

    public static CircleItem getCurrentCircle(AllMsgActivity allMsgActivity) {
        return allMsgActivity.currentCircle;
    }

    /**
     * Returns the assigned value, like the other setters here.
     */
    public static int setBodyHeight(AllMsgActivity allMsgActivity, int bodyHeight) {
        return allMsgActivity.bodyHeight = bodyHeight;
    }

   public static  SuperRecyclerView getRecyclerView(AllMsgActivity allMsgActivity) {

        return allMsgActivity.recyclerView;
    }

    public static int setKeyboardHeight(AllMsgActivity allMsgActivity, int keyboardHeight) {
        return allMsgActivity.keyboardHeight = keyboardHeight;
    }

    public static CirclePresenter getPresenter(AllMsgActivity allMsgActivity) {

        return allMsgActivity.presenter;
    }

    public static EditText getCommentEdit(AllMsgActivity allMsgActivity) {

        return allMsgActivity.commentEdit;
    }

    public static CommentConfig getCommentConfig(AllMsgActivity allMsgActivity) {

        return allMsgActivity.commentConfig;
    }

    public static String getCircleId(AllMsgActivity allMsgActivity) {

        return allMsgActivity.circleId;
    }

    /**
     * Returns the live list itself, so a caller that changes it changes this activity's record of
     * added comments.
     */
    public static List getNewComments(AllMsgActivity allMsgActivity) {

        return allMsgActivity.newComments;
    }

    public static List getRemovedCommentIds(AllMsgActivity allMsgActivity) {

        return allMsgActivity.removedCommentIds;
    }

    public static List getNewFavorters(AllMsgActivity allMsgActivity) {

        return allMsgActivity.newFavorters;
    }

    public static List getRemovedFavortIds(AllMsgActivity allMsgActivity) {

        return allMsgActivity.removedFavortIds;
    }

    public static  RelativeLayout getBodyLayout(AllMsgActivity allMsgActivity) {

        return allMsgActivity.bodyLayout;
    }

    /**
     * Only measures; the value reaches computeListOffset once it is stored through
     * setStatusBarHeight.
     */
    public static int measureStatusBarHeightOf(AllMsgActivity allMsgActivity) {

        return allMsgActivity.measureStatusBarHeight();
    }

    public static int getStatusBarHeight(AllMsgActivity allMsgActivity) {

        return allMsgActivity.statusBarHeight;
    }

    public static LinearLayoutManager getLayoutManager(AllMsgActivity allMsgActivity) {

        return allMsgActivity.layoutManager;
    }

    /**
     * Post-increment: with currentPage 1 this returns 1 and leaves the field at 2.
     */
    public static int takeNextPage(AllMsgActivity allMsgActivity) {

        return allMsgActivity.currentPage++;
    }

    public static int getCurrentPage(AllMsgActivity allMsgActivity) {

        return allMsgActivity.currentPage;
    }

    public static String getUserId(AllMsgActivity allMsgActivity) {

        return allMsgActivity.userId;
    }

    public static int getPageSize(AllMsgActivity allMsgActivity) {

        return allMsgActivity.pageSize;
    }

    public static View getRootLayout(AllMsgActivity a) { return a.bodyLayout; }
    public static int getKeyboardHeight(AllMsgActivity a) { return a.keyboardHeight; }
    /**
     * Writes bodyHeight, the same field setBodyHeight sets.
     */
    public static void setScreenHeight(AllMsgActivity a, int h) { a.bodyHeight = h; }
    /**
     * Stores the input bar height measured by a listener.
     */
    public static void setEditTextBodyHeight(AllMsgActivity a, int h) { a.editTextBodyHeight = h; }
    public static LinearLayout getEditTextBody(AllMsgActivity a) { return a.inputLayout; }
    /**
     * Same calculation as computeListOffsetFor.
     */
    public static int getScrollOffset(AllMsgActivity a, CommentConfig config) { return a.computeListOffset(config); }
    /**
     * Returns circleId under another name.
     */
    public static String getPunishId(AllMsgActivity a) { return a.circleId; }
    /**
     * Typed versions of the raw-list getters above, returning the same list objects.
     */
    public static List<CommentItem> getCommentItems(AllMsgActivity a) { return a.newComments; }
    public static List<String> getCommentIds(AllMsgActivity a) { return a.removedCommentIds; }
    public static List<FavortItem> getFavortItems(AllMsgActivity a) { return a.newFavorters; }
    public static List<String> getFavortIds(AllMsgActivity a) { return a.removedFavortIds; }
    public static EditText getCommentEditText(AllMsgActivity a) { return a.commentEdit; }
    public static CircleItem getCircleItem(AllMsgActivity a) { return a.currentCircle; }
    /**
     * Same increment as takeNextPage without returning the old value.
     */
    public static void increasePage(AllMsgActivity a) { a.currentPage++; }
    /**
     * Exposes the list's swipe container so a listener can control the refresh spinner.
     */
    public static SwipeRefreshLayout getRefreshLayout(AllMsgActivity a) { return a.recyclerView.getSwipeToRefresh(); }
    /**
     * Sets currentPage first, so the response for this page can be compared against it, then
     * repeats onCreate's request for the given page with the publicId from the launching intent.
     */
    public static void loadData(AllMsgActivity a, int page) {
        a.currentPage = page;
        a.presenter.initCurrentStatusMsg(1, a.getIntent().getStringExtra("publicId"), a.userId, page, a.pageSize);
    }

}
