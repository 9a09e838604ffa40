/*
 * pickImage starts the camera or gallery activity. The owning activity must pass its
 * onActivityResult arguments to onImagePickResult, which turns the result into a bitmap for the
 * listener. The camera path takes the bitmap in the result's "data" extra. The gallery path
 * decodes the chosen content URI in two passes: bounds first, then a downsampled decode.
 */
package com.galbetra.ZhangChengTongBus.untils.imageOperation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Gets a picture from the camera (pickImage(0)) or the gallery (pickImage(1)); the activity hands
 * its results to onImagePickResult, and the picture (at most MAX_SIZE pixels a side) goes to the
 * listener.
 */
public class ImagePicker {
    /**
     * These codes are how onImagePickResult tells the two results apart and ignores any other
     * request code.
     */
    public static final int REQUEST_CAMERA = 0x501;
    public static final int REQUEST_GALLERY = 0x502;
    private static final int MAX_SIZE = 480;

    public interface ImagePickerListener {
        void onPickImage(Bitmap bitmap);
    }

    private final Activity activity;
    private ImagePickerListener listener;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setImagePickerListener(ImagePickerListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than 0 opens the gallery.
     */
    public void pickImage(int which) {
        if (which == 0) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        }
    }

    public void onImagePickResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens when the pick is cancelled, has no data, or no listener is set, so set
        // the listener before calling pickImage.
        if (resultCode != Activity.RESULT_OK || data == null || listener == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap != null) {
            listener.onPickImage(bitmap);
        }
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits MAX_SIZE. For a 2000x1500
            // picture: 2000, 1000 and 500 are all over 480, then 2000/8=250 fits, so inSampleSize
            // is 8.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            // The bounds pass consumed the first stream, so the real decode reopens the URI.
            options.inJustDecodeBounds = false;
            in = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            // Any failure, such as a URI that can't be opened, gives null, which onImagePickResult
            // treats as no picture.
            e.printStackTrace();
            return null;
        }
    }
}
