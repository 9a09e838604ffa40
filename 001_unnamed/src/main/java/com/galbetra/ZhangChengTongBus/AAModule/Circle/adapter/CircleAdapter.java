/*
 * Feeds a RecyclerView with a social feed made of an optional message-count header, an optional ad
 * row, post rows of four kinds, hot-content rows and an optional end-of-list footer. getItemCount
 * and getItemViewType map adapter positions onto indexes in datas using the flag field, the static
 * isDelete switch and CircleMainActivity.DIXIAN. getItemViewType also records the number of
 * leading rows in the static HEADVIEW_SIZE. onCreateViewHolder picks a holder per view type, and
 * onBindViewHolder fills it, subtracting HEADVIEW_SIZE to find the data item and wiring listeners
 * that call back into the CirclePresenter. setCirclePresenter must run before like or comment
 * actions can reach it, since SnsItemClickListener skips them while the presenter is null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ActionItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.GetTime;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.GlideCircleTransform;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.UrlUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.ExpandTextView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.PraiseListView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.SnsPopupWindow;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.model.VideoLoadMvpView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MsgListClickListener;
import unnamed.CommentLoginClickListener;
import unnamed.CommentItemClickListener2;
import unnamed.CommentItemLongClickListener;
import unnamed.PopupWindowClickListener;
import unnamed.HolderImageTarget;
import unnamed.MultiImageClickListener;
import unnamed.VideoPlayClickListener2;
import unnamed.AdLogListener;
import unnamed.AvatarDrawableTarget;
import unnamed.ShowAllMsgClickListener;
import unnamed.UserDetailClickListener;
import unnamed.HeadBitmapTarget;
import unnamed.UserDetailClickListener2;
import unnamed.DeleteCircleClickListener;
import unnamed.LikeClickListener2;

/**
 * Rows come in a fixed order: header, ad, then posts and hot items, then the footer. Each optional
 * part depends on state read at call time, so the row count and the row types are consistent only
 * while that state stays unchanged between the calls.
 */
public class CircleAdapter extends BaseRecycleViewAdapter<CircleItem, RecyclerView.ViewHolder> implements View.OnClickListener, IValueNames {

    /**
     * Static accessors that let code outside the adapter reach the private presenter and context,
     * as SnsItemClickListener below does. getPresenter and getCirclePresenter return the same
     * field.
     */
    public static CirclePresenter getPresenter(CircleAdapter adapter) {
        return adapter.circlePresenter;
    }

    public static Context getContext(CircleAdapter adapter) {
        return adapter.context;
    }

    public static CirclePresenter getCirclePresenter(CircleAdapter adapter) { return adapter.circlePresenter; }

    private Context context;
    //activity中传递过来的presenter对象，用来操作数据的
    private CirclePresenter circlePresenter;
    /**
     * View-type codes returned by getItemViewType. TYPE_URL, TYPE_IMAGE and TYPE_VIDEO match the
     * item type strings "1", "2" and "3". TYPE_TEXT (7) takes every other type string and is
     * placed after the highest public code so it stays distinct.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_URL = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_HOT_CONTENT = 4;
    public static final int TYPE_ADVERTISMENT = 5;
    public static final int TYPE_DIXIAN = 6;
    private static final int TYPE_TEXT = TYPE_DIXIAN + 1;

    public int selectedPosition = -1;

    private List<CommentItem> commentItems;
    private int headOffset = 0;
    private long lastClickTime = 0;
    /**
     * Shared by all instances. When true, an ad row sits right after the header, or at position 0
     * when there is no header, which moves every data row down by one in both getItemCount and
     * getItemViewType.
     */
    public static Boolean isDelete = true;
    /**
     * Number of rows before the first data item (0 to 2). It is written as a side effect of
     * getItemViewType and read by onBindViewHolder to turn a position into an index in datas.
     */
    public static int HEADVIEW_SIZE;
    private String headMode;
    private static boolean firstLoad = true;

    private OnRecyclerViewItemClickListener itemClickListener = null;


    public CircleAdapter(Context context, String headMode) {
        this.context = context;
        this.headMode = headMode;
    }

    //设置presenter对象
    public void setCirclePresenter(CirclePresenter circlePresenter) {
        this.circlePresenter = circlePresenter;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Fires only for post rows. onCreateViewHolder registers this adapter on their root views, and
     * onBindViewHolder stores the bound CircleItem as the view's tag, which is what the cast reads
     * back.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (CircleItem) view.getTag());
        }
    }

    /**
     * Example with flag "head", isDelete true, DIXIAN true and four items: position 0 is the
     * header, 1 the ad, 2 to 5 map to datas[0] to datas[3], and 6 is the footer. For data rows, a
     * hot item gets TYPE_HOT_CONTENT whatever its type string says.
     */
    @Override
    public int getItemViewType(int position) {
        /**
         * flag = head 代表有头部
         * flag = nohead 代表没有头部
         */
        if (flag.equals("head")) {
            // Set before the branches below. In head mode without the ad row it is lowered to 1
            // only when a data row is resolved, so its value depends on the last position asked
            // about.
            HEADVIEW_SIZE = 2;

            if (position == 0) {
                return TYPE_HEAD;
            } else if (isDelete && position==1){
                return TYPE_ADVERTISMENT;
            }else if(CircleMainActivity.DIXIAN && position==getItemCount()-1){
                return TYPE_DIXIAN;
            }
            else {
                if (!isDelete) {
                    HEADVIEW_SIZE = 1;
                    // Only the header comes before the data here, so the data index is position -
                    // 1.
                    CircleItem item = datas.get(position-1);
                    if(item.getHotType()){
                        return TYPE_HOT_CONTENT;
                    }else {
                        // Type string "1" gives a link row, "2" images and "3" video. Anything
                        // else, including null because equals is called on the literal, falls to
                        // TYPE_TEXT.
                        return "1".equals(item.getType()) ? TYPE_URL : "2".equals(item.getType()) ? TYPE_IMAGE : "3".equals(item.getType()) ? TYPE_VIDEO : TYPE_TEXT;
                    }
                } else {
                    // Header and ad both come before the data, so position 2 reads datas[0].
                    CircleItem item = datas.get(position - 2);
                    if(item.getHotType()){
                        return TYPE_HOT_CONTENT;
                    }else {
                        return "1".equals(item.getType()) ? TYPE_URL : "2".equals(item.getType()) ? TYPE_IMAGE : "3".equals(item.getType()) ? TYPE_VIDEO : TYPE_TEXT;
                    }
                }
            }
        } else {//没有头部的
            // Without a header, the ad, when present, is the only leading row.
            HEADVIEW_SIZE = 1;
            if (isDelete) {
                if (position == 0) {
                    return TYPE_ADVERTISMENT;
                } else if(CircleMainActivity.DIXIAN && position==getItemCount()-1){
                    return TYPE_DIXIAN;
                }else {
                    CircleItem item = datas.get(position-1);
                    if(item.getHotType()){
                        return TYPE_HOT_CONTENT;
                    }else {
                        return "1".equals(item.getType()) ? TYPE_URL : "2".equals(item.getType()) ? TYPE_IMAGE : "3".equals(item.getType()) ? TYPE_VIDEO : TYPE_TEXT;
                    }
                }
            } else {
                // With no header and no ad, positions and data indexes match one to one.
                HEADVIEW_SIZE = 0;
                if(CircleMainActivity.DIXIAN && position==getItemCount()-1){
                    return TYPE_DIXIAN;
                }else {
                    CircleItem item = datas.get(position);
                    if(item.getHotType()){
                        return TYPE_HOT_CONTENT;
                    }else {
                        return "1".equals(item.getType()) ? TYPE_URL : "2".equals(item.getType()) ? TYPE_IMAGE : "3".equals(item.getType()) ? TYPE_VIDEO : TYPE_TEXT;
                    }
                }
            }
        }
    }

    /**
     * Every type not matched by the first four branches (URL, image, video and text) shares
     * adapter_circle_item. The viewType is passed in so that CircleViewHolder can inflate the
     * type's own body into its ViewStub.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_HEAD) {
            // 加载头部布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_msgcount, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if(viewType == TYPE_ADVERTISMENT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_advertisment, parent, false);
            viewHolder = new HeaderAdvertismentViewHolder(view);
        }else if (viewType==TYPE_HOT_CONTENT){

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_content, parent, false);
            viewHolder = new HotContentViewHolder(view);

        }else if(viewType==TYPE_DIXIAN){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footdixian, parent, false);
            viewHolder = new FootDixianViewHolder(view);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_item, parent, false);
            viewHolder = new CircleViewHolder(view, viewType);
            // Only post rows get the item click, so the header, ad, hot and footer rows never
            // reach onClick.
            view.setOnClickListener(this);
        }


        return viewHolder;
    }

    /**
     * The branch tests call getItemViewType for this position before any index is computed, which
     * also refreshes HEADVIEW_SIZE for it.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position)==TYPE_HEAD){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;

            // The header always reads the first data item's quantity as the new-message count, so
            // datas must be non-empty while the header row is shown.
            CircleItem item = datas.get(0);
            headerViewHolder.msgCountTv.setText("有新的消息("+item.getQuantity()+")");
            headerViewHolder.newmsgcount.setOnClickListener(new MsgListClickListener(this));

        }else if(getItemViewType(position)==TYPE_DIXIAN){
            FootDixianViewHolder footDixianViewHolder = (FootDixianViewHolder)holder;
            footDixianViewHolder.dixianLayout.setVisibility(View.VISIBLE);
        }else if(getItemViewType(position)==TYPE_ADVERTISMENT){
            // A new ad view is made on every bind. The loop below first destroys and removes any
            // earlier ad views from the recycled container, walking backwards so that each removal
            // doesn't shift the indexes still to be visited.
            AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_WHITE_THEME);
            AdView adView = new AdView(context, "YOUR_AD_PLACE_ID");
            // 设置监听器
            adView.setListener(new AdLogListener(this));
            RelativeLayout.LayoutParams atLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pins the ad to the bottom of the RelativeLayout at full width.
            atLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            HeaderAdvertismentViewHolder headerAdvertismentViewHolder = (HeaderAdvertismentViewHolder)holder;
            for (int i = headerAdvertismentViewHolder.layout_advertisment.getChildCount() - 1; i >= 0; i--) {
                View child = headerAdvertismentViewHolder.layout_advertisment.getChildAt(i);
                if (child instanceof AdView) {
                    ((AdView) child).destroy();
                    headerAdvertismentViewHolder.layout_advertisment.removeViewAt(i);
                }
            }
            headerAdvertismentViewHolder.layout_advertisment.addView(adView,atLayoutParams);
        } else if(getItemViewType(position)==TYPE_HOT_CONTENT){
            // Same position-to-index step as for post rows, relying on the HEADVIEW_SIZE set by
            // the getItemViewType calls above.
            final int hotposition = position-HEADVIEW_SIZE;
            HotContentViewHolder hotContentViewHolder = (HotContentViewHolder) holder;

            Log.e("position",""+hotposition);

            final CircleItem futureItem = datas.get(hotposition);
            hotContentViewHolder.hotCommentCountTv.setText("已有"+futureItem.getCommentCount()+"条评论");
            // Takes the first photo as the cover, so a hot item needs at least one photo. The
            // loaded image goes to AvatarDrawableTarget together with this holder.
            Glide.with(context).load(futureItem.getPhotos().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).fitCenter().into(new AvatarDrawableTarget(this,hotContentViewHolder));
            hotContentViewHolder.joinHotTv.setOnClickListener(new ShowAllMsgClickListener(this,futureItem));
            String str = futureItem.getContent();
            // Content must be non-null. At most the first two CRLF-separated lines are kept:
            // "a\r\nb\r\nc" becomes "a\r\nb", while text with no CRLF stays whole because the loop
            // copies its single piece.
            String[] contents = str.split("\\r\\n");
            String temp = "";
            if(contents.length<2){
                for(int i=0;i<contents.length;i++){
                    temp+=contents[i];
                }
            }else {
                temp = contents[0]+"\r\n"+contents[1];
            }

            hotContentViewHolder.hotContentTv.setText(temp);

        }
        else {

            // Computed before the getItemViewType(position - 1) checks below. Those checks can
            // rewrite HEADVIEW_SIZE when position - 1 is the header; in head mode without the ad
            // it becomes 2.
            final int finalPosition = position - HEADVIEW_SIZE;
            final CircleViewHolder viewHolder = (CircleViewHolder) holder;
            Log.e("count",getItemCount()+"   "+finalPosition);
            // Positions 1 and 0 are the first data row only in nohead mode, with and without the
            // ad respectively. The explicit GONE branches are needed because holders are reused
            // and would otherwise keep a title shown for an earlier row.
            if (isDelete){
                //第一条动态或紧跟在热门内容之后时显示动态标题
                if(position == 1){
                    viewHolder.dongTai.setVisibility(View.VISIBLE);
                }else {

                    if(getItemViewType(position-1)==TYPE_HOT_CONTENT) {
                        viewHolder.dongTai.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.dongTai.setVisibility(View.GONE);
                    }
                }
            } else {
                if(position == 0){
                    viewHolder.dongTai.setVisibility(View.VISIBLE);
                }else {
                    if(getItemViewType(position-1)==TYPE_HOT_CONTENT) {
                        viewHolder.dongTai.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.dongTai.setVisibility(View.GONE);
                    }
                }
            }

            //获取position对应的对象
            final CircleItem item = datas.get(finalPosition);
            Log.e("datas",""+datas.size());
            //每个item设置tag，在事件响应中知道点击的是哪个item
            viewHolder.itemView.setTag(item);

            // getUser must be non-null, since its id, name and avatar URL are all read from it.
            final String circleId = item.getId();
            String userId = item.getUser().getId();
            String commentCount = item.getCommentCount();//评论数
            final String likeCount = item.getLikeCount();
            item.getFavorters();//点赞人
            final String circleName = item.getUser().getName();
            viewHolder.nameTv.setText(circleName);
            viewHolder.nameTv.setOnClickListener(new UserDetailClickListener(this,circleName,userId));
            final String headImg = item.getUser().getHeadUrl();
            final String content = item.getContent();
            String time = GetTime.getTime(item.getCreateTime());
            viewHolder.timeTv.setText(time);
            item.getFavorters();//点赞人
            final List<CommentItem> comments = item.getComments();//评论集
            // Trims the list returned by getComments to its first five entries by removing from
            // the end: with 8 comments, indexes 7, 6 and 5 go and 0 to 4 stay.
            if (comments.size()>5){
                for (int i = comments.size(); i >= 6; i--) {
                    comments.remove(i - 1);
                }
            }
            boolean isPraised = item.hasFavort();//true 如果点过赞了
            boolean isComment = item.hasComment();//true 如果有评论
            // The avatar view's tag is compared with the new URL. When they differ, the image a
            // recycled row showed before is replaced by the default avatar while Glide loads.
            if (!TextUtils.equals(headImg, (String) viewHolder.headIv.getTag())) {
                viewHolder.headIv.setImageResource(R.mipmap.icon_chat_avatar_big);
            }
            // The avatar is loaded as a bitmap, cropped round by GlideCircleTransform, and handed
            // to HeadBitmapTarget with a 36 dp square size and the URL. dp2px turns 36 dp into
            // pixels.
            Glide.with(context).load(headImg).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_chat_avatar_big).transform(new GlideCircleTransform(context)).into(new HeadBitmapTarget(this,dp2px(context, 36), dp2px(context, 36), viewHolder, headImg));

            // commentCount and likeCount are compared as strings, so they must be non-null. A
            // value of "0" shows a word label instead of the number.
            if (commentCount.equals("0")) {
                viewHolder.replyBtn.setText(" 评论");
            } else {
                viewHolder.replyBtn.setText(" " + commentCount);
            }
            if (likeCount.equals("0")) {
                CircleViewHolder.getPraiseCheckBox(viewHolder).setText(" 赞");
            } else {
                CircleViewHolder.getPraiseCheckBox(viewHolder).setText(likeCount);
            }
            viewHolder.headIv.setOnClickListener(new UserDetailClickListener2(this,circleName,userId));

            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum size. The icon and text color follow the checked
            // state taken from hasFavort.
            CircleViewHolder.getPraiseCheckBox(viewHolder).setChecked(isPraised);
            if(CircleViewHolder.getPraiseCheckBox(viewHolder).isChecked()){
                Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_chat_like_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CircleViewHolder.getPraiseCheckBox(viewHolder).setCompoundDrawables(drawable, null, null,null);
                CircleViewHolder.getPraiseCheckBox(viewHolder).setTextColor(context.getResources().getColor(R.color.red_line));
            }
            else {
                Drawable drawable= context.getResources().getDrawable(R.mipmap.icon_chat_like_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CircleViewHolder.getPraiseCheckBox(viewHolder).setCompoundDrawables(drawable, null, null,null);
                CircleViewHolder.getPraiseCheckBox(viewHolder).setTextColor(context.getResources().getColor(R.color.nearby_three_title));
            }

            // The text passes through UrlUtils.formatUrlString only when it is non-empty. The
            // visibility line below hides the view otherwise, so old text left in a recycled row
            // stays hidden.
            if (!TextUtils.isEmpty(content)) {
                viewHolder.contentTv.setText(UrlUtils.formatUrlString(content));
            }
            //判断是否有文字描述
            viewHolder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            Log.v("layout", "" + TextUtils.isEmpty(content));
            Log.v("layout", "" + content);

            //是当前用户自己发的动态时，显示删除按钮
            String meId =  item.getUser().getId();
            Log.e("这个Id",meId+"what");
            // The delete button appears only when the poster's id equals the id of
            // DatasUtil.curUser, which must be set before any post row is bound.
            if (DatasUtil.curUser.getId().equals(item.getUser().getId())){//删除

                viewHolder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteBtn.setVisibility(View.GONE);
            }

            //删除这条动态
            viewHolder.deleteBtn.setOnClickListener(new DeleteCircleClickListener(this,circleId));
            //赞按钮
            CircleViewHolder.getPraiseCheckBox(viewHolder).setOnClickListener(new LikeClickListener2(this,likeCount, viewHolder, finalPosition));
            //评论按钮
            viewHolder.replyBtn.setOnClickListener(new CommentLoginClickListener(this, finalPosition));

            // 4.设置点赞列表
            viewHolder.praiseListView.setVisibility(View.GONE);

            //添加评论信息
            if (isComment) {//列表中有评论
                viewHolder.dianzan_comment.setPadding(0, 0, 0, 0);

                //如果有评论
                if(isComment){

                    Log.e("commentDatas",""+comments.size());

                    //设置评论数
                    Integer postionTemp = Integer.valueOf(commentCount);
                    // A new list is built on each bind and kept in the commentItems field. It
                    // holds only comments with non-empty content, taken from the at most five left
                    // after trimming.
                    commentItems = new ArrayList<CommentItem>();

                    //由于有的评论没有评论内容，所以需要去掉这种评论
                    for(int i = 0 ; i<comments.size(); i++){
                        String content_temp = comments.get(i).getContent();
                        CommentItem temp_item = comments.get(i);

                        if(!TextUtils.isEmpty(content_temp)) {
                            commentItems.add(temp_item);
                        }
                    }

                    viewHolder.commentList.setDatas(commentItems,postionTemp,isMore);
                    viewHolder.commentList.setVisibility(View.VISIBLE);
                    viewHolder.commentList.setOnItemClickListener(new CommentItemClickListener2(this,comments, finalPosition, viewHolder));
                    viewHolder.commentList.setOnItemLongClickListener(new CommentItemLongClickListener(this,viewHolder, comments, finalPosition));
                }
                else {
                    viewHolder.commentList.setVisibility(View.GONE);
                }


                viewHolder.digCommentBody.setVisibility(View.VISIBLE);
            } else {

                // With no comments, the body is hidden and 6 dp of bottom padding is put on the
                // like and comment bar. The comment branch resets the padding to zero, so a
                // recycled row doesn't keep the other state.
                viewHolder.dianzan_comment.setPadding(0, 0, 0, DisplayUtil.dip2px(context, 6));
                viewHolder.digCommentBody.setVisibility(View.GONE);
            }

            // 5.显示对应的布局
            viewHolder.digLine.setVisibility(View.GONE);

            SnsPopupWindow snsPopupWindow = viewHolder.snsPopupWindow;
            // The popup's first action doubles as the like state. Its title is "取消" when the post
            // is already liked and "赞" otherwise, and SnsItemClickListener reads that title to
            // choose between adding and removing the like.
            ActionItem praiseActionItem = snsPopupWindow.getmActionItems().get(0);
            if (isPraised) {
                praiseActionItem.mTitle = "取消";
            } else {
                praiseActionItem.mTitle = "赞";
            }
            snsPopupWindow.update();
            // A new listener is made on every bind. It holds this row's data index and item, and
            // passes type "0" on to deleteFavort.
            snsPopupWindow.setmItemClickListener(new SnsItemClickListener(finalPosition,item,"0"));
            viewHolder.snsBtn.setOnClickListener(new PopupWindowClickListener(this, snsPopupWindow));

            viewHolder.urlTipTv.setVisibility(View.GONE);

            // 6.设置显示内容
            switch (viewHolder.viewType) {
                case TYPE_IMAGE://图片
                    //1.设置图片信息
                    final List<String> photos = item.getPhotos();
                    // Images are shown only for a non-null, non-empty photo list; otherwise the
                    // grid is hidden.
                    if (photos != null && photos.size() > 0) {
                        viewHolder.multiImageView.setVisibility(View.VISIBLE);
                        Log.e("step0","AAAAAAAAAAAAAAAAAAAAA");
                        viewHolder.multiImageView.setList(photos);
                        viewHolder.multiImageView.setOnItemClickListener(new MultiImageClickListener(this,photos));
                    } else {
                        viewHolder.multiImageView.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_URL://网页

                    //1.设置网页内容图片信息
                    String urlImageUrl = item.getLinkImg();
                    String urlContent = item.getLinkTitle();
                    // The link image is handed to HolderImageTarget when a URL exists. Without
                    // one, the image view is hidden, and a missing title hides the whole link
                    // body.
                    if (!TextUtils.isEmpty(urlImageUrl)) {
                        Glide.with(context).load(urlImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).into(new HolderImageTarget(this,viewHolder));
                    } else {
                        viewHolder.urlImageIv.setVisibility(View.GONE);
                    }
                    //2.设置网页内容标题
                    if (!TextUtils.isEmpty(urlContent)) {
                        viewHolder.urlContentTv.setText(urlContent);
                    } else {
                        viewHolder.urlBody.setVisibility(View.GONE);
                        viewHolder.urlTipTv.setVisibility(View.GONE);
                    }
                    break;
                case TYPE_VIDEO://视频

                    //设置视频链接
                    viewHolder.videoView.setVideoUrl(item.getVideoUrl());
                    //设置视频封面
                    viewHolder.videoView.setVideoImgUrl(item.getVideoImgUrl());
                    //设置当前video的position
                    viewHolder.videoView.setPostion(position);
                    viewHolder.videoView.setOnPlayClickListener(new VideoPlayClickListener2(this));
                    break;
            }

        }
    }

    /**
     * Adds one row each for the header (flag "head"), the ad (isDelete) and the footer
     * (CircleMainActivity.DIXIAN), matching the layout getItemViewType assumes. For example,
     * nohead mode with the ad, the footer and 10 items gives 12.
     */
    @Override
    public int getItemCount() {

        //本身数据加head
        if(flag.equals("head")&&isDelete){
            //存在头部的时候
            if(CircleMainActivity.DIXIAN) {
                return datas.size() + 3;
            }else {
                return datas.size() + 2;
            }
        }else if(flag.equals("head") && !isDelete){
            if(CircleMainActivity.DIXIAN) {
                return datas.size() + 2;
            }else {
                return datas.size() + 1;
            }
        }else if(flag.equals("nohead")&&isDelete){
            if(CircleMainActivity.DIXIAN) {
                return datas.size() + 2;
            }else {
                return datas.size() + 1;
            }
        }else {
            if(CircleMainActivity.DIXIAN) {
                return datas.size() + 1;
            }
            return datas.size();
        }
    }

    /**
     * Holds the views of one post row. The constructor inflates the stub body for URL, image or
     * video types and leaves it uninflated for text. Because of this, urlBody, urlImageIv,
     * urlContentTv, multiImageView and videoView are null for every type other than their own.
     */
    public static class CircleViewHolder extends RecyclerView.ViewHolder implements VideoLoadMvpView {
        public int viewType;
        public ImageView headIv;//头像
        public TextView nameTv;//昵称
        public ExpandTextView contentTv;//内容
        public TextView urlTipTv;//是否为url提示
        public TextView timeTv;
        public TextView deleteBtn;
        public TextView replyBtn;
        public ImageView snsBtn;
        public PraiseListView praiseListView;//点赞列表
        public CommentListView commentList;//评论列表
        public LinearLayout digCommentBody;//评论赞列表
        public View digLine;//虚线
        public SnsPopupWindow snsPopupWindow;
        //不同的View Type特有的view
        public LinearLayout urlBody;
        public ImageView urlImageIv;
        public TextView urlContentTv;
        public MultiImageView multiImageView;
        public CircleVideoView videoView;
        public LinearLayout dianzan_comment;
        public LinearLayout dixian;

        private CheckBox praiseCheckBox;

        public TextView dongTai;


        /**
         * praiseCheckBox is private, so this static accessor is how the adapter reaches it during
         * binding.
         */
        public static CheckBox getPraiseCheckBox(CircleViewHolder circleViewHolder) {
            return circleViewHolder.praiseCheckBox;
        }

        public CircleViewHolder(View itemView, int itemViewType) {
            super(itemView);
            viewType = itemViewType;
            // R.id.viewStub must exist in adapter_circle_item. Each case sets the body layout
            // before inflating, and a found view is kept only when the body actually contains it.
            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.viewStub);
            switch (itemViewType) {
                case TYPE_URL:
                    viewStub.setLayoutResource(R.layout.viewstub_urlbody);
                    viewStub.inflate();
                    LinearLayout urlBody = (LinearLayout) itemView.findViewById(R.id.urlBody);
                    if (urlBody != null) {
                        this.urlBody = urlBody;
                        this.urlImageIv = (ImageView) itemView.findViewById(R.id.urlImageIv);
                        this.urlContentTv = (TextView) itemView.findViewById(R.id.urlContentTv);
                    }
                    break;
                case TYPE_IMAGE:
                    viewStub.setLayoutResource(R.layout.viewstub_imgbody);
                    viewStub.inflate();
                    MultiImageView multiImageView = (MultiImageView) itemView.findViewById(R.id.multiImagView);
                    if (multiImageView != null) {
                        this.multiImageView = multiImageView;
                    }
                    break;
                case TYPE_VIDEO:
                    viewStub.setLayoutResource(R.layout.viewstub_videobody);
                    viewStub.inflate();
                    CircleVideoView circleVideoView = (CircleVideoView) itemView.findViewById(R.id.videoView);
                    if (circleVideoView != null) {
                        this.videoView = circleVideoView;
                    }
                    break;
            }

            dianzan_comment = (LinearLayout) itemView.findViewById(R.id.dianzan_comment);
            dixian = (LinearLayout) itemView.findViewById(R.id.dixian);


            praiseCheckBox = (CheckBox) itemView.findViewById(R.id.praiseBtn0);

            dongTai = (TextView)itemView.findViewById(R.id.dongtai);

            headIv = (ImageView) itemView.findViewById(R.id.headIv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            digLine = itemView.findViewById(R.id.lin_dig);
            contentTv = (ExpandTextView) itemView.findViewById(R.id.contentTv);
            urlTipTv = (TextView) itemView.findViewById(R.id.urlTipTv);
            timeTv = (TextView) itemView.findViewById(R.id.timeTv);
            deleteBtn = (TextView) itemView.findViewById(R.id.deleteBtn);

            replyBtn = (TextView) itemView.findViewById(R.id.replyBtn);
            snsBtn = (ImageView) itemView.findViewById(R.id.snsBtn);
            praiseListView = (PraiseListView) itemView.findViewById(R.id.praiseListView);
            digCommentBody = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
            commentList = (CommentListView) itemView.findViewById(R.id.commentList);
            // Each holder owns its own popup, so the title set in onBindViewHolder affects only
            // this row.
            snsPopupWindow = new SnsPopupWindow(itemView.getContext());

        }

        @Override
        public void videoBeginning() {

        }

        @Override
        public void videoStopped() {

        }

        @Override
        public void videoPrepared(MediaPlayer mp) {

        }

        @Override
        public void videoResourceReady(String path) {

        }

        @Override
        public TextureVideoView getVideoView() {
            return null;
        }
    }

    //头部
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView msgCountTv;
        public LinearLayout newmsgcount;


        public HeaderViewHolder(View view)
        {
            super(view);
            msgCountTv = (TextView) view.findViewById(R.id.msgcount);
            newmsgcount = (LinearLayout) view.findViewById(R.id.newmsgcount);

        }
    }

    /**
     * Its RelativeLayout is the container that the bind step clears of old ad views and then fills
     * with a new one.
     */
    public class HeaderAdvertismentViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout layout_advertisment;

        public HeaderAdvertismentViewHolder(View view){
            super(view);
            layout_advertisment = (RelativeLayout) view.findViewById(R.id.advertisement_layout);
        }

    }

    /**
     * The fields are private, and getContentPic gives code outside this class access to the cover
     * image view.
     */
    public static class HotContentViewHolder extends RecyclerView.ViewHolder{
        private ImageView contentPic;
        private TextView  hotContentTv;
        private TextView  joinHotTv;
        private TextView  hotCommentCountTv;

        public HotContentViewHolder(View view){
            super(view);
            contentPic = (ImageView) view.findViewById(R.id.content_pic);
            hotContentTv = (TextView) view.findViewById(R.id.hot_content);
            joinHotTv = (TextView) view.findViewById(R.id.join_hot_content);
            hotCommentCountTv = (TextView) view.findViewById(R.id.hot_comment_count);
        }

        public static ImageView getContentPic(HotContentViewHolder hotContentViewHolder){
            return hotContentViewHolder.contentPic;
        }
    }

    /**
     * Wraps the end-of-list row, which the bind step only makes visible.
     */
    class FootDixianViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout dixianLayout;

        public FootDixianViewHolder(View view){
            super(view);
            dixianLayout = (LinearLayout)view.findViewById(R.id.dixian);
        }
    }
    /**
     * Callback for taps on post rows, receiving the tapped view and the CircleItem bound to it.
     */
    public  interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CircleItem data);
    }

    /**
     * Action 0 toggles the like and action 1 opens the comment box. position is the index in
     * datas, not the adapter position.
     */
    class SnsItemClickListener implements SnsPopupWindow.OnItemClickListener {

        private long lastClickTime = 0;
        private int position;
        private CircleItem item;
        private String type;



        public SnsItemClickListener(int position, CircleItem item, String type) {
            this.type = type;
            this.position = position;
            this.item = item;

        }

        @Override
        public void onItemClick(ActionItem actionitem, int actionID) {

            switch (actionID) {
                case 0:
                    //点赞,需要判断时间
                    if(System.currentTimeMillis()-lastClickTime<700){
                        break;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (getPresenter(CircleAdapter.this) != null) {
                        //判断此人是否已赞
                        if("赞".equals(actionitem.mTitle.toString())){
                            getPresenter(CircleAdapter.this).addFavort(position);
                        }else {
                            //取消赞
                            getPresenter(CircleAdapter.this).deleteFavort(position,type);

                        }
                    }

                    break;
                case 1:
                    if (getPresenter(CircleAdapter.this) != null) {

                        CommentConfig config = new CommentConfig();
                        // Reads datas directly with position because it already is a data index.
                        CircleItem dynamicItem222 = datas.get(position);

                        config.circlePosition = position;
                        // A public comment on the post itself, with circlePosition telling the
                        // presenter which item it is for.
                        config.commentType = CommentConfig.Type.PUBLIC;
                        getPresenter(CircleAdapter.this).showEditTextBody(config,dynamicItem222);
                    }
                    break;
            }
        }
    }
    /**
     * Scales by screen density and rounds to the nearest pixel: 36 dp at density 1.33 gives 47.88,
     * plus 0.5 is 48.38, which the cast cuts to 48.
     */
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
