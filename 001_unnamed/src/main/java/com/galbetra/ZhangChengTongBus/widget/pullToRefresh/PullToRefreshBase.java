/*
 * A vertical layout of a hidden TextView header above the subclass's view, which fills the
 * remaining height. A downward move past the touch slop is intercepted when no refresh is running
 * and the subclass reports being at its top. onTouchEvent then shows the header and changes its
 * text once the pull passes twice the header's height; releasing past that point starts a refresh.
 * The refreshing flag blocks new pulls until onRefreshComplete.
 */
package com.galbetra.ZhangChengTongBus.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header above the refreshable view: pulling down while the view is at its top further than
 * the header's height starts a refresh (the header shows "正在刷新..." and the listener is called);
 * onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Converts 15 dp of vertical padding to pixels.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        header.setPadding(0, padding, 0, padding);
        header.setVisibility(GONE);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A subclass method called from this constructor runs before the subclass's own fields are
        // set, so an implementation cannot rely on them.
        refreshableView = createRefreshableView(context, attrs);
        // A height of 0 with weight 1 gives the view all the height left below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view shows its top, so a pull down means refresh.
     */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is recorded here, since onTouchEvent only sees the gesture after
            // interception and measures the pull from it.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only downward moves are intercepted, and isReadyForPull is checked only after the
            // distance test passes.
            return !refreshing && ev.getY() - downY > touchSlop && isReadyForPull();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving back above the start point hides the header again.
                header.setVisibility(pulled > 0 ? VISIBLE : GONE);
                // Example: with a 50-pixel header, a 120-pixel pull is past 100 and shows "松开刷新";
                // shorter pulls show "下拉刷新".
                header.setText(pulled > header.getHeight() * 2 ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
                // The header must have a laid-out height, so a release before it has been measured
                // cannot start a refresh.
                if (pulled > header.getHeight() * 2 && header.getHeight() > 0) {
                    refreshing = true;
                    header.setText("正在刷新...");
                    if (onRefreshListener != null) onRefreshListener.onRefresh();
                } else {
                    header.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                header.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
