/*
 * View callbacks receiving a count with untyped data, plus empty and error states.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view;

public interface INewsView extends BaseView {
    void initData(int size,Object array);

    void dataIsEmpty();

    void errStatus(String err);

    void nodata();
}
