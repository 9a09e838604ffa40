/*
 * Turns two calls to doDoubleClick within a time window into one call to doOnDoubleClick, which
 * subclasses implement. The first call raises the willDo flag, may show a toast, and posts a reset
 * on a new background thread after timedelay milliseconds. Any call made while the flag is up runs
 * doOnDoubleClick.
 */
package com.galbetra.ZhangChengTongBus.widget.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Toast;

/**
 * 双击事件封装
 *
 */
public abstract class DoubleClick {
    /**
     * Set on the caller's thread and cleared on the background thread. It stays true for the whole
     * window, so a third call inside it also runs doOnDoubleClick.
     */
    boolean willDo;
    protected Context mContext;

    public DoubleClick(Context mContext) {
        this.mContext = mContext;
    }

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            willDo = false;
        }
    };

    public void doDoubleClick(int timedelay, String msessage) {
        if (willDo) {
            doOnDoubleClick();
        } else {
            keepInDelayTime(timedelay);
            showMsgInToast(timedelay, msessage);
        }
    }

    private final void keepInDelayTime(int timedelay) {
        willDo = true;
        // Each window gets its own HandlerThread, which quits right after it clears the flag.
        final HandlerThread thread = new HandlerThread("doTask");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                thread.quit();
            }
        }, timedelay);

    }

    private void showMsgInToast(int timedelay, String msessage) {
        if (msessage != null) {
            Toast.makeText(mContext, msessage, timedelay).show();
        }
    }

    protected abstract void doOnDoubleClick();

}
