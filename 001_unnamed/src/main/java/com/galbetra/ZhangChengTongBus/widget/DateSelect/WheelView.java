/*
 * currentItem is the only selection state. setCurrentItem clamps it, notifies listeners and
 * redraws, and both dragging and outside callers go through it. Row height is a fifth of the
 * laid-out height.
 */
package com.galbetra.ZhangChengTongBus.widget.DateSelect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker over the adapter's items: shows the current item in the middle with its
 * neighbours above and below; dragging moves the current item one row per item height and every
 * change of the current item is reported to the changing listeners.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Text size in pixels.
     */
    public int TEXT_SIZE = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private int currentItem;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into whole rows. It is positive when the finger moves
     * up.
     */
    private float dragged;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Without items the call is ignored, so an index set before setAdapter is lost.
        if (adapter == null || adapter.getItemsCount() == 0) return;
        // Clamps out-of-range indices: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Listeners hear only real changes, and currentItem already holds the new value, so
        // getCurrentItem inside onChanged returns newValue.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int getItemHeight() {
        // At least 1 so a view not yet laid out still gives a usable row height for dragging.
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is two text sizes per visible row in height and three text sizes in
        // width. With TEXT_SIZE 24 that is 240 by 72 pixels, subject to the parent's spec.
        int height = resolveSize(TEXT_SIZE * 2 * VISIBLE_ITEMS, heightMeasureSpec);
        int width = resolveSize(TEXT_SIZE * 3, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) return;
        paint.setTextSize(TEXT_SIZE);
        int itemHeight = getItemHeight();
        // i runs from -2 to 2: the current item and two neighbours on each side. Indices outside
        // the adapter are left blank.
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            String text = index >= 0 && index < adapter.getItemsCount() ? adapter.getItem(index) : null;
            if (text == null) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Row i sits i row heights from the middle. Adding a third of the text size lowers the
            // baseline so the glyphs look centred on the row.
            float y = getHeight() / 2f + i * itemHeight + TEXT_SIZE / 3f;
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 45 px upward drag with a row height of 20 gives rows 2 and carries 5
                // px into the next move. The int cast truncates toward zero, so -45 gives -2 and
                // carries -5.
                dragged += lastY - event.getY();
                lastY = event.getY();
                int rows = (int) (dragged / getItemHeight());
                if (rows != 0) {
                    dragged -= rows * getItemHeight();
                    setCurrentItem(currentItem + rows);
                }
                break;
            default:
                break;
        }
        // Consumes every event so the wheel receives the whole gesture.
        return true;
    }
}
