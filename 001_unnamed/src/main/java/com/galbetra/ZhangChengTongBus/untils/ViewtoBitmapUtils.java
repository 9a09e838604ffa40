package com.galbetra.ZhangChengTongBus.untils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;

public class ViewtoBitmapUtils {

    /** A view that is not on screen (e.g. a map pop-up), laid out at its own size and drawn. */
    public static Bitmap getViewBitmap(View view) {
        return SystemUtils.convertViewToBitmap(view);
    }

    /** The whole content of a scroll view, including the part scrolled out of sight, on white. */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // The summed child heights give the full content height, which exceeds the visible height
        // when the content scrolls.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Clamped to 1 because createBitmap rejects zero sizes, as before layout. RGB_565 has no
        // alpha, hence the white fill.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /** The image as JPEG, quality lowered in steps of 10 until it is at most 100 KB. */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Stops at quality 10 even when still over 102400 bytes. The returned bitmap is decoded
        // from that JPEG.
        while (baos.size() > 100 * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] data = baos.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
