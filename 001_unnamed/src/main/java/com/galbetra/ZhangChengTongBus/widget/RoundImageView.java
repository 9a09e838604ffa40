/*
 * An ImageView that draws bitmap drawables with only their top corners rounded, and draws any
 * other drawable the normal way. The corner radius comes from a dimension resource read once in
 * the constructor. The static helper first masks the whole bitmap to a rounded rectangle. It then
 * crops away a strip as wide as the radius, so only the corners on the chosen side stay rounded.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.galbetra.app.bus.R;

public class RoundImageView extends ImageView {
	/**
	 * Radius in pixels from the dimension resource, cut to an int when it is passed to the helper.
	 */
	private float mRoundPx;

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRoundPx = context.getResources().getDimension(R.dimen.f_round_wifi);
	}

	public enum HalfType {
		LEFT, RIGHT, TOP, BOTTOM, ALL, TOP_RIGHT
	}

	public static Bitmap getRoundCornerImage(Bitmap bitmap, int roundPixels, HalfType type) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap roundConcerImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundConcerImage);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, width, height);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// The rounded rectangle is drawn first as a mask. SRC_IN then keeps bitmap pixels only
		// where the mask is opaque, so this order is required.
		canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rect, paint);
		// The radius must be smaller than the cropped side, or createBitmap gets a size of zero or
		// less. For example, 200x100 with radius 10 and TOP becomes 200x90, losing the bottom
		// rounded corners.
		switch (type) {
		case LEFT:// 左半圆角
			roundConcerImage = Bitmap.createBitmap(roundConcerImage, 0, 0, width - roundPixels, height);
			break;
		case RIGHT:// 右半圆角
			roundConcerImage = Bitmap.createBitmap(roundConcerImage, roundPixels, 0, width - roundPixels, height);
			break;
		case TOP:// 上半圆角
			roundConcerImage = Bitmap.createBitmap(roundConcerImage, 0, 0, width, height - roundPixels);
			break;
		case BOTTOM:// 下半圆角
			roundConcerImage = Bitmap.createBitmap(roundConcerImage, 0, roundPixels, width, height - roundPixels);
			break;
		case TOP_RIGHT:
			Log.e("size", width - roundPixels + "      " + bitmap.getWidth() + "   " + height + "    " + roundPixels + "    "
					+ bitmap.getHeight());
			roundConcerImage = Bitmap.createBitmap(roundConcerImage, 0, 0, width - roundPixels, height);
			break;
		case ALL:// 全圆角
			// Copies the full area, so all four corners stay rounded.
			roundConcerImage = Bitmap.createBitmap(roundConcerImage, 0, 0, width, height);
			break;
		default:
			break;
		}
		return roundConcerImage;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (!(drawable instanceof BitmapDrawable)) {
			super.onDraw(canvas);
		} else {
			// Only a BitmapDrawable reaches here; other drawables are drawn by the superclass.
			BitmapDrawable bd = (BitmapDrawable) drawable;
			Bitmap drawableBitmap = bd.getBitmap();
			// Builds a new masked bitmap on every draw and paints it unscaled at the view's
			// origin.
			canvas.drawBitmap(getRoundCornerImage(drawableBitmap, (int) mRoundPx, HalfType.TOP), 0, 0, bd.getPaint());
		}
	}

}
