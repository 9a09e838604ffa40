/*
 * Needs at least two children, and the first child acts as a resizable header. A vertical drag
 * past the touch slop is intercepted when moving up while the header is open, or moving down when
 * the give-up listener agrees. After that, onTouchEvent changes the header height by each move's
 * distance and reports down, move and up to the other listener. The height stays between 0 and the
 * height recorded at the first resize.
 */
package com.galbetra.ZhangChengTongBus.widget.StickyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that vertical drags shrink or grow (between 0 and
 * its original height) while the content below gives up the touch.
 */
public class StickyLayout extends LinearLayout {
    public interface OnGiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event);
    }

    public interface OnTouchOrScrollListener {
        void onHandDownOrMove();

        void onHandUp();
    }

    private final int touchSlop;
    private OnGiveUpTouchEventListener giveUpTouchEventListener;
    private OnTouchOrScrollListener touchOrScrollListener;
    /**
     * -1 until the first setHeaderHeight call records the header's laid-out height, which is the
     * upper bound from then on.
     */
    private int originalHeaderHeight = -1;
    private float lastY;
    private float downY;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener l) {
        giveUpTouchEventListener = l;
    }

    public void setOnTouchOrScrollListener(OnTouchOrScrollListener l) {
        touchOrScrollListener = l;
    }

    private View header() {
        // With fewer than two children there is no header, and the layout neither intercepts nor
        // resizes.
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    public void setHeaderHeight(int height) {
        View header = header();
        if (header == null) return;
        // The first call records the current height as the maximum, so it must happen while the
        // header is at full size.
        if (originalHeaderHeight < 0) originalHeaderHeight = header.getHeight();
        // Example: original height 200 and current height 50 with a 30-pixel move down gives 80.
        // Asking for 250 gives 200, and asking for -10 gives 0.
        header.getLayoutParams().height = Math.max(0, Math.min(height, originalHeaderHeight));
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastY is reset too, so resizing measures from the down point.
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View header = header();
                if (header != null && Math.abs(dy) > touchSlop) {
                    // Before any resize the full height is unknown, so the header counts as open.
                    boolean headerOpen = originalHeaderHeight < 0 || header.getHeight() > 0;
                    if ((dy < 0 && headerOpen) || (dy > 0 && giveUpTouchEventListener != null
                            && giveUpTouchEventListener.giveUpTouchEvent(ev))) {
                        // lastY moves to the point of takeover, so the header follows only
                        // movement after interception, not the slop already travelled.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = header();
        // Returns false with no header, so the touch is not consumed.
        if (header == null) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (touchOrScrollListener != null) touchOrScrollListener.onHandDownOrMove();
                setHeaderHeight(header.getHeight() + (int) (ev.getY() - lastY));
                lastY = ev.getY();
                break;
            default:
                // Every other action, up and cancel included, is reported as the hand lifting.
                if (touchOrScrollListener != null) touchOrScrollListener.onHandUp();
                break;
        }
        return true;
    }
}
