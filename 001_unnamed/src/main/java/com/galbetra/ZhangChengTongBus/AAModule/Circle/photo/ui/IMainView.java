/*
 * Callbacks through which the upload screen receives bitmaps with their file paths and a result
 * object.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui;

import android.graphics.Bitmap;

import java.util.List;

public interface IMainView {
    void showImageView(Bitmap uri,String path);

    void showListImageView(List<Bitmap> bitmapList,List<String> imagelist);

    void setResult(Object object);
}
