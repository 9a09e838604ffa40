package com.galbetra.ZhangChengTongBus.untils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on the "get code" button: disabled and showing the seconds left, then back to its
 * own text and enabled.
 */
public class TimeCountCode extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public TimeCountCode(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The button's own text, captured now so onFinish can restore it after the ticks have
        // overwritten it.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Whole seconds, truncated: 59999 ms left shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
