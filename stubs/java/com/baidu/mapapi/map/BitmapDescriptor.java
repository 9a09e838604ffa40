// Stand-in for the Baidu map SDK's BitmapDescriptor (not served on Maven): a marker image, a bitmap or a resource id.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
    }
}
