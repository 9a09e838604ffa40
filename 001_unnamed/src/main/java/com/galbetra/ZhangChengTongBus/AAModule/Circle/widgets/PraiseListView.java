package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The line of users who liked a post; a tapped name is reported with its index.
 */
public class PraiseListView extends TextView {
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessor for the listener held by view. It returns null until setOnItemClickListener
     * has been called.
     */
    public static OnItemClickListener getOnItemClickListener(PraiseListView view) {
        return view.onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
