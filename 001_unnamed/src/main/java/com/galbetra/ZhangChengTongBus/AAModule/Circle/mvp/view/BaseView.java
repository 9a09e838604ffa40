/*
 * Loading-indicator and error callbacks that the other view interfaces extend.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view;

public interface  BaseView {
    void showLoading();
    void hideLoading();
    void showError(String msg);
}
