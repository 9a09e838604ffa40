/*
 * Data sources for the inquiry page, each returning an Observable that runs on an io thread and
 * delivers its result on the main thread.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Api.ApiManager2;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.InquiryCityMapFunc;
import unnamed.InquiryHasCircleFlatMapFunc;
import unnamed.InquiryHasCircleResultFunc;

public class InquiryModelImp {

    /**
     * 是否显示广告条
     * @return true/false
     */
    public Observable<Boolean> isAdOpen() {
        return ApiManager2.getService().adIsOpen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 当前城市 是否存在圈子
     */
    public Observable<Boolean> hasCircle(String uid) {
        // A null or empty uid returns a single false with no request; otherwise the selected city
        // is mapped, combined with the uid in a flatMap and mapped to the Boolean result.
        if (TextUtils.isEmpty(uid)) {
            return Observable.just(false);
        } else {
            return ObsBaseUtil.getSelCity()
                    .map(new InquiryCityMapFunc(this))
                    .flatMap(new InquiryHasCircleFlatMapFunc(this, uid))
                    .map(new InquiryHasCircleResultFunc(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
