/*
 * View contract of the transfer-plan screen: its data, a loading indicator and errors.
 */
package com.galbetra.ZhangChengTongBus.mvp.view;

public interface ChangePalnView {
    void initData(Object datas);

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);
}
