/*
 * Drives the image work for the upload screen on behalf of an IMainView. compressImage hands each
 * Uri to an ImageCompressTask that holds this presenter. uploadImage maps each path through
 * PathToFileFunc and FileToRequestMapFunc, flat-maps the result through UploadFilesFunc, and gives
 * the original path list and text to a PublishSubscriber. Network work is subscribed on the RxJava
 * io scheduler and observed on the Android main thread. The helper classes reach back through the
 * public and static accessors for the activity, the view and the uploadedUrls list.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleBean;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ImageCompressTask;
import unnamed.UploadResponseLogger;
import unnamed.UploadErrorLogger;
import unnamed.UploadResponseHandler;
import unnamed.ImageUploadMapper;
import unnamed.ImageDataCollector;
import unnamed.UploadErrorReporter;
import unnamed.PublishSubscriber;
import unnamed.UploadFilesFunc;
import unnamed.FileToRequestMapFunc;
import unnamed.PathToFileFunc;

public class MainPresenter implements IMainPresenter {
    private IMainView  view;
    private Activity activity;

    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    private int uploadIndex = 0;
    /**
     * Shared with the helper classes through getUploadedUrls; uploadImage empties it before
     * starting each pipeline.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<String>();

    public MainPresenter(Activity activity,IMainView view){
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void compressImage(Uri uri) {
        new ImageCompressTask(MainPresenter.this, uri).execute(new String[0]);
    }

    /**
     * Sends one image path as a multipart field map, with the file part and a pictureType text
     * part in the same map.
     */
    public void upload(String imageU,final int index){
        Log.e("=======", imageU + "==");
        final File[] ipic = {new File(imageU)};
        RequestBody ip = RequestBody.create(MediaType.parse("image/*"),ipic[0]);
        RequestBody[] requestBodys = new RequestBody[3];
        requestBodys[0] = ip;

        //1.2 多个文件map模式  注意保持类型一致
        Map<String, RequestBody> areaParams = new HashMap<>();
        // ipic holds exactly one File, so this loop adds a single file part.
        for (File file:ipic) {
            RequestBody requestBodyActionType = RequestBody.create(MediaType.parse("image/*"), file);
            // The key closes the part name and appends a filename attribute once it is placed
            // inside a quoted Content-Disposition name, which is how a field map can carry the
            // file name.
            areaParams.put("file\"; filename=\"" + file.getName(), requestBodyActionType);
        }
        areaParams.put("pictureType",
                RequestBody.create(MediaType.parse("text/plain"),
                 "Circles"));
        //接口回调
        ApiManager.getApi().getService().uploadFiles(areaParams).flatMap(new ImageUploadMapper(this,index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadResponseHandler(this));


        // ImageDataCollector receives this image's index along with the response, and failures go
        // to UploadErrorReporter.
        ApiManager.getApi().getService().uploadFiles(areaParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageDataCollector(this,index),new UploadErrorReporter(this));
    }


    @Override
    public void uploadImage(List<String> imagePathList, final String Content) {
        // Emptied first so that entries collected during this run do not mix with those from an
        // earlier one.
        uploadedUrls.clear();
        // Observable.from emits the paths in list order; an empty list completes without emitting,
        // so no upload is made.
        Observable.from(imagePathList)
                .map(new PathToFileFunc(MainPresenter.this))
                .map(new FileToRequestMapFunc(MainPresenter.this))
                .flatMap(new UploadFilesFunc(MainPresenter.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PublishSubscriber(MainPresenter.this,imagePathList,Content));
    }

    /**
     * Publishes a CircleBean built from fixed content and picture ids, reading cityCode and
     * coordinates from shared preferences with fallback defaults; outcomes go to
     * UploadResponseLogger and UploadErrorLogger.
     */
    public void  test(){
        String cityCode = SharedPreUtil.getStringValue(activity, "cityCode", "fuyang");
        String s = "402896f355fcd1200155fd6618240015,402896f355fcd1200155fd6618ef0016";
        Log.e("upload",s);
        CircleBean bean = new CircleBean();
        bean.setPublishObjId("35eff614eb8b497d80044ca9939852e8");
        bean.setAppType("doudou");
        bean.setCityName("厦门");
        bean.setCityCode(cityCode);
        bean.setPublishContent("小明好帅啊~~~~=V=");
        bean.setPictureIds(s);
        bean.setLon(SharedPreUtil.getStringValue(activity,"location_lon","115.81"));
        bean.setLat(SharedPreUtil.getStringValue(activity,"location_lat","32.89"));
        ApiManager.getApi().getService().publicContents(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadResponseLogger(this),new UploadErrorLogger(this));
    }

    /**
     * Joins with commas and no spaces, so ["a","b","c"] gives "a,b,c". A single element comes back
     * as itself, an empty list gives "", a null element is appended as "null", and a null list
     * returns null.
     */
    public static String listToString(List<String> list){
        if(list == null){
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for(String string :list) {
            if(first) {
                first=false;
            }else{
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    public  Activity getActivity() {
        return activity;
    }

    public  IMainView getView() {
        return view;
    }

    /**
     * Returns the field itself rather than a copy, so helpers that add to it change the
     * presenter's state.
     */
    public ArrayList getUploadedUrls() {
        return uploadedUrls;
    }

    /**
     * Static forms of the getters that read the given presenter's fields directly; p must not be
     * null.
     */
    public static Activity getActivity(MainPresenter p) { return p.activity; }
    public static IMainView getView(MainPresenter p) { return p.view; }
    public static ArrayList getUploadedUrls(MainPresenter p) { return p.uploadedUrls; }

    /**
     * Shows the shared loading dialog over the owning activity with a fixed uploading message;
     * hideLoading dismisses it through the same helper.
     */
    public void showLoading() {
        LoadingUIHelper.showDialogForLoading(activity,"正在上传...", true);
    }
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }
}
