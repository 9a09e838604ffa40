/*
 * Handles one gesture at a time. The down event picks the touched row's last child as the front
 * view. A mostly horizontal move past the touch slop turns the gesture into a swipe, and the
 * list's own handling is cancelled. While dragging, the front's translation stays between
 * open-left and open-right, and on release it snaps to open-left, zero or open-right. Touches that
 * never become swipes reach the ListView as usual.
 */
package com.galbetra.ZhangChengTongBus.widget.SlideListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * List whose rows slide sideways to show the views behind them: a row's front view is its last
 * child, and after a slide the front keeps offsetLeft (sliding left) or offsetRight (sliding right)
 * pixels on screen. A click on a row goes to the OnItemClick given to setOnFrontClick.
 */
public class SwipeListView extends ListView {
    private final int touchSlop;
    private int offsetLeft;
    private int offsetRight;
    private float downX;
    private float downY;
    private View front;
    /**
     * The front's translationX at the down event, so a row that is already open drags on from
     * where it rests.
     */
    private float startTranslation;
    private boolean swiping;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setOffsetRight(int offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void setOnFrontClick(final OnItemClick click) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts the header count so the callback receives the row's position in the
                // adapter.
                click.onItemClick(position - getHeaderViewsCount());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives a flat position, and subtracting the first visible
                // position gives a child index. A touch on no row yields a null child, so no swipe
                // can start.
                View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                // Only rows with at least two children can swipe; the last child is drawn on top,
                // so it is the front.
                front = row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1
                        ? ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1) : null;
                startTranslation = front != null ? front.getTranslationX() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && front != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Sending a copy marked as cancel stops the ListView treating the gesture as a
                    // press, click or scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Example: width 400 with offsetLeft 100 and offsetRight 100 clamps the
                    // translation to -300 through 300.
                    front.setTranslationX(Math.max(-(getWidth() - offsetLeft), Math.min(startTranslation + dx, getWidth() - offsetRight)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    float tx = front.getTranslationX();
                    // The front opens once it is past half the open distance. Example: with width
                    // 400 and offsetLeft 100, a translation of -160 is below -150 and snaps to
                    // -300, while -140 snaps back to 0.
                    float target = tx < -(getWidth() - offsetLeft) / 2f ? -(getWidth() - offsetLeft)
                            : tx > (getWidth() - offsetRight) / 2f ? getWidth() - offsetRight : 0;
                    front.animate().translationX(target).start();
                    swiping = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
