package com.galbetra.ZhangChengTongBus;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LoadingDismissOnComplete;
import unnamed.LoadingDismissOnError;
import unnamed.LoadingShowOnStart;

/**
 * A background task as an Observable: doInBackground runs on the io scheduler and its results arrive
 * on the main thread; with needDialog a loading dialog shows while it runs.
 */
public abstract class BaseRxTask<T> {
    public Context mContext;
    public boolean needDialog;

    public BaseRxTask(Context context, boolean isShow) {
        this.mContext = context;
        this.needDialog = isShow;
    }

    protected abstract Observable<T> doInBackground();

    public Observable<T> execute() {
        // The first subscribeOn puts doInBackground's work on io. The later one runs
        // doOnSubscribe, which shows the dialog, on the main thread. The dialog closes on error or
        // completion only, not on unsubscribe.
        return doInBackground()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new LoadingShowOnStart(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new LoadingDismissOnError(this))
                .doOnCompleted(new LoadingDismissOnComplete(this));
    }
}
