/*
 * A presenter that only holds the NewMvpView passed to its constructor, in public mView.
 */
package com.galbetra.ZhangChengTongBus.mvp;

import com.galbetra.ZhangChengTongBus.AABaseMvp.NewMvpView;

public class SmsMvpPresenter {
    public NewMvpView mView;

    public SmsMvpPresenter(NewMvpView view) {
        this.mView = view;
    }
}
