/*
 * Turns a phone number, user id and code into request objects for two calls on ApiManager's
 * service. Each method returns an Observable that does its work on the io scheduler and delivers
 * results on the Android main thread, and the presenter subscribes to it.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BindPhone;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.BindPhoneReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneModelImp {

    public BindPhoneModelImp() {
    }
    public Observable<GetCodeRevRepo> getCode(String phone){
        GetCodeReqRepo repo = new GetCodeReqRepo();
        repo.setPhone(phone);
        // Every get-code request from this model carries the fixed send type "BindPhone".
        repo.setSendType("BindPhone");
        // observeOn the main thread lets subscribers update views directly.
        return ApiManager.getService().getCode(repo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseRevRepo> bindPhone(String phone, String userId, String code) {
        BindPhoneReqRepo repo = new BindPhoneReqRepo();
        repo.setPhone(phone);
        repo.setUserId(userId);
        repo.setCode(code);
        return ApiManager.getService().bindPhone(repo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
