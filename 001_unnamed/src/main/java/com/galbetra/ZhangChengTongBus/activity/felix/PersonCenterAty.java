/*
 * Shows the signed-in user's profile and starts edits to it. initData copies the account from
 * MyApplication, prepares the image picker and fills the labels. Row taps open a selection dialog,
 * a date picker or the nickname screen. A nickname result updates the account and label. A picked
 * image is stored on the account, shown and uploaded; the upload result's pictureId goes into a
 * PersonCenterReqRepo. updateProfile passes that request through an Rx token chain. Static
 * accessors let the listener and subscriber classes reach private members and the context.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImagePicker;
import com.galbetra.ZhangChengTongBus.untils.imageOperation.ImageUpload;
import com.galbetra.app.bus.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PhotoLoadSubscriber;
import unnamed.NonEmptyFilter;
import unnamed.BirthdaySetListener;
import unnamed.SexSelectListener;
import unnamed.TokenUpdateSubscriber;
import unnamed.TokenProvider;
import unnamed.PersonCenterRevCallback;

/**
 * 个人中心页面
 */

@BindLayout(R.layout.activity_pserson_center)
public class PersonCenterAty extends BaseAty implements ImagePicker.ImagePickerListener, ImageUpload.ImageUploadSta {

    /**
     * 设置头像
     */
    public final int DIALOG_TYPE_PHOTO = 0;

    /**
     * 设置昵称
     */
    public final int DIALOG_TYPE_PET_NAME = 1;

    /**
     * 设置性别
     */
    public final int DIALOG_TYPE_SEX = 2;

    /**
     * 设置生日
     */
    public final int DIALOG_TYPE_BIRTHDAY = 3;


    /**
     * Avatar view; set from a cached bitmap when the account has one, otherwise by the photo load
     * chain.
     */
    @Bind(R.id.iv_photo_detail)
    public ImageView iv_photo_detail;

    @Bind(R.id.tv_sex_detail)
    public TextView tv_sex_detail;

    @Bind(R.id.tv_birthday_detail)
    public TextView tv_birthday_detail;

    @Bind(R.id.tv_pet_name_detail)
    TextView tv_pet_name_detail;

    private ImagePicker imagePicker;

    /**
     * Copy of the account read in initData; onActivityResult writes the new nickname into it and
     * stores it back.
     */
    public UserInfoRevRepo.UserAccountBean userAccount;

    @Override
    protected void initData() {
        super.initData();

        userAccount = MyApplication.getUserAccount();

        // The picker is created before the labels are filled, so a result arriving later always
        // finds it set.
        initImage();

        bindTitleViews();
    }

    private void bindTitleViews() {
        if (userAccount != null) {
            // 0 shows 女, 1 shows 男, and 2 or any other value keeps the 保密 default.
            final int sex = userAccount.getSex();

            String sexDetail = "保密";
            switch (sex) {
                case 0:
                    sexDetail = "女";
                    break;

                case 1:
                    sexDetail = "男";
                    break;

                case 2:
                    sexDetail = "保密";
                    break;
            }

            tv_sex_detail.setText(sexDetail);

            if (!TextUtils.isEmpty(userAccount.getBirthday())) {
                String birthday = userAccount.getBirthday();
                // A value with a space keeps only its first part, e.g. "1990-05-07 00:00:00" is
                // shown as "1990-05-07".
                final int index = birthday.indexOf(" ");
                if (index != -1) {
                    final String[] split = birthday.split(" ");
                    birthday = split[0];
                }
                tv_birthday_detail.setText(birthday);
            }

            if (!TextUtils.isEmpty(userAccount.getNickName())) {
                tv_pet_name_detail.setText(userAccount.getNickName());
            }

            Log.i(TAG, "initProfile: " + new Gson().toJson(userAccount));

            // A bitmap stored by onPickImage is shown directly; otherwise the head portrait string
            // goes through NonEmptyFilter, so an empty value loads nothing.
            final Bitmap bitmap = userAccount.getBitmap();
            if (bitmap != null) {
                iv_photo_detail.setImageBitmap(bitmap);
            } else {
                Observable.just(userAccount.getHeadPortrait())
                        .filter(new NonEmptyFilter(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PhotoLoadSubscriber(this));
            }
        }
    }

    @OnClick({R.id.tv_pet_name, R.id.tv_sex, R.id.tv_birthday, R.id.tv_photo, R.id.title_left})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_left://退出
                PersonCenterAty.this.finish();
                break;

            case R.id.tv_photo://修改头像
                showSelectDialog(DIALOG_TYPE_PHOTO, "拍照", "我的相册");
                break;

            case R.id.tv_pet_name://修改昵称
                Intent intent = new Intent(mContext, ModifyPetNameAty.class);
                intent.putExtra(ModifyPetNameAty.KEY_PET_NAME, tv_pet_name_detail.getText().toString());
                // The nickname screen is started for a result; onActivityResult recognises the
                // reply by result code 888, not by this request code.
                startActivityForResult(intent, 999);
                break;

            case R.id.tv_sex://修改性别
                showSelectDialog(DIALOG_TYPE_SEX, "男", "女", "保密");
                break;

            case R.id.tv_birthday://修改生日
                // The date is read back from the label, so it uses the same year-month-day form
                // that bindTitleViews wrote there.
                final String birthday = tv_birthday_detail.getText().toString();
                int year = -1;
                int month = -1;
                int day = -1;
                if (!TextUtils.isEmpty(birthday)) {
                    final String[] split = birthday.split("-");
                    if (split != null && split.length == 3) {
                        // True only when all three parts are non-empty digit strings; e.g.
                        // "1990-05-07" gives year 1990, month 5, day 7.
                        final boolean noNumber = !TextUtils.isEmpty(split[0]) && TextUtils.isDigitsOnly(split[0])
                                && !TextUtils.isEmpty(split[1]) && TextUtils.isDigitsOnly(split[1])
                                && !TextUtils.isEmpty(split[2]) && TextUtils.isDigitsOnly(split[2]);
                        if (noNumber) {
                            year = Integer.parseInt(split[0]);
                            month = Integer.parseInt(split[1]);
                            day = Integer.parseInt(split[2]);
                        }
                    }
                }

                // An empty, wrongly split or non-numeric label leaves year at -1, and the dialog
                // then opens on today's date with a 1-based month.
                if (year == -1) {
                    final GregorianCalendar calendar = new GregorianCalendar();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }

                final BirthdaySetListener listener = new BirthdaySetListener(this);
                // month从1开始，日期选择框的月份从0开始
                DatePickerDialog dialog = new DatePickerDialog(mContext, listener, year, month - 1, day);
                dialog.show();
                break;

        }

    }

    /**
     * The type passed to SexSelectListener tells it which list is showing, so the same dialog
     * serves both the photo and the sex choices.
     */
    private void showSelectDialog(int type, String... items) {
        IOSSelectDialog dialog = new IOSSelectDialog(mContext);
        dialog.setData(items);
        dialog.setOnItemClickListenner(new SexSelectListener(this, type));
        dialog.show();
    }

    public void initImage() {
        // The null check makes repeat calls reuse one picker, so its listener is registered only
        // once.
        if (imagePicker == null) {
            imagePicker = new ImagePicker(this);
            imagePicker.setImagePickerListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 888 is checked first, so such a result never reaches the image picker; every
        // other result is forwarded when the picker exists.
        if (resultCode == 888) {
            final String petName = data.getStringExtra("pet_name");
            userAccount.setNickName(petName);
            MyApplication.setUserAccount(userAccount);
            tv_pet_name_detail.setText(petName);
        } else if (imagePicker != null) {
            imagePicker.onImagePickResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPickImage(Bitmap bitmap) {

        // Keeping the bitmap on the shared account lets bindTitleViews show it later without
        // loading it again.
        MyApplication.getUserAccount().setBitmap(bitmap);

        iv_photo_detail.setImageBitmap(bitmap);

        // This activity is the upload status listener, so the upload's response body arrives in
        // upLoadFinish.
        ImageUpload.startUpload(bitmap, this);

    }

    @OnClick(R.id.btn_login_out)
    public void btnLoginOut() {
        MyApplication.logOut();
        // The result is set before finish so that the calling activity receives -5.
        setResult(-5);
        PersonCenterAty.this.finish();
    }

    /**
     * Without a stored account nothing is sent; otherwise the token goes through TokenProvider on
     * an IO thread, and the subscriber gets the request and user id on the main thread.
     */
    private void updateProfile(PersonCenterReqRepo reqRepo) {
        UserInfoRevRepo.UserAccountBean account = MyApplication.getAppAccount();
        if (account != null) {
            final String userId = account.getId();
            MyApplication instance = MyApplication.instance;
            Observable.just(MyApplication.getToken())
                    .flatMap(new TokenProvider(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TokenUpdateSubscriber(this, reqRepo, userId));
        }
    }

    /**
     * Sends the request asynchronously; PersonCenterRevCallback handles the response with this
     * activity.
     */
    private void sendProfileUpdate(PersonCenterReqRepo reqRepo) {
        ApiManager.getService().updateUserAccountInfo(reqRepo)
                .enqueue(new PersonCenterRevCallback(this));
    }


    @Override
    public void upLoadFinish(String body) {
        final PersonCenterReqRepo reqRepo = new PersonCenterReqRepo();
        // 修改头像
        Log.i(TAG, "upLoadFinish: body=" + body);
        // The body is parsed as a JSON object into a map; e.g. an object with pictureUrl and
        // pictureId strings yields both keys.
        final HashMap map = new Gson().fromJson(body, HashMap.class);
        // The head portrait is replaced only when pictureUrl is non-empty, while the update below
        // is sent in either case.
        if (!TextUtils.isEmpty((String) map.get("pictureUrl"))){
            final UserInfoRevRepo.UserAccountBean bean = MyApplication.getUserAccount();
            bean.setHeadPortrait((String) map.get("pictureUrl"));
            MyApplication.setUserAccount(bean);
        }
        reqRepo.setPictureId((String) map.get("pictureId"));
        updateProfile(reqRepo);
    }

    /**
     * Static accessors give classes outside this one the tag, the context, the picker and the two
     * private update steps.
     */
    public static String getLogTag(PersonCenterAty a) { return a.TAG; }

    public static String getLogTagForPicker(PersonCenterAty a) { return a.TAG; }

    public static Context getContext(PersonCenterAty a) { return a.mContext; }

    public static Context getActivityContext(PersonCenterAty a) { return a.mContext; }

    public static Context getPickerContext(PersonCenterAty a) { return a.mContext; }

    public static Context getUploadContext(PersonCenterAty a) { return a.mContext; }

    public static ImagePicker getImagePicker(PersonCenterAty a) { return a.imagePicker; }

    public static void updateProfile(PersonCenterAty a, PersonCenterReqRepo reqRepo) { a.updateProfile(reqRepo); }

    public static void sendProfileUpdate(PersonCenterAty a, PersonCenterReqRepo reqRepo) { a.sendProfileUpdate(reqRepo); }

    @Override
    public String getTitleStr() {
        return mContext.getResources().getString(R.string.person_center);
    }

}
