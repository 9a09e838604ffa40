/*
 * Renders a RecyclerView list of new-message notices (comments and likes on a post, with or
 * without a picture), plus an optional footer row at the end. getItemViewType copies the base
 * adapter's data into newsMsgBean, and onBindViewHolder then reads that field, so binding depends
 * on the view type having been computed first, as RecyclerView does. Whether the footer row exists
 * comes from the static NewMsgActivity.DIXIAN flag, which both getItemCount and getItemViewType
 * read, so changing the flag needs a data-change notification to keep the count and the types in
 * step. Row clicks all go through this adapter's onClick, which reads the message from the row's
 * tag. Like rows and picture-comment rows show time through formatRelativeTime, while text-comment
 * rows use GetTime.getTime.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.NewsPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.GetTime;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.GlideCircleTransform;
import com.galbetra.app.bus.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.NewsAvatarTarget;
import unnamed.NewsImageTarget;
import unnamed.NewsPhotoTarget;
import unnamed.NewsThumbTarget;

public class NewsAdapter extends BaseRecycleViewAdapter implements View.OnClickListener {
    /**
     * Row view types: only TYPE_DIXIAN gets its own layout, and the other four share one layout
     * and differ only in which child views are made visible.
     */
    public static final int TYPE_CONTENT_CONTENT = 0;
    public static final int TYPE_PIC_CONTENT = 1;
    public static final int TYPE_CONTENT_LIKE = 2;
    public static final int TYPE_PIC_LIKE = 3;
    public static final int TYPE_DIXIAN = 6;

    private Context context;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * Public and reassigned from this.data on every getItemViewType call, so it stays null until
     * the first type lookup.
     */
    public NewsMsgBean newsMsgBean;
    private NewsPresenter presenter;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public void setNewsPresenter(NewsPresenter p) {
        presenter = p;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, NewsMsgBean.NewMessagesBean newMessagesBean);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in onBindViewHolder, and only message rows have this listener attached,
        // so the cast only ever sees a message; with no listener set, clicks are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (NewsMsgBean.NewMessagesBean) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Footer rows get no click listener, so tapping the footer never reaches onItemClick.
        if (viewType == TYPE_DIXIAN) {//底线
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footdixian, parent, false);
            holder = new DixianViewHolder(view);
        } else {//消息
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_item, parent, false);
            holder = new CommentViewHolder(view);
            view.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_DIXIAN) {
            DixianViewHolder viewHolder = (DixianViewHolder) holder;
            viewHolder.dixianLayout.setVisibility(View.VISIBLE);
        } else {
            final CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // Stores the message on the row so onClick can pass it to the listener without looking
            // up the position.
            viewHolder.itemView.setTag((newsMsgBean.getNewMessages().get(position)));
            if (getItemViewType(position) == TYPE_CONTENT_CONTENT) {//文字评论
                viewHolder.contentTv.setVisibility(View.VISIBLE);
                viewHolder.circleTv.setVisibility(View.VISIBLE);
                String headimage = (newsMsgBean.getNewMessages().get(position)).getHeadPortrait();
                // Avatar is disk-cached, shown as a colour placeholder until loaded, cropped by
                // GlideCircleTransform and delivered to a target built from this adapter and
                // holder.
                Glide.with(context).load(headimage).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform(context)).
                        into(new NewsImageTarget(NewsAdapter.this, viewHolder));

                String commentName = (newsMsgBean.getNewMessages().get(position)).getNickname();             //评论者名字
                String commentNorContent = (newsMsgBean.getNewMessages().get(position)).getCommentContent();//文字内容

                // Unlike the other three branches, this one formats the time with GetTime.getTime
                // instead of formatRelativeTime.
                String commentCreateTime = GetTime.getTime(newsMsgBean.getNewMessages().get(position).getCommentTime());           //获取创建时间
                String circleNorContent = (newsMsgBean.getNewMessages().get(position)).getPublishContent();//圈圈文字内容

                viewHolder.nameTv.setText(commentName);
                viewHolder.contentTv.setText(commentNorContent);
                viewHolder.timeTv.setText(commentCreateTime);
                viewHolder.circleTv.setText(circleNorContent);

            } else if (getItemViewType(position) == TYPE_CONTENT_LIKE) {//文字点赞
                viewHolder.likeIv.setVisibility(View.VISIBLE);
                viewHolder.circleTv.setVisibility(View.VISIBLE);

                String headimage = (newsMsgBean.getNewMessages().get(position)).getHeadPortrait();
                Glide.with(context).load(headimage).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform(context)).
                        into(new NewsAvatarTarget(NewsAdapter.this, viewHolder));

                String LikeName = (newsMsgBean.getNewMessages().get(position)).getNickname();           //点赞者名字
                // Throws if the comment time is not in "yyyy-MM-dd HH:mm:ss" form, because
                // formatRelativeTime parses it field by field.
                String commentCreateTime = formatRelativeTime((newsMsgBean.getNewMessages().get(position)).getCommentTime());           //获取创建时间
                String circleNorContent = (newsMsgBean.getNewMessages().get(position)).getPublishContent();//圈圈文字内容

                viewHolder.nameTv.setText(LikeName);
                viewHolder.timeTv.setText(commentCreateTime);
                viewHolder.circleTv.setText(circleNorContent);

            } else if (getItemViewType(position) == TYPE_PIC_CONTENT) {//图片评论
                viewHolder.contentTv.setVisibility(View.VISIBLE);
                viewHolder.circleIv.setVisibility(View.VISIBLE);

                String headimage = (newsMsgBean.getNewMessages().get(position)).getHeadPortrait();
                Glide.with(context).load(headimage).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform(context)).
                        into(new NewsThumbTarget(NewsAdapter.this, viewHolder));

                String commentName = (newsMsgBean.getNewMessages().get(position)).getNickname();             //评论者名字
                String commentNorContent = (newsMsgBean.getNewMessages().get(position)).getCommentContent();//文字内容
                String commentCreateTime = formatRelativeTime((newsMsgBean.getNewMessages().get(position)).getCommentTime());           //获取创建时间
                String pictureURL = (newsMsgBean.getNewMessages().get(position)).getPictureUrl();       //图片链接

                // The post picture goes straight into circleIv with no transform, unlike the
                // circular avatar.
                Glide.with(context).load(pictureURL).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.color.bg_no_photo).into(viewHolder.circleIv);

                viewHolder.nameTv.setText(commentName);
                viewHolder.contentTv.setText(commentNorContent);
                viewHolder.timeTv.setText(commentCreateTime);

            } else if (getItemViewType(position) == TYPE_PIC_LIKE) {//图片点赞
                viewHolder.likeIv.setVisibility(View.VISIBLE);
                viewHolder.circleIv.setVisibility(View.VISIBLE);
                String headimage = (newsMsgBean.getNewMessages().get(position)).getHeadPortrait();
                Glide.with(context).load(headimage).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform(context)).
                        into(new NewsPhotoTarget(NewsAdapter.this, viewHolder));

                String LikeName = (newsMsgBean.getNewMessages().get(position)).getNickname();           //点赞者名字
                String commentCreateTime = formatRelativeTime((newsMsgBean.getNewMessages().get(position)).getCommentTime());           //获取创建时间
                String pictureURL = (newsMsgBean.getNewMessages().get(position)).getPictureUrl();       //图片链接

                // Like rows with a picture show the post image but no comment text, because
                // contentTv is never made visible in this branch.
                Glide.with(context).load(pictureURL).diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.color.bg_no_photo).into(viewHolder.circleIv);
                viewHolder.nameTv.setText(LikeName);
                viewHolder.timeTv.setText(commentCreateTime);
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        newsMsgBean = this.data;
        // Tests run in order: footer first, then (type, picture) pairs. For example, with DIXIAN
        // true and 5 messages the count is 6, so position 5 is the footer. A "Like" with an empty
        // pictureUrl gives TYPE_CONTENT_LIKE. Any commentType other than "Comment" or "Like" falls
        // back to TYPE_CONTENT_CONTENT, and a null commentType throws NullPointerException.
        return NewMsgActivity.DIXIAN && position == getItemCount() - 1 ? TYPE_DIXIAN
                : newsMsgBean.getNewMessages().get(position).getCommentType().equals("Comment") && TextUtils.isEmpty(newsMsgBean.getNewMessages().get(position).getPictureUrl()) ? TYPE_CONTENT_CONTENT
                : newsMsgBean.getNewMessages().get(position).getCommentType().equals("Like") && TextUtils.isEmpty(newsMsgBean.getNewMessages().get(position).getPictureUrl()) ? TYPE_CONTENT_LIKE
                : newsMsgBean.getNewMessages().get(position).getCommentType().equals("Comment") && !TextUtils.isEmpty(newsMsgBean.getNewMessages().get(position).getPictureUrl()) ? TYPE_PIC_CONTENT
                : newsMsgBean.getNewMessages().get(position).getCommentType().equals("Like") && !TextUtils.isEmpty(newsMsgBean.getNewMessages().get(position).getPictureUrl()) ? TYPE_PIC_LIKE
                : TYPE_CONTENT_CONTENT;

    }

    @Override
    public int getItemCount() {
        //返回数据长度
        return NewMsgActivity.DIXIAN ? this.data.getNewMessages().size() + 1 : this.data.getNewMessages().size();
    }

    class DixianViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout dixianLayout;

        public DixianViewHolder(View itemView) {
            super(itemView);
            dixianLayout = (LinearLayout) itemView.findViewById(R.id.dixian);
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets text, images and
     * visibility.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView headIv;
        public TextView nameTv;
        public TextView contentTv;
        public ImageView likeIv;
        public TextView timeTv;
        public ImageView circleIv;
        public TextView circleTv;

        public CommentViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.head_Iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_Tv);
            contentTv = (TextView) itemView.findViewById(R.id.content_Tv);
            likeIv = (ImageView) itemView.findViewById(R.id.dianzan_Iv);
            timeTv = (TextView) itemView.findViewById(R.id.time_Tv);
            circleIv = (ImageView) itemView.findViewById(R.id.quanquan_Iv);
            circleTv = (TextView) itemView.findViewById(R.id.quanquan_Tv);
        }
    }

    //将创建时间转换为相对当前时间的描述
    private String formatRelativeTime(String createtime) {
        //截取createtime字符串，转为int
        String[] Create = createtime.split(" ");
        // Expects the "yyyy-MM-dd HH:mm:ss" form. A missing space or part throws
        // ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
        String[] crYMD = Create[0].split("-");
        String[] crHMS = Create[1].split(":");
        int crY = Integer.parseInt(crYMD[0]);
        int crMM = Integer.parseInt(crYMD[1]);
        int crD = Integer.parseInt(crYMD[2]);
        int crH = Integer.parseInt(crHMS[0]);
        int crM = Integer.parseInt(crHMS[1]);
        int crS = Integer.parseInt(crHMS[2]);
        Log.v("createtime", Create[0] + Create[1]);
        Log.v("createtime", crYMD[0] + "-" + crYMD[1] + "-" + crYMD[2]);
        Log.v("createtime", crHMS[0] + ":" + crHMS[1] + ":" + crHMS[2]);
        //获取当前时间字符串
        Date date = new Date();
        // Formats the current time with the same pattern as the input and splits it the same way,
        // so both sides compare as plain integer fields in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(date);
        //截取now字符串，转为int
        String[] nowTime = now.split(" ");
        String[] crnowYMD = nowTime[0].split("-");
        String[] crnowHMS = nowTime[1].split(":");
        int nowY = Integer.parseInt(crnowYMD[0]);
        int nowMM = Integer.parseInt(crnowYMD[1]);
        int nowD = Integer.parseInt(crnowYMD[2]);
        int nowH = Integer.parseInt(crnowHMS[0]);
        int nowM = Integer.parseInt(crnowHMS[1]);
        int nowS = Integer.parseInt(crnowHMS[2]);
        Log.v("nowtime", nowTime[0] + nowTime[1] + "");
        Log.v("nowtime", crnowYMD[0] + "-" + crnowYMD[1] + "-" + crnowYMD[2]);
        Log.v("nowtime", crnowHMS[0] + ":" + crnowHMS[1] + ":" + crnowHMS[2]);
        //比较时间差
        String time;
        // Created 14:05:10 and now 14:05:25 on the same day gives 15 s, so the result is "刚刚"
        // (just now).
        if (nowY == crY && nowMM == crMM && nowD == crD && nowH == crH && nowM == crM && nowS - crS < 30) {
            time = "刚刚";
        } else if (nowY == crY && nowMM == crMM && nowD == crD && nowH == crH && nowM == crM && nowS - crS >= 30) {
            time = "30s前";
        } else if (nowY == crY && nowMM == crMM && nowD == crD && nowH == crH && nowM != crM) {
            time = (nowM - crM) + "分钟前";
        } else if (nowY == crY && nowMM == crMM && nowD == crD && nowH != crH) {
            time = (nowH - crH) + "小时前";
        } else {
            // Any other day gives an absolute date. Fields are not zero-padded, so minute 5 prints
            // as "14:5", and seconds are dropped.
            time = crY + "年" + crMM + "月" + crD + "日 " + crH + ":" + crM;
        }
        return time;
    }

}
