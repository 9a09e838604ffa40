/*
 * Base of fragments whose presenters hand over RxJava subscriptions: all of them sit in one
 * CompositeSubscription that is ended in onDestroy. It also merges pager hint changes with resume
 * and pause into a single onVisibleToUserChanged hook, which is empty here and meant to be
 * overridden.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Base;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.androidapi.util.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenter-driven fragments. onVisibleToUserChanged reports when the fragment becomes
 * visible or hidden, whether through its pager (setUserVisibleHint) or through onResume/onPause.
 */
public abstract class BaseFgMvp extends BaseFg implements BaseInterface {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // changed must be computed before the super call, because afterwards getUserVisibleHint
        // already returns the new value.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that arrive before the fragment is resumed are not reported here; onResume
        // reports them once the fragment is resumed.
        if (changed && isResumed()) onVisibleToUserChanged(isVisibleToUser, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) onVisibleToUserChanged(true, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment whose hint says visible reports hiding on pause, so a pager page that is
        // off screen stays silent.
        if (getUserVisibleHint()) onVisibleToUserChanged(false, true);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showNetError() {
        ToastUtil.showToast(mContext, "网络错误，请重试");
    }

    @Override
    public void addSubscription(Subscription subscription) {
        // After onDestroy has run, the composite is unsubscribed, and RxJava unsubscribes anything
        // added to it later straight away.
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        // Ending the subscriptions before super.onDestroy stops results of pending requests from
        // being delivered to a fragment that is being torn down.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
