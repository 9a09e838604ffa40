/*
 * Builds a three-row chooser (camera, gallery, cancel) as a dialog with no title and starts the
 * matching system activity, whose result goes to the host activity. Choosing the camera either
 * opens it at once or asks for the camera permission first. takePhoto stores the target file in
 * photoUri and doPhoto reads it back, so both calls must go to the same dialog instance. The
 * activity passes each result's request code and intent to doPhoto, which routes camera and
 * gallery results to the listener.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util.DensityUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks where the pictures of a new post come from: the camera (asking for the camera permission first, request
 * code 1; the activity then calls takePhoto) or the gallery. The activity hands the results to doPhoto, which
 * reports the pictures to the CropResultListener.
 */
public class PhotoSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Request codes 11 and 12 tell the two results apart in doPhoto, and the permission request
     * uses 1, so these must stay distinct from it.
     */
    private static final int REQUEST_TAKE_PHOTO = 11;
    private static final int REQUEST_PICK_PHOTO = 12;
    private final Activity activity;
    private final TextView cameraTv;
    private final TextView albumTv;
    private CropResultListener cropResultListener;
    private Uri photoUri;

    public PhotoSelectDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dp2px(activity, 16);
        cameraTv = new TextView(activity);
        cameraTv.setText("拍照");
        albumTv = new TextView(activity);
        albumTv.setText("从相册选择");
        TextView cancelTv = new TextView(activity);
        cancelTv.setText("取消");
        for (TextView item : new TextView[]{cameraTv, albumTv, cancelTv}) {
            item.setPadding(pad, pad, pad, pad);
            // All three rows share this dialog as listener, and onClick tells them apart by
            // identity. The cancel row matches neither branch, so it only dismisses.
            item.setOnClickListener(this);
            layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    public void setCropResultListener(CropResultListener listener) {
        this.cropResultListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first for every choice, so it does not stay over the permission prompt
        // or the started activity.
        dismiss();
        if (view == cameraTv) {
            // If the permission is already granted the camera opens directly. Otherwise the answer
            // arrives in the activity's permission callback under request code 1.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else if (view == albumTv) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // With multiple selection the gallery may return its picks as ClipData rather than one
            // data Uri, and doPhoto handles both.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
        }
    }

    /** Opens the camera; the picture goes to a new file in the external cache folder. */
    public void takePhoto() {
        // The current time in milliseconds gives each shot a new file name. The Uri is kept
        // because with EXTRA_OUTPUT the camera writes to this file, and the result intent need not
        // carry it.
        photoUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** Handles a successful result of the camera or the gallery; other request codes are left alone. */
    public void doPhoto(int requestCode, Intent data) {
        if (cropResultListener == null) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            cropResultListener.cropResult(photoUri);
        } else if (requestCode == REQUEST_PICK_PHOTO && data != null) {
            // A multi-pick lists every picture in the clip data and is reported as one list. A
            // single pick comes back only as the intent's data Uri.
            ClipData clip = data.getClipData();
            if (clip != null) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                cropResultListener.cropNewResult(uris);
            } else {
                cropResultListener.cropResult(data.getData());
            }
        }
    }

    public interface CropResultListener {
        void cropResult(Uri uri);

        void cropNewResult(ArrayList<Uri> uris);
    }
}
