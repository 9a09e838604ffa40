/*
 * Draws a circular marker that shows either a one-based number or, in current-location mode, a
 * centred icon. Each setter stores one flag and calls invalidate. onDraw reads the flags on every
 * pass and reuses one Paint, rewriting its style and colour each time. The circle is filled when
 * pressed and outlined otherwise, in the primary colour or the grey disabled colour.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.galbetra.app.bus.R;

public class CircleIconView extends View {

    private static final String TAG = CircleIconView.class.getSimpleName();
    int mPrimaryColor;
    int mDisableColor;
    Paint mPaint;
    /**
     * Three drawables for icon mode: the white one is used while pressed, and the disabled one is
     * the same object as the blue one.
     */
    Drawable mDrawableWhite;
    Drawable mDrawableBlue;
    Drawable mDrawableDisable;
    private Context mContext;

    /**
     * mIsCur selects icon mode instead of number mode. mIsPress starts true and selects a filled
     * circle. mPos is the zero-based index shown as text.
     */
    private boolean mIsCur = false;
    private boolean mIsPress = true;
    private int mPos = 0;
    private boolean mIsEnable = true;

    public CircleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        mPrimaryColor = Color.parseColor("#0ca0e6");
        mDisableColor = Color.parseColor("#dddddd");
        mDrawableWhite = mContext.getResources().getDrawable(R.mipmap.icon_line_mine_s);
        mDrawableBlue = mContext.getResources().getDrawable(R.mipmap.icon_line_mine_n);
        mDrawableDisable = mDrawableBlue;
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        // Sizes are converted from dp once, at construction. At density 3 the 1dp stroke becomes 3
        // px and the 12dp text becomes 36 px.
        mPaint.setTextSize(dp2px(12));
        mPaint.setStrokeWidth(dp2px(1));
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPress(boolean pressed) {
        mIsPress = pressed;
        invalidate();
    }

    public void setMyEnable(boolean enable) {
        mIsEnable = enable;
        invalidate();
    }

    public void setIsCurLoc(boolean isCur) {
        mIsCur = isCur;
        invalidate();
    }

    public void setTextWithPos(int pos) {
        mPos = pos;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by the stroke width on every side so that an outlined stroke is not
        // cut off at the view's edges.
        float strokeWidth = mPaint.getStrokeWidth();
        if (!mIsCur) {
            //Style
            if (mIsPress) {
                mPaint.setStyle(Paint.Style.FILL);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
            }
            //Color
            if (mIsEnable) {
                mPaint.setColor(mPrimaryColor);
            } else {
                mPaint.setColor(mDisableColor);
            }

            //draw
            canvas.drawOval(new RectF(strokeWidth, strokeWidth,
                    getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth), mPaint);
            //text
            if (mIsPress) {
                // On a filled circle the number is white for contrast; on an outline it takes the
                // outline's colour.
                mPaint.setColor(Color.WHITE);
            } else {
                if (mIsEnable) {
                    mPaint.setColor(mPrimaryColor);
                } else {
                    mPaint.setColor(mDisableColor);
                }
            }

            //draw text
            Rect rect = new Rect();
            // Position 0 is shown as 1.
            String text = Integer.toString(mPos + 1);
            mPaint.getTextBounds(text, 0, text.length(), rect);
            // These hold the full width and height; the width is halved only where the text is
            // drawn.
            int centerX = getMeasuredWidth();
            int centerY = getMeasuredHeight();
            // Baseline that centres the text vertically: with a height of 40 and text bounds 12
            // high, (40 + 12) / 2 + 0.5 = 26.5, which truncates to 26.
            int y = (int) ((centerY + rect.height()) / 2d + 0.5);
            // Text is always drawn filled, and the style is set back to stroke afterwards.
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, centerX / 2, y, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
        } else {
            //Style
            if (mIsPress) {
                mPaint.setStyle(Paint.Style.FILL);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
            }
            //Color
            if (isEnabled()) {
                mPaint.setColor(mPrimaryColor);
            } else {
                mPaint.setColor(mDisableColor);
            }

            //draw
            canvas.drawOval(new RectF(strokeWidth, strokeWidth,
                    getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth), mPaint);

            //icon
            Drawable draw = mDrawableBlue;
            // Pressed takes precedence over disabled: a pressed view shows the white icon even
            // when mIsEnable is false.
            if (mIsPress) {
                draw = mDrawableWhite;
            } else if (!mIsEnable) {
                draw = mDrawableDisable;
            }
            // The icon keeps its intrinsic size and is centred by halving the free space on each
            // axis.
            int x = (getMeasuredWidth() - draw.getIntrinsicWidth()) / 2;
            int y = (getMeasuredHeight() - draw.getIntrinsicHeight()) / 2;
            draw.setBounds(x, y, x + draw.getIntrinsicWidth(), y + draw.getIntrinsicHeight());
            draw.draw(canvas);
        }
    }

    /**
     * 得到画笔字符串的长度.
     *
     * @param text 要画的字符串
     */
    public int getTextWidth(Paint paint, String text) {

        // Sums each character's width rounded up, so widths of 6.2 and 7.0 give 7 + 7 = 14. Null
        // or empty text gives 0.
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


    private int dp2px(float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 5dp at density 1.5
        // is 7.5, plus 0.5 gives 8.
        return (int) (mContext.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
