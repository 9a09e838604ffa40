package com.galbetra.ZhangChengTongBus.AABaseMvp;

/**
 * A screen a presenter drives: loading state, messages, and the loaded data.
 */
public interface NewMvpView {
    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    /**
     * Gets the cause of a failed load.
     */
    void failedLoading(Throwable e);

    /**
     * The loaded result arrives as Object, so each view casts it to its own type.
     */
    void initData(Object data);
}
