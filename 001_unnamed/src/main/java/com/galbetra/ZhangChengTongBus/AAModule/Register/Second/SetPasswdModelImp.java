/*
 * Wraps the set-password call: copies the id and both password values into a SetPasswdReqRepo. It
 * returns the service Observable, subscribed on the IO scheduler and observed on the Android main
 * thread so the subscriber can update views. The presenter passes in values already run through
 * MD5.set.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.Second;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Base.StatusRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.SetPasswdReqRepo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPasswdModelImp {


    public Observable<StatusRevRepo> setPasswd(String userId, String pass, String repass) {
        SetPasswdReqRepo repo = new SetPasswdReqRepo();
        repo.setUserId(userId);
        repo.setPassword(pass);
        repo.setRePassword(repass);


        return ApiManager
                .getService()
                .setPasswd(repo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
