/*
 * Builds a dark horizontal pop-up with two white text buttons whose titles come from mActionItems,
 * shows it beside an anchor view, and closes it again on a second call. A button tap closes the
 * pop-up and reports the matching ActionItem, with index 0 or 1, to the listener.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ActionItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;

import java.util.ArrayList;

/**
 * The small pop-up beside a post's button with its two actions: 赞 (0) and 评论 (1).
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {
    private final ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();
    private final TextView digBtn;
    private final TextView commentBtn;
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(0xff4c5154);
        int pad = DensityUtil.dip2px(context, 10);
        digBtn = new TextView(context);
        commentBtn = new TextView(context);
        for (TextView button : new TextView[]{digBtn, commentBtn}) {
            button.setPadding(pad, pad, pad, pad);
            button.setTextColor(0xffffffff);
            button.setOnClickListener(this);
            layout.addView(button);
        }
        // Only the comment title is set once here; the first button's title is set in
        // showPopupWindow.
        commentBtn.setText(mActionItems.get(1).mTitle);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with the transparent background, lets a tap
        // outside the pop-up close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Returns the live list, so a caller may change item titles; the first title is read again on
     * every show.
     */
    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** Shows the pop-up to the left of anchor, or closes it when it is already open. */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
            return;
        }
        digBtn.setText(mActionItems.get(0).mTitle);
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the position below needs.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The pop-up's right edge meets the anchor's left edge, and the pop-up is centred
        // vertically on the anchor: an anchor at (600, 400), 40 tall, with a 200x60 pop-up gives x
        // = 400, y = 400 - 10 = 390.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getContentView().getMeasuredWidth(),
                location[1] - (getContentView().getMeasuredHeight() - anchor.getHeight()) / 2);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Any view other than digBtn is taken to be the comment button.
        int index = view == digBtn ? 0 : 1;
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mActionItems.get(index), index);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
