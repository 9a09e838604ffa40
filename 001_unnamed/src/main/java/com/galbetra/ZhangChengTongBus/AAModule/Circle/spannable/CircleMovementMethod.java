/*
 * Tracks one touch gesture at a time. The down event finds the clickable span under the finger and
 * highlights it, or the whole view when no span is hit. The up event runs that span, and up or any
 * other action except move clears the highlight. The span list, the highlight span and passToTv
 * persist between the events of a gesture, so each TextView needs its own instance. Every event is
 * also passed to Touch for scrolling, and Touch's answer is returned.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Runs a tapped clickable span and highlights it while pressed. A touch that hits no span is passed on to the
 * text view itself (isPassToTv() is then true, and the view is highlighted instead).
 */
public class CircleMovementMethod extends BaseMovementMethod {
    private final int spanBgColor;
    private final int textViewBgColor;
    private ClickableSpan[] links = new ClickableSpan[0];
    private BackgroundColorSpan bgSpan;
    private boolean passToTv = true;

    public CircleMovementMethod(int spanBgColor, int textViewBgColor) {
        this.spanBgColor = spanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing the padding and adding
            // the scroll offset, so the offset lookup matches the text on screen.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            links = buffer.getSpans(off, off, ClickableSpan.class);
            passToTv = links.length == 0;
            if (passToTv) {
                widget.setBackgroundColor(textViewBgColor);
            } else {
                // Only the first span at the offset is used, for both the highlight and the click.
                int start = buffer.getSpanStart(links[0]), end = buffer.getSpanEnd(links[0]);
                Selection.setSelection(buffer, start, end);
                bgSpan = new BackgroundColorSpan(spanBgColor);
                buffer.setSpan(bgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_UP && links.length > 0) {
                links[0].onClick(widget);
            }
            if (bgSpan != null) {
                buffer.removeSpan(bgSpan);
                bgSpan = null;
            }
            Selection.removeSelection(buffer);
            widget.setBackgroundColor(0);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
