/*
 * Shows one post and its comments as a single RecyclerView list: position 0 is the post header,
 * later positions are that post's comments, and one extra row may follow as either a footer line
 * or an empty-comment hint. The post is read from element 0 of the inherited datas list, so
 * getItemCount, getItemViewType and onBindViewHolder all depend on that element. The static flags
 * AllMsgActivity.DIXIAN and AllMsgActivity.DATAISEMPTY decide the extra row and are read again on
 * every count and type query. Clicks and avatar loads are handed to listener and target objects
 * that are built with this adapter as their first argument.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.GetTime;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.GlideCircleTransform;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.UrlUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.ExpandTextView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;
import com.galbetra.app.bus.R;

import java.util.List;

import unnamed.AvatarTarget;
import unnamed.AvatarTarget2;
import unnamed.CommentClickListener;
import unnamed.DeleteClickListener;
import unnamed.ImageItemClickListener;
import unnamed.ItemClickListener;
import unnamed.LikeClickListener;
import unnamed.LikeHolderImageTarget;
import unnamed.NameDetailClickListener;
import unnamed.NameDetailClickListener2;
import unnamed.NameDetailClickListener3;
import unnamed.NameDetailClickListener4;
import unnamed.NameDetailClickListener5;
import unnamed.NameDetailClickListener6;
import unnamed.NameDetailClickListener7;

public class AllMsgAdapter extends BaseRecycleViewAdapter<CircleItem, RecyclerView.ViewHolder> {

    public static final int TYPE_NO_COMMENT = 5;  //没有评论，显示沙发提示
    public static final int TYPE_DIXIAN = 6;  //底线
    /**
     * Both comment types share one layout and one holder class and differ only in which branch of
     * onBindViewHolder fills them.
     */
    public static final int TYPE_HEAD = -1;
    public static final int TYPE_HAVE_REPLY = 0;
    public static final int TYPE_NO_REPLY = 1;


    private Context context;
    private CirclePresenter circlePresenter;

    private OnRecyclerViewItemClickListener onItemClickListener = null;

    /**
     * Static accessors let code outside this class read the private fields of a given adapter
     * instance; the listeners and targets created in onBindViewHolder are each given this adapter.
     */
    public static Context getContext(AllMsgAdapter a) { return a.context; }
    public static CirclePresenter getCirclePresenter(AllMsgAdapter a) { return a.circlePresenter; }
    public static OnRecyclerViewItemClickListener getOnItemClickListener(AllMsgAdapter a) { return a.onItemClickListener; }


    /**
     * The context is used for resources and Glide during binding; the presenter and item listener
     * stay null until their setters are called.
     */
    public AllMsgAdapter(Context context) {
        this.context = context;
    }

    public void setCirclePresenter(CirclePresenter circlePresenter) {
        this.circlePresenter = circlePresenter;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than head, footer and sofa, meaning both comment types, gets a
        // CommentHolder on the comment layout.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_allmsg, parent, false);
            holder = new AllMsgHeadHolder(view);
        } else if (viewType == TYPE_DIXIAN) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footdixian, parent, false);
            holder = new FootDixianHolder(view);
        } else if (viewType == TYPE_NO_COMMENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sofa, parent, false);
            holder = new NoDataSofaHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_allmsg_item, parent, false);
            holder = new CommentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder: ", position + "==");
        // The row kind is worked out again with getItemViewType, so it must match the type the
        // holder was created for, or the holder cast fails.
        if (getItemViewType(position) == TYPE_HEAD) {
            final AllMsgHeadHolder holder2 = (AllMsgHeadHolder) holder;
            final CircleItem item = (CircleItem) datas.get(position);
            final String id = item.getId();
            // The delete button is shown only when the logged-in user's id equals the post
            // author's id; its click listener is attached in both cases.
            if (DatasUtil.curUser.getId().equals(item.getUser().getId())) {
                holder2.deleteView.setVisibility(View.VISIBLE);
            } else {
                holder2.deleteView.setVisibility(View.GONE);
            }
            holder2.deleteView.setOnClickListener(new DeleteClickListener(this, id));
            Log.e("punishId", "" + item.getId());

            final String headUrl = item.getUser().getHeadUrl();
            //判断是否点过赞
            boolean hasheard = item.hasFavort();
            // The like count is a string compared with "0": "0" shows the placeholder text " 赞",
            // while "12" shows "12".
            final String likeCount = item.getLikeCount();
            holder2.getPraiseCheckBox().setChecked(hasheard);
            if (likeCount.equals("0")) {
                holder2.getPraiseCheckBox().setText(" 赞");
            } else {
                holder2.getPraiseCheckBox().setText(likeCount);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so setBounds to the
            // minimum size is needed for the icon to appear; checked picks the _s icon with
            // red_line text, unchecked the _n icon.
            if (holder2.getPraiseCheckBox().isChecked()) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_like_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder2.getPraiseCheckBox().setCompoundDrawables(drawable, null, null, null);
                holder2.getPraiseCheckBox().setTextColor(context.getResources().getColor(R.color.red_line));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_like_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder2.getPraiseCheckBox().setCompoundDrawables(drawable, null, null, null);
                holder2.getPraiseCheckBox().setTextColor(context.getResources().getColor(R.color.nearby_three_title));
            }

            // The listener gets the count string as it was at bind time, plus the holder, so it
            // can change the checkbox itself.
            holder2.getPraiseCheckBox().setOnClickListener(new LikeClickListener(this, likeCount, holder2));

            // The reply button follows the same "0" rule, while commentCountView always shows the
            // raw count, for example "评论(0)".
            if (item.getCommentCount().equals("0")) {
                holder2.replyView.setText(" 评论");
            } else {
                holder2.replyView.setText(" " + item.getCommentCount());
            }
            // The reply listener gets the adapter position, which for the header is 0.
            holder2.replyView.setOnClickListener(new CommentClickListener(this, position));
            holder2.commentCountView.setText("评论(" + item.getCommentCount() + ")");

            //显示头像
            Glide.with(context).load(headUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.icon_chat_avatar_big)
                    .transform(new GlideCircleTransform(context))
                    .into(new LikeHolderImageTarget(this,holder2));

            holder2.nameView.setText(item.getUser().getName());

            String useridname = item.getUser().getId();
            String username = item.getUser().getName();


            // The name and the avatar both open the details of the post author, using the same
            // name and id.
            holder2.nameView.setOnClickListener(new NameDetailClickListener6(this, username, useridname));

            holder2.getHeadImageView().setOnClickListener(new NameDetailClickListener7(this, username, useridname));


            String time = GetTime.getTime(item.getCreateTime());
            holder2.timeView.setText(time);


            final String content = item.getContent();
            // Text is set only when content is present; the visibility line below hides the view
            // for empty content instead of clearing its text.
            if (!TextUtils.isEmpty(content)) {
                holder2.contentView.setText(UrlUtils.formatUrlString(content));
            }
            holder2.contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            Log.e("datas.get(0).getPhotos", "" + item.getPhotos());
            // getPhotos() must not be null here, since size() is called on it before the null
            // check; an empty list leaves the grid's visibility and list untouched.
            if (item.getPhotos().size() > 0) {
                final List<String> photos = item.getPhotos();
                if (photos != null && photos.size() > 0) {
                    holder2.imageGrid.setVisibility(View.VISIBLE);
                    holder2.imageGrid.setList(photos);
                    holder2.imageGrid.setOnItemClickListener(new ImageItemClickListener(this, photos));
                } else {
                    holder2.imageGrid.setVisibility(View.GONE);
                }
            }

        } else if (getItemViewType(position) == TYPE_DIXIAN) {
            //显示底线
            FootDixianHolder footHolder = (FootDixianHolder) holder;
            // The footer layout is made visible on every bind.
            footHolder.dixianLayout.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_NO_COMMENT) {
            //显示沙发
            NoDataSofaHolder sofaHolder = (NoDataSofaHolder) holder;
            sofaHolder.noDataLayout.setVisibility(View.VISIBLE);

        } else {
            // Comment rows read the post from element 0 and shift by one for the header: position
            // 3 maps to comments.get(2).
            CircleItem circleitem = (CircleItem) datas.get(0);
            int index = position - 1;
            final CommentItem comment = (CommentItem) circleitem.getComments().get(index);
            CommentHolder holder3 = (CommentHolder) holder;

            // The item click listener is attached only if it was set before this row is bound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new ItemClickListener(this, index, holder3, circleitem));
            }

            // getItemViewType chose this type only because getToReplyUser() is non-null, so the
            // reply target calls below cannot see null.
            if (getItemViewType(position) == TYPE_HAVE_REPLY) {
                final String userid = comment.getUser().getId();
                final String username = comment.getUser().getName();
                holder3.replyView.setVisibility(View.VISIBLE);
                holder3.toReplyUserNameView.setVisibility(View.VISIBLE);
                //显示头像
                String headUrl = comment.getUser().getHeadUrl();
                // Reply rows load the avatar with the big avatar icon as placeholder, cropped by
                // GlideCircleTransform into an AvatarTarget2 bound to this holder.
                Glide.with(context).load(headUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.icon_chat_avatar_big)
                        .transform(new GlideCircleTransform(context))
                        .into(new AvatarTarget2(this,holder3));

                // Avatar and name both open the comment author's details.
                holder3.getHeadImageView().setOnClickListener(new NameDetailClickListener(this, username, userid));

                //显示姓名
                holder3.userNameView.setText(comment.getUser().getName());

                holder3.userNameView.setOnClickListener(new NameDetailClickListener2(this, username, userid));

                //回复谁
                Log.e("toreplyuser888", "" + comment.getToReplyUser());
                holder3.toReplyUserNameView.setText(comment.getToReplyUser().getName());

                // The reply target's name opens the reply target's details.
                holder3.toReplyUserNameView.setOnClickListener(new NameDetailClickListener3(this, comment.getToReplyUser().getName(), comment.getToReplyUser().getId()));

                //显示内容
                holder3.contentView.setText(comment.getContent());
                //显示时间
                String time = GetTime.getTime(comment.getCreateTime());
                holder3.timeView.setText(time);
            } else {

                // A comment with empty content (a like, which has no user) gets its row cleared, so
                // a recycled holder shows nothing from the previous comment.
                if (!TextUtils.isEmpty(comment.getContent())) {
                    final String userid = comment.getUser().getId();
                    final String username = comment.getUser().getName();
                    //显示头像
                    String headUrl = comment.getUser().getHeadUrl();
                    Log.e("detailTouXiang:", "" + headUrl);
                    // Rows with no reply target use a plain colour placeholder and an AvatarTarget
                    // instead of the avatar icon.
                    Glide.with(context).load(headUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new GlideCircleTransform(context))
                            .placeholder(R.color.bg_no_photo)
                            .into(new AvatarTarget(this,holder3));
                    holder3.getHeadImageView().setOnClickListener(new NameDetailClickListener4(this, username, userid));

                    //显示姓名
                    holder3.userNameView.setText(comment.getUser().getName());

                    holder3.userNameView.setOnClickListener(new NameDetailClickListener5(this, username, userid));
                    //显示内容
                    holder3.contentView.setText(comment.getContent());
                    //显示时间
                    String time = GetTime.getTime(comment.getCreateTime());
                    holder3.timeView.setText(time);
                } else {
                    // Every field and click listener is reset so that no text, image or handler of
                    // an earlier comment stays on the recycled row.
                    holder3.getHeadImageView().setImageResource(R.color.bg_no_photo);
                    holder3.getHeadImageView().setOnClickListener(null);
                    holder3.userNameView.setText("");
                    holder3.userNameView.setOnClickListener(null);
                    holder3.contentView.setText("");
                    holder3.timeView.setText("");
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // With element 0 not a CircleItem only the header is counted. Example: 3 comments with
        // DIXIAN set gives 5 rows, with positions 0 header, 1 to 3 comments and 4 footer;
        // DATAISEMPTY with no comments gives 2, with position 1 the sofa row.
        int count = 1;
        if (datas.get(0) instanceof CircleItem) {
            CircleItem item = (CircleItem) datas.get(0);
            List<CommentItem> comments = item.getComments();
            //+1是头部；底线或无评论状态下再加一项提示
            if (!AllMsgActivity.DIXIAN && !AllMsgActivity.DATAISEMPTY) {
                count = comments.size() + 1;
            } else {
                // One extra row is counted when either flag is set, and the same extra row serves
                // for both.
                count = comments.size() + 2;
            }

        }
        return count;
    }



    @Override
    public int getItemViewType(int position) {
        // Tests run in order: header at 0, footer at the last position when DIXIAN is set, sofa at
        // position 1 only when DATAISEMPTY is set and there are no comments, and otherwise the
        // comment at position - 1.
        CircleItem item = (CircleItem) datas.get(0);
        List<CommentItem> comments = item.getComments();
        int type;
        if (position == 0) {
            type = TYPE_HEAD;
        } else if (AllMsgActivity.DIXIAN&&position==getItemCount()-1) {
            type = TYPE_DIXIAN;
        } else if (AllMsgActivity.DATAISEMPTY&&position==1&&comments.size()==0) {
            type = TYPE_NO_COMMENT;
        } else {
            CommentItem comment = comments.get(position - 1);
            // A comment with no reply target becomes TYPE_NO_REPLY; with one it becomes
            // TYPE_HAVE_REPLY.
            if (comment.getToReplyUser() == null) {
                Log.e("toreplyuser666", "" + comment.getToReplyUser());
                type = TYPE_NO_REPLY;
            } else {
                Log.e("toreplyuser777", "" + comment.getToReplyUser().getName());
                type = TYPE_HAVE_REPLY;
            }
        }
        return type;

    }

    /**
     * Holds the nodata_sofa layout used as the empty-comment hint row.
     */
    class NoDataSofaHolder extends RecyclerView.ViewHolder {
        private LinearLayout noDataLayout;

        public NoDataSofaHolder(View sofa) {
            super(sofa);
            noDataLayout = (LinearLayout) sofa.findViewById(R.id.nodata_sofa);
        }
    }


    /**
     * Holds the dixian layout used as the footer row.
     */
    class FootDixianHolder extends RecyclerView.ViewHolder {
        private LinearLayout dixianLayout;

        public FootDixianHolder(View dixianreply) {
            super(dixianreply);
            dixianLayout = (LinearLayout) dixianreply.findViewById(R.id.dixian);
        }
    }

    /**
     * The header holder is public and static so that classes outside this adapter can take it and
     * reach its views through the static getters below.
     */
    public static class AllMsgHeadHolder extends RecyclerView.ViewHolder {
        private ImageView headImageView;
        private TextView nameView;
        private TextView timeView;
        private ExpandTextView contentView;
        private CheckBox praiseCheckBox;
        private TextView replyView;

        private TextView commentCountView;

        public MultiImageView imageGrid;

        public TextView deleteView;

        public AllMsgHeadHolder(View itemView) {
            super(itemView);
            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.viewStub);
            headImageView = itemView.findViewById(R.id.all_headIv);
            nameView = itemView.findViewById(R.id.all_nameTv);
            timeView = itemView.findViewById(R.id.all_timeTv);
            contentView = itemView.findViewById(R.id.all_contentTv);

            praiseCheckBox = itemView.findViewById(R.id.all_praiseBtn);
            replyView = itemView.findViewById(R.id.all_replyBtn);

            commentCountView = itemView.findViewById(R.id.comment_count);

            deleteView = itemView.findViewById(R.id.all_deleteTv);
            // Each holder fills its ViewStub exactly once, in this constructor, with the image
            // layout; imageGrid is then looked up and stays null if that layout lacks
            // multiImagView.
            ViewStub viewStubImgMsg = (ViewStub) itemView.findViewById(R.id.all_viewStub);
            //加载内容布局
            viewStubImgMsg.setLayoutResource(R.layout.viewstub_imgbody);
            viewStubImgMsg.inflate();
            MultiImageView cachedImageGrid = (MultiImageView) itemView.findViewById(R.id.multiImagView);
            if (cachedImageGrid != null) {
                imageGrid = cachedImageGrid;
            }
        }

        public ImageView getHeadImageView() {
            return headImageView;
        }


        public CheckBox getPraiseCheckBox() {
            return praiseCheckBox;
        }

        /**
         * Static forms of the getters, taking the holder, for use from outside this class.
         */
        public static CheckBox getPraiseCheckBox(AllMsgHeadHolder h) { return h.praiseCheckBox; }
        public static ImageView getHeadImageView(AllMsgHeadHolder h) { return h.headImageView; }


    }

    /**
     * Shared by both comment types; toReplyUserNameView and replyView are made visible only on
     * rows that have a reply target.
     */
    public static class CommentHolder extends RecyclerView.ViewHolder {
        private ImageView headImageView;
        private TextView userNameView, toReplyUserNameView;
        private TextView contentView;
        private TextView timeView;
        private TextView replyView;


        public CommentHolder(View itemView) {
            super(itemView);

            headImageView = itemView.findViewById(R.id.all_comment_headIv);
            userNameView = itemView.findViewById(R.id.user_nameTv);
            toReplyUserNameView = itemView.findViewById(R.id.toReplyuser_nameTv);
            contentView = itemView.findViewById(R.id.comment_content);
            // The same id as the header's time view, looked up here in the comment layout.
            timeView = itemView.findViewById(R.id.all_timeTv);
            replyView = itemView.findViewById(R.id.reply);
        }

        public ImageView getHeadImageView() {
            return headImageView;
        }

        public static ImageView getHeadImageView(CommentHolder h) { return h.headImageView; }
    }


    /**
     * Receives the clicked view, a position and the post item.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, CircleItem data);
    }


}
