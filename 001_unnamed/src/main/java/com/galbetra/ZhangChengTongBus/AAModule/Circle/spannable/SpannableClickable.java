package com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in a given colour (by default the circle's link blue) without underline.
 */
public abstract class SpannableClickable extends ClickableSpan {
    private final int textColor;

    public SpannableClickable() {
        // 0xff576b95 is the same colour as the name and toggle links in CommentListView and
        // ExpandTextView.
        this(0xff576b95);
    }

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
