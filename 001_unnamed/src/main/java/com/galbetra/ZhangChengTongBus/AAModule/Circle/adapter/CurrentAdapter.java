/*
 * Feeds a RecyclerView a list of CircleItem posts, optionally framed by a header row and a "bottom
 * line" footer row. getItemCount and getItemViewType both work out the row layout from the
 * inherited flag ("head" adds a header at row 0) and the static CurrentInfoActivity.DIXIAN (adds a
 * footer as the last row). getItemViewType also records the header offset in the static
 * HEADVIEW_SIZE, which onBindViewHolder then subtracts to reach the data index. onCreateViewHolder
 * picks a holder per row type, and content holders inflate an image or video stub once;
 * onBindViewHolder fills dates, like and comment counts, text and media from the item and attaches
 * click listeners that receive this adapter. Row taps reach the registered item listener through
 * onClick, which uses the CircleItem stored as the row's tag.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter;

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
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ActionItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CurrentPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.UrlUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.ExpandTextView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.SnsPopupWindow;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.model.VideoLoadMvpView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;
import com.galbetra.app.bus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.CircleImageClickListener;
import unnamed.CircleVideoPlayListener;
import unnamed.HeaderSendClickListener;
import unnamed.PraiseClickListener;
import unnamed.ReplyClickListener;

/**
 * Keeps the constructor's context for resource lookups while binding; the presenter and item
 * listener may stay null, and each place that uses them checks for that first.
 */
public class CurrentAdapter extends BaseRecycleViewAdapter<CircleItem, RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Row view-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * the holder constructor; TYPE_URL, TYPE_IMAGE and TYPE_VIDEO all share the
     * adapter_current_item layout and differ only in which stub gets inflated.
     */
    public static final int TYPE_HEAD = 0;//头布局
    public static final int TYPE_URL = 1;//URl类型
    public static final int TYPE_IMAGE = 2;//图片类型
    public static final int TYPE_VIDEO = 3;//视频类型
    public static final int TYPE_DIXIAN = 6;//底线

    private int lastType = 0;
    public int lastClickedPosition = -1;
    private CurrentPresenter presenter;
    /**
     * Millisecond timestamp reachable from outside only through the static accessors below; it is
     * separate from the per-listener lastClickTime inside PopupItemClickListener.
     */
    private long lastClickTime = 0;

    /**
     * Static accessors that let code holding an adapter reference read the private context and
     * read or replace lastClickTime.
     */
    public static Context getAdapterContext(CurrentAdapter a) { return a.context; }
    public static long getLastClickTime(CurrentAdapter a) { return a.lastClickTime; }
    public static void setLastClickTime(CurrentAdapter a, long time) { a.lastClickTime = time; }

    /**
     * Written by every getItemViewType call (1 with a header row, 0 without) and read by
     * onBindViewHolder to turn a row position into a data index; being static, it holds whatever
     * the most recent call on any instance stored.
     */
    public static int HEADVIEW_SIZE;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    /**
     * Called only for content rows, because only those views get this adapter as their click
     * handler.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View paramView, CircleItem item);
    }

    public CurrentAdapter(Context context) {
        this.context = context;
    }

    public void setCurrentPresenter(CurrentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View paramView) {
        if (this.itemClickListener != null) {
            // The CircleItem comes from the tag that onBindViewHolder sets on each content row, so
            // it is the item most recently bound to that view.
            this.itemClickListener.onItemClick(paramView, (CircleItem) paramView.getTag());
        }
    }


    /**
     * Also sets HEADVIEW_SIZE as a side effect. Example with flag "head", DIXIAN true and 3 items:
     * row 0 is TYPE_HEAD, row 4 is TYPE_DIXIAN, and rows 1 to 3 read datas indexes 0 to 2.
     */
    @Override
    public int getItemViewType(int position) {
        // Items whose type is not "1", "2" or "3" fall through as TYPE_URL, which binds as a
        // text-only content row (no image or video stub).
        int type = TYPE_URL;
        // flag must be non-null here; any value other than "head" means there is no header row.
        if (flag.equals("head")) {
            HEADVIEW_SIZE = 1;
            if (position == 0)
                type = TYPE_HEAD;
            else if (CurrentInfoActivity.DIXIAN && position == getItemCount() - 1)
                type = TYPE_DIXIAN;
            else {
                // Subtracts one because row 0 is taken by the header.
                CircleItem item1 = datas.get(position - 1);
                if ("1".equals(item1.getType()))
                    type = TYPE_URL;
                else if ("2".equals(item1.getType()))
                    type = TYPE_IMAGE;
                else if ("3".equals(item1.getType()))
                    type = TYPE_VIDEO;
            }
        } else {
            HEADVIEW_SIZE = 0;
            // The footer test runs before datas.get because the footer has no data entry; with 3
            // items and no header, row 3 is the footer and datas.get(3) would be out of range.
            if (CurrentInfoActivity.DIXIAN && position == getItemCount() - 1)
                type = TYPE_DIXIAN;
            else {
                CircleItem item2 = datas.get(position);
                if ("1".equals(item2.getType()))
                    type = TYPE_URL;
                else if ("2".equals(item2.getType()))
                    type = TYPE_IMAGE;
                else if ("3".equals(item2.getType()))
                    type = TYPE_VIDEO;
            }
        }
        return type;
    }

    /**
     * 头部typeholder
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headDay;
        public ImageView send_quanquan;

        public HeaderViewHolder(View headView) {
            super(headView);
            headDay = (TextView) headView.findViewById(R.id.head_day);
            // Fake bold thickens glyph strokes in the paint, giving bold-looking text without a
            // bold font face.
            headDay.getPaint().setFakeBoldText(true);
            send_quanquan = (ImageView) headView.findViewById(R.id.send_quanquan);
        }
    }

    /**
     * 列表typeholder
     */
    public class CircleViewHolder extends RecyclerView.ViewHolder implements VideoLoadMvpView {

        public TextView now_day, timeDay, timeMonth, deleteBtn, replyBtn;
        public ExpandTextView contentTv;
        public CheckBox praiseBtn;
        public MultiImageView multiImageView;
        public CircleVideoView videoView;
        public int viewType;
        public TextView urlTipTv, urlContentTv;
        public ImageView urlImageIv;
        public LinearLayout urlBody;
        public SnsPopupWindow snsPopupWindow;

        /**
         * viewType is fixed here, and RecyclerView reuses a holder only for rows of the same view
         * type, so the stub inflated below always matches the rows later bound to this holder.
         */
        public CircleViewHolder(View itemView, int ViewType) {
            super(itemView);
            viewType = ViewType;
            ViewStub imgOrVideoViewStub = (ViewStub) itemView.findViewById(R.id.current_viewStub);
            // A ViewStub can be inflated only once, so this happens per holder rather than per
            // bind; for TYPE_URL the stub stays uninflated and multiImageView and videoView remain
            // null.
            switch (viewType) {
                case TYPE_IMAGE:
                    imgOrVideoViewStub.setLayoutResource(R.layout.viewstub_imgbody);
                    imgOrVideoViewStub.inflate();
                    //单图控件
                    MultiImageView multiImageView = (MultiImageView) itemView.findViewById(R.id.multiImagView);
                    // Leaves the field null if the inflated layout has no view with this id.
                    if (multiImageView != null) {
                        this.multiImageView = multiImageView;
                    }
                    break;

                case TYPE_VIDEO:
                    imgOrVideoViewStub.setLayoutResource(R.layout.viewstub_videobody);
                    imgOrVideoViewStub.inflate();
                    CircleVideoView videoView = (CircleVideoView) itemView.findViewById(R.id.videoView);
                    if (videoView != null)
                        this.videoView = videoView;
                    break;
            }
            now_day = (TextView) itemView.findViewById(R.id.now_day);
            now_day.getPaint().setFakeBoldText(true);
            timeDay = (TextView) itemView.findViewById(R.id.current_item_day);
            timeDay.getPaint().setFakeBoldText(true);
            timeMonth = (TextView) itemView.findViewById(R.id.current_month);
            contentTv = (ExpandTextView) itemView.findViewById(R.id.current_content);
            urlTipTv = (TextView)itemView.findViewById(R.id.urlTipTv);
            deleteBtn = (TextView) itemView.findViewById(R.id.current_deleteBtn);
            praiseBtn = (CheckBox) itemView.findViewById(R.id.current_praiseBtn);
            replyBtn = (TextView) itemView.findViewById(R.id.current_replyBtn);
            // Each holder owns one popup window, which onBindViewHolder reconfigures on every
            // bind.
            snsPopupWindow = new SnsPopupWindow(itemView.getContext());

        }

        /**
         * Returns null and ignores every callback below, so this holder supplies no
         * TextureVideoView to a VideoLoadMvpView caller.
         */
        @Override
        public TextureVideoView getVideoView() {
            return null;
        }

        @Override
        public void videoBeginning() {

        }

        @Override
        public void videoStopped() {

        }

        @Override
        public void videoResourceReady(String videoId) {

        }

        @Override
        public void videoPrepared(MediaPlayer mediaPlayer) {

        }
    }

    /**
     * 底线typeholder
     */
    class DixianViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout dixianLayout;

        public DixianViewHolder(View dixianView) {
            super(dixianView);
            dixianLayout = (LinearLayout) dixianView.findViewById(R.id.dixian);
        }
    }


    /**
     * 创建viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a code not listed below; getItemViewType never returns such a code.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEAD:
                View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_current, parent, false);
                holder = new HeaderViewHolder(headView);
                break;

            case TYPE_URL:
            case TYPE_IMAGE:
            case TYPE_VIDEO:
                View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_current_item, parent, false);
                holder = new CircleViewHolder(contentView, viewType);
                // Only content rows register this adapter as click handler, which is what routes
                // their taps to onClick.
                contentView.setOnClickListener(this);
               break;
            case TYPE_DIXIAN:
                View dixianView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footdixian, parent, false);
                holder = new DixianViewHolder(dixianView);
                break;

        }
        return holder;
    }


    /**
     * 绑定holder数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header branch reads datas.get(0) only when the list is non-empty; item1 is not used.
        if (getItemViewType(position) == TYPE_HEAD) {
            // Header row: always labelled "今天", and its send icon gets a fresh
            // HeaderSendClickListener with this adapter on each bind.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            CircleItem item1 = datas.size() > 0 ? datas.get(0) : null;

            headerViewHolder.headDay.setText("今天");

            headerViewHolder.send_quanquan.setOnClickListener(new HeaderSendClickListener(this));
        }else if(getItemViewType(position)==TYPE_DIXIAN){
            DixianViewHolder dixianViewHolder=(DixianViewHolder)holder;
            // The footer is set visible again on every bind, whatever state a reused view was in.
            dixianViewHolder.dixianLayout.setVisibility(View.VISIBLE);
        } else {
            // HEADVIEW_SIZE was just refreshed by the getItemViewType calls in this method's
            // conditions, so with a header, row 1 maps to datas index 0.
            final int dataPosition = position - HEADVIEW_SIZE;
            CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
            final CircleItem item = datas.get(dataPosition);

            // Stored so onClick can hand the bound item to the item listener.
            circleViewHolder.itemView.setTag(item);

            final String contentId = item.getPublishContentId();
            // Both counts must be non-null strings, since they are compared with equals below.
            final String praiseCount = item.getLikeCount();
            final String commentCount = item.getCommentCount();
            boolean ispraised = item.hasFavort();
            String content = item.getContent();

            // Either "今天" or a "month 月 day" string from formatCreateTime; it decides which date
            // views show.
            final String createDate=formatCreateTime(item.getCreateTime());

            if (createDate.equals("今天")){
                circleViewHolder.now_day.setVisibility(View.VISIBLE);
                circleViewHolder.now_day.setText("今天");
                circleViewHolder.timeDay.setVisibility(View.GONE);
                circleViewHolder.timeMonth.setVisibility(View.GONE);
            }else{
                circleViewHolder.now_day.setVisibility(View.GONE);
                circleViewHolder.timeDay.setVisibility(View.VISIBLE);
                circleViewHolder.timeMonth.setVisibility(View.VISIBLE);
                // formatCreateTime puts the month part first and the day after a space, so for
                // month 5 and day 7 timeDay shows "7" and timeMonth shows "5月".
                String[] write= createDate.split(" ");
                if(write.length==1){
                    circleViewHolder.timeDay.setText(write[0]);

                }else{
                    circleViewHolder.timeDay.setText(write[1]);
                    circleViewHolder.timeMonth.setText(write[0]);
                }

            }

            // A zero count shows a text label instead of the number.
            if(praiseCount.equals("0")){
                circleViewHolder.praiseBtn.setText(" 赞");
            }else{
                circleViewHolder.praiseBtn.setText(" "+praiseCount);
            }

            if(commentCount.equals("0")){
                circleViewHolder.replyBtn.setText(" 评论");
            }else{
                circleViewHolder.replyBtn.setText(" "+commentCount);
            }

            // Text is set only for non-empty content; a reused row keeps its old text, but the
            // next line hides the view in that case.
            if (!TextUtils.isEmpty(content)) {
                circleViewHolder.contentTv.setText(UrlUtils.formatUrlString(content));
            }
            circleViewHolder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            // item.getUser() must be non-null, otherwise this log call throws
            // NullPointerException.
            Log.i("这个Id", item.getUser().getId() + "what");
            // The checked state comes from hasFavort and then picks the icon and text colour
            // below.
            circleViewHolder.praiseBtn.setChecked(ispraised);
            if (circleViewHolder.praiseBtn.isChecked()) {
                Drawable temp = context.getResources().getDrawable(R.mipmap.icon_chat_like_s);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first or the icon would have empty bounds.
                temp.setBounds(0, 0, temp.getMinimumWidth(), temp.getMinimumHeight());
                circleViewHolder.praiseBtn.setCompoundDrawables(temp, null, null, null);
                circleViewHolder.praiseBtn.setTextColor(context.getResources().getColor(R.color.red_line));
            }
            else {
                Drawable temp = context.getResources().getDrawable(R.mipmap.icon_chat_like_n);
                temp.setBounds(0, 0, temp.getMinimumWidth(), temp.getMinimumHeight());
                circleViewHolder.praiseBtn.setCompoundDrawables(temp, null, null, null);
                circleViewHolder.praiseBtn.setTextColor(context.getResources().getColor(R.color.nearby_three_title));
            }

            /* 点赞 */
            circleViewHolder.praiseBtn.setOnClickListener(new PraiseClickListener(this, praiseCount, contentId));

            /* 评论 */
            circleViewHolder.replyBtn.setOnClickListener(new ReplyClickListener(this, contentId));





            // The popup belongs to the holder, so its first action title and item listener are
            // reset on every bind to match the current row.
            final SnsPopupWindow snsPopupWindow = circleViewHolder.snsPopupWindow;
            /**
             * 初始化popupwindow里button的状态，分别是“赞，取消”和“评论”
             */
            if (!TextUtils.isEmpty("0")) {
                snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
            } else {
                snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
            }
            snsPopupWindow.update();
            // The new listener carries the data index and item and starts with its own click
            // timestamp at zero.
            snsPopupWindow.setmItemClickListener(new PopupItemClickListener(dataPosition, item, "0"));

            switch (circleViewHolder.viewType) {
                case TYPE_IMAGE:
                    // A null or empty photo list hides the grid; multiImageView exists here only
                    // because this holder was built for TYPE_IMAGE.
                    List<String> photos = item.getPhotos();
                    if (photos != null && photos.size() > 0) {
                        circleViewHolder.multiImageView.setVisibility(View.VISIBLE);
                        circleViewHolder.multiImageView.setList(photos);
                        circleViewHolder.multiImageView.setOnItemClickListener(new CircleImageClickListener(this,photos));
                    } else {
                        circleViewHolder.multiImageView.setVisibility(View.GONE);
                    }
                    break;

                case TYPE_VIDEO:
                    // videoView is non-null only in holders built for TYPE_VIDEO, which is the
                    // only case that reaches here.
                    circleViewHolder.videoView.setVideoUrl(item.getVideoUrl());
                    circleViewHolder.videoView.setVideoImgUrl(item.getVideoImgUrl());
                    // Passes the adapter row position, which is one more than dataPosition when a
                    // header row is shown.
                    circleViewHolder.videoView.setPostion(position);
                    //监听播放
                    circleViewHolder.videoView.setOnPlayClickListener(new CircleVideoPlayListener(this));
                    break;
            }
        }
    }

    /**
     * popupwindow 里条目的点击事件
     */
    class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private long lastClickTime = 0;
        private int position;
        private String contentId;
        private CircleItem circleItem;


        /**
         * position is the data index (header offset already removed), used by the comment action
         * to read datas.
         */
        public PopupItemClickListener(int position, CircleItem circleItem, String contentId) {
            this.contentId = contentId;
            this.position = position;
            this.circleItem = circleItem;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int number) {
            switch (number) {
                // Drops a tap that arrives less than 700 ms after the last accepted one: with a
                // tap accepted at 1000 ms, one at 1500 ms returns early (500 < 700) without moving
                // the timestamp, and one at 1800 ms is accepted. The timestamp belongs to this
                // listener, so it starts over whenever a rebind installs a new one.
                case 0:
                    /**
                     * 下面的if语句短时间内不会重复执行，避免快速点击执行多次
                     */
                    if (System.currentTimeMillis() - lastClickTime < 700) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (presenter != null) {
                    }
                    break;

                case 1:
                    if (presenter != null) {
                        CommentConfig config = new CommentConfig();
                        CircleItem circleItem = datas.get(position);
                        config.circlePosition = position;
                        config.commentType = CommentConfig.Type.PUBLIC;
                    }
                    break;
            }
        }
    }

    /**
     * Adds one row for the header when flag is "head" and one for the footer when DIXIAN is set,
     * so 3 items give 3, 4 or 5 rows; it must agree with getItemViewType, which reads the same two
     * values.
     */
    @Override
    public int getItemCount() {
        if (flag.equals("head")) {
            if (CurrentInfoActivity.DIXIAN) {              //显示底线
                return datas.size() + 2;
            } else {                                        //不显示底线
                return datas.size() + 1;
            }
        } else {
            if (CurrentInfoActivity.DIXIAN) {              //显示底线
                return datas.size() + 1;
            } else {                                        //不显示底线
                return datas.size();
            }

        }
    }

    /**
     * Expects upTime as "yyyy-MM-dd HH:mm:ss" with one space between date and time; a null, a
     * missing part or a non-numeric field throws. It returns "今天" when year, month and day equal
     * the current local date, otherwise the month and day without leading zeros, so month "05" and
     * day "07" give "5月 7". Hours, minutes and seconds are parsed, but only the date decides the
     * result.
     */
    private String formatCreateTime(String upTime){
        String[] upDay= upTime.split(" ");
        String[] split= upDay[0].split("-");
        String[]split2=upDay[1].split(":");
        int upYear=Integer.parseInt(split[0]);
        int upMon=Integer.parseInt(split[1]);
        int upday=Integer.parseInt(split[2]);
        int upHour=Integer.parseInt(split2[0]);
        int upMin=Integer.parseInt(split2[1]);
        int upSec=Integer.parseInt(split2[2]);

        Log.v("createtime",upDay[0]+upDay[1]);
        Log.v("createtime",split[0]+"-"+split[1]+"-"+split[2]);
        Log.v("createtime", split2[0] + ":" + split2[1] + ":" + split2[2]);

        Date curDate= new Date();
        // The current time is formatted in the same pattern and split the same way, so both sides
        // are compared field by field in the device's default time zone.
        SimpleDateFormat simFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDay=simFormat.format(curDate);
        String[] nowDay= curDay.split(" ");
        String[] split3=nowDay[0].split("-");
        String[] split4=nowDay[1].split(":");
        int nowYear=Integer.parseInt(split3[0]);
        int nowMon=Integer.parseInt(split3[1]);
        int nowday=Integer.parseInt(split3[2]);
        int nowHour=Integer.parseInt(split4[0]);
        int nowMin=Integer.parseInt(split4[1]);
        int nowSec=Integer.parseInt(split4[2]);

        Log.v("nowtime",nowDay[0]+nowDay[1]);
        Log.v("nowtime",split3[0]+"-"+split3[1]+"-"+split3[2]);
        Log.v("nowtime", split4[0] + ":" + split4[1] + ":" + split4[2]);
        // Only the calendar date counts: a post from the last minute of yesterday still shows as a
        // month and day.
        if(nowYear==upYear && nowMon==upMon && nowday==upday){
            return  "今天";
        }else{
            return upMon+"月 "+upday;
        }

    }

}
