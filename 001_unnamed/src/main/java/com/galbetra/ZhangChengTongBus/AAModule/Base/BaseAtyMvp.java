package com.galbetra.ZhangChengTongBus.AAModule.Base;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.galbetra.ZhangChengTongBus.Api.ApiManager2;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.androidapi.util.ToastUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenter-driven screens.
 */
public abstract class BaseAtyMvp extends BaseAty implements BaseInterface {
    /**
     * Holds the subscriptions that presenters hand over. All of them end together in onDestroy.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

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
        subscriptions.add(subscription);
    }

    /**
     * Runs off the main thread: asks the own ad server whether ads are on, then shows the banner
     * area only when they are and the ad is not force-hidden.
     */
    protected void controlAdData(WebView webView, final RelativeLayout adLayout, boolean forceHide) {
        boolean open = false;
        if (!forceHide) {
            try {
                // Blocks this thread until the first answer. A null or false answer, or any error,
                // leaves the banner hidden.
                open = Boolean.TRUE.equals(ApiManager2.getService().adIsOpen().toBlocking().first());
            } catch (Exception e) {
                logInfo("controlAdData: " + e.getMessage());
            }
        }
        final int visibility = open ? View.VISIBLE : View.GONE;
        // setVisibility must run on the main thread, so the change is posted to the layout's
        // queue.
        adLayout.post(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(visibility);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends pending requests before the screen goes, so no callback reaches a destroyed view. A
        // subscription added after this point is ended at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
