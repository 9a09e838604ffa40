package com.galbetra.ZhangChengTongBus.mvp.presenter;

import com.galbetra.ZhangChengTongBus.mvp.view.ChangePalnView;

/**
 * Presenter of the transfer-plan screen; holds its view between attachView and recycle.
 */
public class IChagePresenter {
    private ChangePalnView view;

    public void attachView(ChangePalnView view) {
        this.view = view;
    }

    /**
     * Null before attachView and after recycle, so check it before calling the view.
     */
    public ChangePalnView getView() {
        return view;
    }

    public void recycle() {
        view = null;
    }
}
