package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files of a new post: where a picked picture is, its size, and a smaller copy to upload.
 */
public class FileSizeUtil {
    /** The file path of a picture Uri (a file Uri, or a content Uri of the media store). */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // A file Uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            // With no cursor or no row, this falls back to the Uri's own path, which may not name
            // a real file.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            // The cursor is closed whatever happens, even when getString throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The picture's size, read without decoding it (outWidth, outHeight). */
    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so no pixels are allocated. An unreadable path leaves outWidth
        // and outHeight at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * Writes the picture at srcPath scaled to width x height into the cache folder in the given format and returns
     * the new file's path; deleteSrc also removes the original.
     */
    public static String compressBitmap(Context context, String srcPath, Bitmap.CompressFormat format, int width, int height, boolean deleteSrc) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        // An undecodable file is handed back unchanged instead of failing.
        if (bitmap == null) {
            return srcPath;
        }
        // Sizes below 1 are raised to 1, since a zero size is rejected. The aspect ratio is not
        // kept, so callers pass matching sizes.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
        // The timestamp keeps the names apart. Any format other than PNG gets .jpg.
        File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try {
            FileOutputStream stream = new FileOutputStream(out);
            // Quality 80; PNG is lossless and ignores it.
            scaled.compress(format, 80, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the original path is returned and the source file is kept.
            return srcPath;
        }
        if (deleteSrc) {
            new File(srcPath).delete();
        }
        return out.getAbsolutePath();
    }
}
