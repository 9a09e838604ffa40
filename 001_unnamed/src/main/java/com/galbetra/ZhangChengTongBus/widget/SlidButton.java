/*
 * Draws a two-state toggle from three bitmaps: an on background, an off background and a sliding
 * knob. Its starting state is read from shared preferences, keyed by the current city's code.
 * onTouch turns touch events into a knob position and an on/off flag, then invalidates. onDraw
 * uses those fields to choose the background and a clamped knob x. onDraw is also where the change
 * listener fires when the flag differs from the last reported value, so listeners hear of a change
 * on the redraw after the touch, not inside onTouch.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

/**
 * @file SlidButton
 * @brief 开关按钮组件
 */
public class SlidButton extends View implements View.OnTouchListener {
    /**
     * Decoded once in init. The on background's width sets both the touch area and the halfway
     * point that decides the state.
     */
    private Bitmap bg_on, bg_off, slip_btn;
    /**
     * Resting knob rectangles: btn_on starts at x 0 and btn_off ends at the off background's right
     * edge. Only their left values are read when drawing.
     */
    private Rect btn_on, btn_off;

    //false-0:开关关闭   true-1:开关打开
    private boolean nowChoose = false;
    /**
     * True between a DOWN inside the bitmap and the next UP, while the knob follows the finger.
     */
    private boolean onSlip = false;
    private float downX, nowX;

    //开关状态改变触发器
    private OnChangedListener changedLis;
    private boolean isChgLsnOn = false;
    /**
     * Last state handed to the listener. It is seeded from the stored state in init, so the first
     * draw does not report a change.
     */
    boolean lastChoose = false;

    private Context context;

    public SlidButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SlidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        //描画资源
        bg_on = BitmapFactory.decodeResource(getResources(), R.mipmap.sild_bg_on);
        bg_off = BitmapFactory.decodeResource(getResources(), R.mipmap.sild_bg_off);
        slip_btn = BitmapFactory.decodeResource(getResources(), R.mipmap.sild_btn);
        //滑动开关
        btn_on = new Rect(0, 0, slip_btn.getWidth(), slip_btn.getHeight());
        // Example: an off background 100 px wide and a 40 px knob give left 60.
        btn_off = new Rect(bg_off.getWidth() - slip_btn.getWidth(), 0, bg_off.getWidth(), slip_btn.getHeight());
        //滑动监听
        setOnTouchListener(this);

        //开关缺省状态
        City data = (City) MyApplication.instance.getData("cur_city");

        // The preference key is "switch_status" followed by the city's code, so each city keeps
        // its own switch state. False is passed as the default.
        nowChoose = SharedPreUtil.getBooleanValue(context, "switch_status" + data.code, false);
        if (nowChoose) {
            lastChoose = true;
        } else {
            lastChoose = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        float x;
        //根据上下文背景 绘制滑动开关各状态的背景图片
        if (nowX < (bg_on.getWidth() / 2) && !nowChoose) {//关状态
            canvas.drawBitmap(bg_off, matrix, paint);
        } else {
            canvas.drawBitmap(bg_on, matrix, paint);
        }

        // Example with a 100 px background and a 40 px knob: nowX 120 gives 100 - 20 = 80, which
        // the clamp below lowers to 60. nowX 30 with the flag off gives 0, and any other case
        // gives 60.
        if (onSlip) {    //是否是在滑动状态,
            if (nowX >= bg_on.getWidth()) {
                x = bg_on.getWidth() - slip_btn.getWidth() / 2;
            } else if (nowX < (bg_on.getWidth() / 2) && !nowChoose) {

                x = 0;
            } else {
                x = bg_on.getWidth() - slip_btn.getWidth();
            }
        } else {//手指没接触的时候
            if (nowChoose) {//手指滑到开状态。true
                x = btn_off.left;
            } else {//手指滑到关状态
                x = btn_on.left;
            }
        }

        // Keeps the knob fully inside the background, between 0 and the background width minus the
        // knob width.
        if (x < 0) {
            x = 0;
        } else if (x > bg_on.getWidth() - slip_btn.getWidth()) {
            x = bg_on.getWidth() - slip_btn.getWidth();
        }
        // Notifies only when a listener has been set and the flag has moved since the last report.
        // It then records the new value, so each change is reported once.
        if (isChgLsnOn) {
            if (lastChoose != nowChoose) {
                lastChoose = nowChoose;
                changedLis.OnChanged(nowChoose);
            }
        }
        //根据滑动范围绘制滑动按钮图片(滑动过程中)
        canvas.drawBitmap(slip_btn, x, 0, paint);
    }

    //滑动开关监听触发事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                nowX = event.getX();
                // While dragging, the state follows whichever half of the background the finger is
                // over, so the background swaps live.
                if (event.getX() >= bg_on.getWidth() / 2) {
                    nowChoose = true;
                } else {
                    nowChoose = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A press to the right of or below the bitmap returns false before invalidating.
                // onSlip stays unset, and this listener does not claim the press.
                if (event.getX() > bg_on.getWidth()
                        || event.getY() > bg_on.getHeight()) {
                    return false;
                }
                onSlip = true;
                downX = event.getX();
                nowX = downX;
                break;
            case MotionEvent.ACTION_UP:
                onSlip = false;
                // The release position alone settles the final state, wherever the press began.
                if (event.getX() >= bg_on.getWidth() / 2) {
                    nowChoose = true;
                } else {
                    nowChoose = false;
                }
                break;
        }
        invalidate();
        return true;
    }

    public void SetOnChangedListener(OnChangedListener l) {
        // Sets the flag that onDraw checks before calling the listener.
        isChgLsnOn = true;
        changedLis = l;
    }

    //内部接口
    public interface OnChangedListener {
        void OnChanged(boolean x);
    }
}
