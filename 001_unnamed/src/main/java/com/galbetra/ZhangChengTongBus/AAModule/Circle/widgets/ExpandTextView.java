/*
 * Holds the post text with a toggle below it that starts hidden. setText shows the text at full
 * height and leaves the line check to ExpandTextLayoutRunnable, which runs later through post. The
 * static getters expose the two child views and the line limit of 3.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.CircleMovementMethod;

import unnamed.ExpandTextLayoutRunnable;
import unnamed.ExpandToggleClickListener;

/**
 * Post text cut to a few lines, with a 全文 / 收起 toggle below it when the text is longer.
 */
public class ExpandTextView extends LinearLayout {
    private static final int SHOW_LINES = 3;
    private final TextView contentText;
    private final TextView toggleView;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        // The view's background colour is 0, transparent, when a touch hits no span, so only spans
        // show a press colour.
        contentText.setMovementMethod(new CircleMovementMethod(0xffcccccc, 0));
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(0xff576b95);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new ExpandToggleClickListener(this));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static TextView getContentText(ExpandTextView view) {
        return view.contentText;
    }

    public static TextView getToggleView(ExpandTextView view) {
        return view.toggleView;
    }

    public static int getShowLines(ExpandTextView view) {
        return SHOW_LINES;
    }

    public void setText(CharSequence text) {
        // Max lines are reset first so the new text lays out in full and its real line count can
        // be read after layout.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text);
        // Posted rather than run now, because the new text is not laid out until after this call
        // returns.
        post(new ExpandTextLayoutRunnable(this));
    }
}
