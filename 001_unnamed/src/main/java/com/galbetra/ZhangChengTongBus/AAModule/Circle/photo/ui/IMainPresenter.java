/*
 * Presenter operations the upload screen calls: compress one picked image, or upload paths with
 * text.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui;

import android.net.Uri;

import java.util.List;

public interface IMainPresenter {
    void compressImage(Uri uri);
    void uploadImage(List<String> strings,String Content);
}
