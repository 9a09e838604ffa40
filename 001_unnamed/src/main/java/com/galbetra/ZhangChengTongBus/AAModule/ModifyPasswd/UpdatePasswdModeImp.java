/*
 * Builds request objects for the password flow and turns each one into an Observable from the
 * service returned by ApiManager.getService. Every method subscribes on the io scheduler and
 * observes on the Android main thread. The network call therefore runs off the UI thread, while
 * subscribers that update views receive results on it.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.UpdatePasswordReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;
import com.galbetra.androidapi.secre.MD5;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePasswdModeImp {

    //获取验证码
    public Observable<GetCodeRevRepo> getCode(String phone) {
        //发送获取验证码的请求，并返回observer
        GetCodeReqRepo getCodeReqRepo = new GetCodeReqRepo();
        // The send type is always the fixed value ForgetPassword, whoever calls this; the phone is
        // sent unchanged.
        getCodeReqRepo.setSendType("ForgetPassword");
        getCodeReqRepo.setPhone(phone);
        Observable<GetCodeRevRepo> getCodeRevRepoObservable = ApiManager.getService().getCode(getCodeReqRepo);
        return getCodeRevRepoObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //验证码登录
    public Observable<CodeLoginRevRepo> codeLogin(String phone, String code) {
        CodeLoginReqRepo codeLoginReqRepo = new CodeLoginReqRepo();
        codeLoginReqRepo.setPhone(phone);
        codeLoginReqRepo.setCode(code);
        Observable<CodeLoginRevRepo> codeLoginRevRepoObservable = ApiManager.getService().codeLogin(codeLoginReqRepo);
        return codeLoginRevRepoObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //更新密码
    public Observable<UpdatePasswordRevRepo> updatePassword(String phone, String code, String password, String rePassword) {
        UpdatePasswordReqRepo updatePasswordReqRepo = new UpdatePasswordReqRepo();
        updatePasswordReqRepo.setPhone(phone);
        updatePasswordReqRepo.setCode(code);
        // Both passwords are replaced by their MD5.set result, so the request never holds the
        // typed text; phone and code go as given.
        updatePasswordReqRepo.setPassword(MD5.set(password));
        updatePasswordReqRepo.setRePassword(MD5.set(rePassword));
        Observable<UpdatePasswordRevRepo> updatePasswordRevRepoObservable = ApiManager.getService().updatePassword(updatePasswordReqRepo);
        return updatePasswordRevRepoObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
