/*
 * Lays out its children as equal squares, filling each row left to right before starting the next.
 * createViews rebuilds all children through the callback. onMeasure and onLayout share cellSize,
 * so measured and placed sizes agree. The setters only store values, which apply at the next
 * measure and layout pass.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of square cells, maxItemPerRow to a row, whose views the callback makes.
 */
public class SimpleGrid extends ViewGroup {
    private int maxItemPerRow = 3;
    private int marginHor;
    private int marginVer;
    private Callback callback;

    public SimpleGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxItemPerRow(int maxItemPerRow) {
        this.maxItemPerRow = maxItemPerRow;
    }

    /** Gap between cells of a row, in dp. */
    public void setItemMarginHor(float dp) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        marginHor = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Gap between rows, in dp. */
    public void setItemMarginVer(float dp) {
        marginVer = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Replaces the cells with count new ones. */
    public void createViews(int count) {
        // Removal runs from the last child down so the remaining indices stay valid. The callback
        // must be set before this call, and it gets each removed view with its old position.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View old = getChildAt(i);
            removeViewAt(i);
            callback.onRemoveView(i, old);
        }
        for (int i = 0; i < count; i++) {
            addView(callback.onCreateView(this, i));
        }
    }

    private int cellSize(int width) {
        // Width left after padding and the gaps between cells, split evenly and rounded down. For
        // example, width 1000, no padding, gap 10 and 3 per row give (1000 - 20) / 3 = 326.
        return (width - getPaddingLeft() - getPaddingRight() - marginHor * (maxItemPerRow - 1)) / maxItemPerRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up to whole rows: 4 children at 3 per row need 2 rows, so the height is 2 * 326
        // plus one vertical gap.
        int rows = (getChildCount() + maxItemPerRow - 1) / maxItemPerRow;
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * marginVer;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Column and row come from the child index: child 4 at 3 per row sits in column 1 of
            // row 1.
            int left = getPaddingLeft() + (i % maxItemPerRow) * (size + marginHor);
            int top = getPaddingTop() + (i / maxItemPerRow) * (size + marginVer);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    public interface Callback {
        View onCreateView(ViewGroup parent, int position);

        void onRemoveView(int position, View view);
    }
}
