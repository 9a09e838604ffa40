/*
 * Builds a vertical bar: a 48dp FrameLayout that holds a left text item, a centred single-line
 * title and a right-hand row of action views, with a divider view below it. Actions are added at
 * runtime. Each resulting view carries its Action as its tag, and the bar's shared click handler
 * reads that tag to run the action.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;

/**
 * Title bar of the circle screens: a back item on the left, the title in the middle, actions (icons or words) on
 * the right and a divider line along the bottom.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {
    private final TextView leftText;
    private final TextView titleText;
    /**
     * Holds the views added by addAction, left to right in the order they were added.
     */
    private final LinearLayout rightLayout;
    private final View divider;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = DensityUtil.dip2px(context, 12);
        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48)));
        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setPadding(pad, 0, pad, 0);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bar.addView(leftText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine();
        // The title is centred over the whole bar, not between the left item and the actions.
        bar.addView(titleText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(pad, 0, pad, 0);
        bar.addView(rightLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        divider = new View(context);
        // The divider starts 0 pixels high, so it stays invisible until setDividerHeight is
        // called.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        // The icon goes to the left of the left text; the zeros leave the other sides without a
        // drawable.
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    /** Height of the bottom divider in pixels. */
    public void setDividerHeight(int height) {
        // Changing the existing params has no visible effect until requestLayout runs a new layout
        // pass.
        divider.getLayoutParams().height = height;
        divider.requestLayout();
    }

    /** Adds an action to the right side and returns its view: an ImageView for an icon, a TextView for words. */
    public View addAction(Action action) {
        View view;
        // A non-zero drawable wins: an Action that gives both an icon and text shows only the
        // icon.
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view = text;
        }
        // onClick later casts this tag back to Action, so the tag on the returned view has to stay
        // an Action.
        view.setTag(action);
        view.setOnClickListener(this);
        rightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Every action view shares this handler; the view's tag decides which Action runs, and the
     * view itself is passed on to it.
     */
    @Override
    public void onClick(View view) {
        ((Action) view.getTag()).performAction(view);
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * Icon action: with a non-zero drawable, addAction builds an ImageView and never reads the
     * null text.
     */
    public static abstract class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Text action: getDrawable returns 0, so addAction always builds a TextView for it.
     */
    public static abstract class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
