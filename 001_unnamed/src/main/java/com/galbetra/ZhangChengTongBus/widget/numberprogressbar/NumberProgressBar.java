/*
 * Draws a blue line from the left padding up to the progress point, the "n%" text just after it,
 * and a gray line from the end of the text to the right padding. The text's width is taken off the
 * bar length, so the text still fits at 100%.
 */
package com.galbetra.ZhangChengTongBus.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0 to 100) with the percentage written at the end of the filled part.
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped to the nearer end.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = getHeight() * 0.8f;
        paint.setTextSize(textSize);
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        // Example: width 300 with no padding and a 40-pixel-wide "50%" gives a 260-pixel bar. The
        // blue part ends at 130 and the gray part starts at 170.
        float reached = getPaddingLeft() + barWidth * progress / 100f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 5f);
        paint.setColor(Color.rgb(66, 145, 241));
        canvas.drawLine(getPaddingLeft(), cy, reached, cy, paint);
        // The baseline sits a third of the text size below the centre line, lowering the text to
        // sit about level with the line.
        canvas.drawText(text, reached, cy + textSize / 3, paint);
        paint.setColor(Color.rgb(204, 204, 204));
        canvas.drawLine(reached + textWidth, cy, getWidth() - getPaddingRight(), cy, paint);
    }
}
