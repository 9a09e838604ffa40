/*
 * Turns a phone number, or a phone number and code, into request objects and returns the API
 * observables with io subscription and main-thread observation already applied. As a result,
 * callers such as the presenter only need to subscribe.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodeLoginModelImp {

    public Observable<GetCodeRevRepo> getCode(String phone) {
        GetCodeReqRepo req = new GetCodeReqRepo();
        req.setPhone(phone);

        return ApiManager.getService().getCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Phone and code are copied into the request as given, with no validation, so empty strings
     * reach the API unchanged.
     */
    public Observable<CodeLoginRevRepo> codeLogin(String phone,String code){
        CodeLoginReqRepo req = new CodeLoginReqRepo();
        req.setPhone(phone);
        req.setCode(code);
        return ApiManager.getService().codeLogin(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
