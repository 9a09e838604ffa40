/*
 * Each setDatas call rebuilds one TextView row per comment, and each row gets its own
 * CircleMovementMethod and a click listener bound to its index. Names become clickable spans and
 * the content passes through UrlUtils, so links and numbers are clickable too. The static getters
 * expose the listener fields to code that holds the view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.CircleMovementMethod;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.UrlUtils;

import java.util.List;

import unnamed.CommentItemClickListener;
import unnamed.CommentItemLongClickListener2;
import unnamed.UserNameClickable;

/**
 * The comments under a post, one row each ("name 回复 name: text", names open the user's posts). When the post
 * has more comments than shown, a last row at index datas.size() offers all of them. Taps and long presses on a
 * row (outside a name or link) are reported with the row index.
 */
public class CommentListView extends LinearLayout {
    /**
     * Link blue for names and for the "all comments" row. The pressed colour is used for both the
     * span highlight and the row highlight.
     */
    private static final int NAME_COLOR = 0xff576b95;
    private static final int PRESSED_COLOR = 0xffcccccc;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static OnItemClickListener getOnItemClickListener(CommentListView view) {
        return view.onItemClickListener;
    }

    public static OnItemLongClickListener getOnItemLongClickListener(CommentListView view) {
        return view.onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Shows datas; commentCount is the post's total, isMore whether the "all comments" row may be offered. */
    public void setDatas(List<CommentItem> datas, int commentCount, boolean isMore) {
        // Old rows are dropped first, so repeated calls on a recycled view never stack rows.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            CommentItem item = datas.get(i);
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(userName(item.getUser()));
            if (item.getToReplyUser() != null) {
                text.append(" 回复 ").append(userName(item.getToReplyUser()));
            }
            text.append(": ").append(UrlUtils.formatUrlString(item.getContent()));
            // Each row needs its own instance because the method keeps the span hit by the current
            // touch.
            CircleMovementMethod movementMethod = new CircleMovementMethod(PRESSED_COLOR, PRESSED_COLOR);
            TextView row = addRow(text, movementMethod, i);
            // Only comment rows get a long-press listener; the "all comments" row reacts only to
            // taps.
            row.setOnLongClickListener(new CommentItemLongClickListener2(this, movementMethod, i));
        }
        // For example, 3 comments shown out of 10 with isMore true adds a 4th row, "查看全部10条评论", at
        // position 3, one past the last comment.
        if (isMore && commentCount > datas.size()) {
            addRow("查看全部" + commentCount + "条评论", new CircleMovementMethod(PRESSED_COLOR, PRESSED_COLOR), datas.size()).setTextColor(NAME_COLOR);
        }
    }

    private TextView addRow(CharSequence text, CircleMovementMethod movementMethod, int position) {
        TextView row = new TextView(getContext());
        int pad = DensityUtil.dip2px(getContext(), 3);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setMovementMethod(movementMethod);
        // The click listener gets the row's own movement method along with the position.
        row.setOnClickListener(new CommentItemClickListener(this, movementMethod, position));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private CharSequence userName(User user) {
        // A null name becomes empty, giving a zero-length span. The user itself must not be null.
        String name = user.getName() == null ? "" : user.getName();
        SpannableString span = new SpannableString(name);
        // The span covers the whole name and carries the user's id and name.
        span.setSpan(new UserNameClickable(this, NAME_COLOR, user.getId(), name), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onLongClick(View parent);

        void onItemLongClick(int position);
    }
}
