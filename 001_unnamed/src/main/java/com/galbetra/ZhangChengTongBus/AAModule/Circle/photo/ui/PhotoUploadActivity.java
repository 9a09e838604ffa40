/*
 * Screen that collects up to nine images and the text from contentEdit, then hands them to
 * MainPresenter for upload. Images picked through PhotoSelectDialog come back through cropResult
 * or cropNewResult and are sent to the presenter for compression. They return through
 * showImageView, which appends to the parallel bitmaps and imagePaths lists and rebuilds the
 * SimpleGrid. The grid's onCreateView callback builds each cell: held images get a thumbnail with
 * delete and preview handlers, and a trailing add cell shows while fewer than nine are held.
 * onClick starts the upload, setResult returns result code 2 and closes the screen, and listener
 * classes reach in through the public and static accessors.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.BaseActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.widget.PhotoSelectDialog;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.widget.SimpleGrid;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog.UpLoadDialog;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.FinishClickListener2;
import unnamed.SendTextAction;
import unnamed.SendButtonTextWatcher;
import unnamed.UploadOkLogAction;
import unnamed.UploadNookLogAction;
import unnamed.EmptyGridAddClickListener;
import unnamed.PhotoDialogShowClickListener;
import unnamed.PreviewImageClickListener;
import unnamed.PhotoPreviewClickListener;

public class PhotoUploadActivity extends BaseActivity implements View.OnClickListener,IMainView,
        PhotoSelectDialog.CropResultListener,SimpleGrid.Callback{
    private PhotoSelectDialog photoDialog;
    private SimpleGrid photoGrid;
    private IMainPresenter presenter;
    /**
     * Kept parallel to imagePaths: showImageView and removeImage change both together, and
     * onCreateView reads both at the same position.
     */
    private List<Bitmap> bitmaps;
    private List<String> imagePaths;
    private TitleBar titleBar;
    private EditText contentEdit;
    private UpLoadDialog uploadDialog;

    // Accessors used by the listener classes
    public EditText getContentEdit() {
        return contentEdit;
    }

    /**
     * Public route to the private removeImage for listener classes.
     */
    public void deleteImage(Bitmap bitmap,String path) {
        removeImage(bitmap,path);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect both the grid
     * and the upload.
     */
    public List getImagePaths() {
        return imagePaths;
    }

    public IMainPresenter getPresenter() {
        return presenter;
    }

    public PhotoSelectDialog getPhotoDialog() {
        return photoDialog;
    }

    public static EditText getContentEdit(PhotoUploadActivity a) { return a.contentEdit; }
    public static List getImagePaths(PhotoUploadActivity a) { return a.imagePaths; }
    public static IMainPresenter getPresenter(PhotoUploadActivity a) { return a.presenter; }
    public static PhotoSelectDialog getPhotoDialog(PhotoUploadActivity a) { return a.photoDialog; }
    /**
     * Static counterparts of the accessors; each one dereferences a, so a must not be null.
     */
    public static void removeImage(PhotoUploadActivity a, Bitmap bitmap, String path) { a.removeImage(bitmap, path); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_circle);
        // The lists are created before initViews because initViews ends with refreshGrid, which
        // reads bitmaps.size().
        bitmaps = new ArrayList<>();
        imagePaths = new ArrayList<>();
        presenter = new MainPresenter(PhotoUploadActivity.this,PhotoUploadActivity.this);
        initViews();
    }

    @Override
    public void cropNewResult(ArrayList<Uri> uris) {
        Log.e("youmeiyoufanhui",uris.toString()+"==="+uris.toString());
        // The limit is checked once for the whole batch, so with 7 images held all 3 new uris go
        // to compression; showImageView's own check then refuses any image that arrives once nine
        // are held.
        if(bitmaps!=null && bitmaps.size()<9 && uris.size()!=0) {
            for (Uri uri :uris){
                presenter.compressImage(uri);
            }
        }
    }

    @Override
    public void cropResult(Uri uri) {
        // A null uri, or a full set of nine images, is ignored.
        if(bitmaps!=null && bitmaps.size()<9 && uri != null) {
            presenter.compressImage(uri);
        }
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.edit_content);
        uploadDialog = new UpLoadDialog(this);
        titleBar = (TitleBar) findViewById(R.id.main_title_bar);
        titleBar.setLeftText("取消");
        titleBar.setLeftTextColor(getResources().getColor(R.color.photo_upload_quxiao_or_fasong));
        titleBar.setLeftClickListener(new FinishClickListener2(this));
        // rightView starts in the no-content colour and is not clickable; the same view is handed
        // to SendButtonTextWatcher, which is attached to contentEdit.
        TextView rightView = (TextView) titleBar.addAction(new SendTextAction(this,"发送"));
        rightView.setTextColor(getResources().getColor(R.color.photo_upload_quxiao_or_fasong_nocontent));
        rightView.setClickable(false);
        rightView.setPadding(3,0,0,0);

        contentEdit.addTextChangedListener(new SendButtonTextWatcher(this,rightView));


        photoGrid = (SimpleGrid)findViewById(R.id.simpleGrid);
        photoDialog = new PhotoSelectDialog(this);

        photoGrid.setMaxItemPerRow(3);
        photoGrid.setItemMarginHor(0.5f);
        photoGrid.setItemMarginVer(0.5f);
        photoGrid.setCallback(this);
        photoDialog.setCropResultListener(this);
        refreshGrid();
    }

    /**
     * The cell count is the number of images plus one add cell while fewer than nine are held: 0
     * images give 1 cell, 4 give 5, and 9 give 9 with no add cell.
     */
    private void refreshGrid() {
        int i = bitmaps.size();
        if(i<9 && i != 0){
            photoGrid.createViews((i+1));
        }else if(i == 0){
            photoGrid.createViews(1);
        }else{
            photoGrid.createViews(i);
        }
    }

    /**
     * The lists are updated and the grid rebuilt before recycle, so the rebuilt cells no longer
     * reference this bitmap; a null bitmap leaves everything unchanged.
     */
    private void removeImage(Bitmap bitmap,String path) {
        if(bitmap != null){
            bitmaps.remove(bitmap);
            imagePaths.remove(path);
            refreshGrid();
            // After recycle the bitmap can no longer be drawn, so any other reference to it
            // becomes unusable.
            bitmap.recycle();
        }
    }

    @Override
    public void showListImageView(List<Bitmap> bitmapList,List<String> imagelist) {
        Log.e("come on",bitmapList.size()+"----"+imagelist.toString());
    }

    /**
     * Casts to ResponseBean, so any other type throws ClassCastException. The two-argument call
     * below is Activity.setResult, which reports code 2 with an empty Intent before the loading
     * dialog is hidden and the screen finishes.
     */
    @Override
    public void setResult(Object object) {
        ResponseBean responseBean =  ((ResponseBean)object);
        setResult(2,new Intent());
        hideLoading();
        finish();
    }

    @Override
    public void showImageView(Bitmap bitmap,String path) {
        // Drops the image once nine are held, which caps batches that pass cropNewResult's single
        // check.
        if(bitmaps.size()<9) {
            bitmaps.add(bitmap);
            imagePaths.add(path);
            refreshGrid();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static final int REQUEST_CAMERA_CODE = 10;

    @Override
    public void onClick(View v) {
        Toast.makeText(getApplicationContext() , "开始上传" , Toast.LENGTH_SHORT).show();
        // Passes the imagePaths list itself, not a copy, together with the current text.
        presenter.uploadImage(imagePaths,contentEdit.getText().toString());
    }
    /**
     * Publishes a CircleBean with fixed content, picture ids, city and coordinates, independent of
     * the screen's state; outcomes go to UploadOkLogAction and UploadNookLogAction.
     */
    public void  test(){
        String s = "402896f355fcd1200155fd6618240015,402896f355fcd1200155fd6618ef0016";
        Log.e("upload",s);
        CircleBean bean = new CircleBean();
        bean.setPublishObjId("35eff614eb8b497d80044ca9939852e8");
        bean.setAppType("doudou");
        bean.setCityName("厦门");
        bean.setCityCode("xiamen");
        bean.setPublishContent("小明好帅啊~~~~=V=");
        bean.setPictureIds(s);
        bean.setLat("24.495748");
        bean.setLon("118.191561");
        ApiManager.getApi().getService().publicContents(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadOkLogAction(this),new UploadNookLogAction(this));
    }

    /**
     * Picks the cell type by position. With no images, position 0 is an add cell using
     * EmptyGridAddClickListener. With 1 to 8 images, the cell at position bitmaps.size() is an add
     * cell that shows the photo dialog. Every other position shows the image at that index, so
     * with 3 images cells 0 to 2 are thumbnails and cell 3 adds.
     */
    @Override
    public View onCreateView(ViewGroup parent, int position) {
        View view;

        if ( bitmaps.size() == 0 && position == 0) {
            view = LayoutInflater.from(this).inflate(R.layout.item_photo_preview_with_upload, parent, false);
            ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
            iv_add.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv_add.setOnClickListener(new EmptyGridAddClickListener(this));
        }else if(   bitmaps.size() < 9 &&  position == bitmaps.size()  && bitmaps.size() != 0   ){
            view = LayoutInflater.from(this).inflate(R.layout.item_photo_preview_with_upload, parent, false);
            ImageView iv_add = (ImageView) view.findViewById(R.id.iv_add);
            iv_add.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv_add.setOnClickListener(new PhotoDialogShowClickListener(this));
        }else {
            // Relies on position being below bitmaps.size(), which holds for the cell counts that
            // refreshGrid requests.
            view = LayoutInflater.from(this).inflate(R.layout.item_photo_preview_with_delete , parent, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = bitmaps.get(position);
            String path = imagePaths.get( position);
            imageView.setImageBitmap(bitmap);
            // The delete handler captures the bitmap and path objects rather than the index, so
            // removal matches by value even after earlier cells have been removed.
            view.findViewById(R.id.del).setOnClickListener(new PreviewImageClickListener(this,bitmap,path));
            imageView.setOnClickListener(new PhotoPreviewClickListener(this,position));
        }
        return view;
    }

    @Override
    public void onRemoveView(int position, View view) {

    }


    //回调权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled: a grant of the first permission goes straight to
        // photoDialog.takePhoto(), while a denial or an empty result array does nothing.
        if(requestCode == 1){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                photoDialog.takePhoto();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped; the request code and data go unchanged to
        // photoDialog.doPhoto.
        if(resultCode==RESULT_OK){
            photoDialog.doPhoto(requestCode,data);
        }
    }

    /**
     * Shows the shared loading dialog with a fixed uploading message; hideLoading, which setResult
     * also calls, dismisses it.
     */
    public void showLoading(String Msg) {
        LoadingUIHelper.showDialogForLoading(this,"正在上传...",true);
    }
    public void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }
}
