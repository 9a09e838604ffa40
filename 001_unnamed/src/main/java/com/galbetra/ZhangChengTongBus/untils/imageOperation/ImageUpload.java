package com.galbetra.ZhangChengTongBus.untils.imageOperation;

import android.content.Context;
import android.graphics.Bitmap;

import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads a picture to the account server (palmcityCA/picture/upload, multipart part "file"); the
 * answer is JSON with pictureId and pictureUrl.
 */
public class ImageUpload {
    private static final String UPLOAD_URL = "http://api.transit.example:8182/palmcityCA/picture/upload";
    /**
     * One shared client for all downloads and uploads here.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface ImageUploadSta {
        /** The server's answer (JSON). */
        void upLoadFinish(String body);
    }

    /** Uploads bitmap as JPEG in the background; sta gets the answer on the main thread. */
    public static void startUpload(Bitmap bitmap, final ImageUploadSta sta) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The JPEG bytes (quality 90) are made on the calling thread, before the work moves to the
        // io scheduler.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        final byte[] data = bos.toByteArray();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // A blocking network call run on Schedulers.io; the file name sent is always
                    // head.jpg.
                    subscriber.onNext(upload(data, "head.jpg"));
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String body) {
                // Delivered on the main thread by observeOn.
                sta.upLoadFinish(body);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure only prints the stack trace; sta is not called then.
                e.printStackTrace();
            }
        });
    }

    /**
     * Uploads the picture at imagePath (a file, or an http(s) address it is fetched from) and
     * returns the answer, or null when that fails. Blocks: call off the main thread.
     */
    public static PictureRevRepo startUpload(Context context, String imagePath) {
        try {
            byte[] data;
            // Any path beginning "http" is downloaded; anything else is read as a local file.
            if (imagePath.startsWith("http")) {
                Response response = client.newCall(new Request.Builder().url(imagePath).build()).execute();
                // The downloaded bytes are uploaded as they are, labelled image/jpeg whatever
                // their real type.
                data = response.body().bytes();
                response.close();
            } else {
                data = Okio.buffer(Okio.source(new File(imagePath))).readByteArray();
            }
            // Any exception, including a failed request or JSON that does not parse, gives null.
            return new Gson().fromJson(upload(data, "head.jpg"), PictureRevRepo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String upload(byte[] data, String fileName) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), data))
                .build();
        Response response = client.newCall(new Request.Builder().url(UPLOAD_URL).post(body).build()).execute();
        // The body is read whatever the HTTP status, so an error page comes back as the answer.
        String answer = response.body().string();
        response.close();
        return answer;
    }
}
