/*
 * Supplies the login screen's data calls as RxJava observables. getUserInfo delegates to ApiUtils.
 * requestSocialLogin turns a gender label into a sex code, fills a SocialAccountLoginReqRepo and
 * posts it, requesting on the IO scheduler and delivering on the main thread.
 * socialLoginWithPicture first uploads a picture through loadPicture, then flatMaps the upload
 * result into SocialLoginAfterUploadFunc, which gets this model and the remaining arguments.
 * socialLoginFor is a static bridge to the private request method.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.SocialAccountLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PictureUploadOnSubscribe;
import unnamed.SocialLoginAfterUploadFunc;

public class LoginModelImp {


    public Observable<UserInfoRevRepo.UserAccountBean> getUserInfo(String userId) {
        return ApiUtils.getUserInfo(userId);
    }

    private Observable<PictureRevRepo> loadPicture(Context context, String imagePath){
        // The upload in PictureUploadOnSubscribe runs only when the observable is subscribed, once
        // per subscriber.
        return Observable.create(new PictureUploadOnSubscribe(this, context, imagePath));
    }

    private Observable<SocialAccountLoginRevRepo> requestSocialLogin(String authorizeId, String accountSource, String pictureId, String nickName, String gender,
                                                             String birthday) {
        String sex = null;
        // Switching on a null gender throws NullPointerException. The three known labels map to 1,
        // 0 and 2; any other label leaves sex null, which is sent as 2.
        switch (gender) {
            case "男":
                sex = "1";
                break;
            case "女":
                sex = "0";
                break;
            case "保密":
                sex = "2";
                break;
            default:
        }
        SocialAccountLoginReqRepo socialAccountLoginReqRepo = new SocialAccountLoginReqRepo();
        socialAccountLoginReqRepo.setAuthorizeId(authorizeId);
        socialAccountLoginReqRepo.setAccountSource(accountSource);
        socialAccountLoginReqRepo.setPictureId(pictureId);
        socialAccountLoginReqRepo.setNickName(nickName);
        socialAccountLoginReqRepo.setSex(sex == null ? "2" : sex);
        socialAccountLoginReqRepo.setBirthday(birthday);
        return ApiManager.getService().socialAccountLogin(socialAccountLoginReqRepo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SocialAccountLoginRevRepo> socialLoginFor(LoginModelImp m, String authorizeId, String accountSource, String pictureId,
                                                                   String nickName, String gender, String birthday) {
        return m.requestSocialLogin(authorizeId, accountSource, pictureId, nickName, gender, birthday);
    }

    public Observable<SocialAccountLoginRevRepo> socialLoginWithPicture(Context activity, String picturePath, String extraData, String text, String socialMediaName, String sex, String geturl) {
        return loadPicture(activity, picturePath)
                .flatMap(new SocialLoginAfterUploadFunc(this,extraData,text,socialMediaName,sex,geturl))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
