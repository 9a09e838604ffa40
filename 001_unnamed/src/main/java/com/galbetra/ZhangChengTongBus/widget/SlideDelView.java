/*
 * Wraps a row in a FrameLayout whose first child is a coloured TextView added in the constructor;
 * the code treats the child at index 1 as the row content. A ViewDragHelper, driven by
 * SlideDelViewDragCallback, lets the row be dragged right to uncover the text. This class handles
 * the surrounding touch work: it stops parents intercepting horizontal moves, tints the row during
 * a press, and turns a short press without movement into onClick. The callback reads and writes
 * maxWidth, isMove, mTextView and the listener directly through package-private fields.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbetra.app.bus.R;

/**
 * 侧滑删除
 */
public class SlideDelView extends FrameLayout {

    private static final String TAG = SlideDelView.class.getSimpleName();
    private ViewDragHelper mDragger;
    TextView mTextView;
    private Context mContext;
    OnSlideListenner mOnSlideListenner;
    /**
     * Widest drag distance, -1 until known. The callback re-reads the text view's measured width
     * whenever this is not positive.
     */
    int maxWidth = -1;
    /**
     * Set by the drag callback while clamping and cleared on release.
     */
    boolean isMove = false;

    public void setOnSlideListenner(OnSlideListenner onSlideListenner) {
        this.mOnSlideListenner = onSlideListenner;
    }

    public SlideDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTextView(context);
        // Sensitivity 1f keeps ViewDragHelper's normal touch slop.
        mDragger = ViewDragHelper.create(this, 1f, new SlideDelViewDragCallback(this));
    }


    private void initTextView(Context context) {
        mTextView = new TextView(context);
        mTextView.setText("切换方向");
        mTextView.setTextColor(Color.WHITE);
        int dipPadding = dip2px(context, 20);
        mTextView.setPadding(dipPadding, 0, dipPadding, 0);
        mTextView.setGravity(Gravity.CENTER);
        // Wrap-content width with full height, so the text view spans the row's height and its
        // width comes from the text plus padding.
        addView(mTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTextView.setBackgroundColor(context.getResources().getColor(R.color.primaryColor));
        maxWidth = mTextView.getMeasuredWidth();
    }

    @Override
    public void computeScroll() {
        if (mDragger.continueSettling(true)) {
            // Keeps requesting frames while the drag helper is still settling a view, and stops
            // once continueSettling returns false.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.0, 20 dp gives 40.5,
     * which truncates to 40; at density 1.5 it gives 30.5, which truncates to 30.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Time of the last DOWN seen by onInterceptTouchEvent. onTouchEvent sets it to -2 once the
     * finger moves, which makes the elapsed time on UP far above 1000 ms and so blocks the click.
     */
    private long downTime = -1;
    /**
     * Position of the last DOWN. Move checks measure from here, not from the previous move.
     */
    private float lastX = -1;
    private float lastY = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                lastX = ev.getX();
                lastY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:

                //横向滑动时，请求父View不拦截
                if (Math.abs(ev.getY() - lastY) < Math.abs(ev.getX() - lastX)) {
                    ViewParent parent = getParent();
                    if (null != parent)
                        parent.requestDisallowInterceptTouchEvent(true);

                }
                break;
            default:
                break;
        }
        // Always passes the event on, so interception and onTouchEvent still see it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                lastX = ev.getX();
                lastY = ev.getY();
                // The light grey tint marks the press on the child at index 1, and the UP and
                // CANCEL branches below restore white.
                if (getChildCount() >= 2 && getChildAt(1) != null) {
                    getChildAt(1).setBackgroundColor(Color.parseColor("#eeeeee"));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getChildCount() >= 2 && getChildAt(1) != null) {
                    getChildAt(1).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // The drag helper alone decides whether this layout takes the gesture from its children.
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every event first so it can move the captured child. The switch below
        // only handles tap detection and the tint.
        this.mDragger.processTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = Math.abs(event.getX() - lastX);
                float dy = Math.abs(event.getY() - lastY);
                // Any movement over 0.1 px from the DOWN point cancels the pending click.
                if (dx > 0.1 || dy > 0.1) {
                    downTime = -2;
                } else {
                    Log.i(TAG, "onTouchEvent: dx=" + dx + ";dy=" + dy);
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (getChildCount() >= 2 && getChildAt(1) != null) {
                    getChildAt(1).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (getChildCount() >= 2 && getChildAt(1) != null) {
                    getChildAt(1).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                Log.i(TAG, "onTouchEvent: downTime" + downTime);

                Log.i(TAG, "onTouchEvent: time=" + (System.currentTimeMillis() - downTime));
                // Example: a DOWN at 10000 ms and an UP at 10300 ms with no movement give 300 <
                // 1000, so onClick runs. After a move, downTime is -2 and the difference is huge.
                if (System.currentTimeMillis() - downTime < 1000 && mOnSlideListenner != null) {
                    mOnSlideListenner.onClick();
                }
                break;
            }

        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * onSlide is called from the drag callback when a released row had been dragged at least the
     * text's width. onClick is called on a short press without movement.
     */
    public interface OnSlideListenner {
        void onSlide();

        void onClick();

        /**
         * 点击图标
         *
         * @return true 事件被消费，false 未消费
         */
        boolean headClick();
    }

}
