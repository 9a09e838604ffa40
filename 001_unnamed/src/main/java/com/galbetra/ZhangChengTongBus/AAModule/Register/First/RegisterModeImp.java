/*
 * Builds request objects for the two registration calls and returns the matching Observables from
 * ApiManager's service. subscribeOn(Schedulers.io()) runs the upstream work on RxJava's IO
 * scheduler. observeOn delivers results on the Android main thread, so the presenter's subscribers
 * can update views directly.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.First;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModeImp {

    public Observable<GetCodeRevRepo> getCode(String phone) {
        GetCodeReqRepo repo = new GetCodeReqRepo();
        repo.setPhone(phone);

        return ApiManager
                .getService()
                .getCode(repo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The phone and code are sent exactly as typed; nothing checks or trims them here.
     */
    public Observable<CodeLoginRevRepo> codeLogin(String phone, String code) {
        CodeLoginReqRepo repo = new CodeLoginReqRepo();
        repo.setPhone(phone);
        repo.setCode(code);

        return ApiManager
                .getService()
                .codeLogin(repo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
