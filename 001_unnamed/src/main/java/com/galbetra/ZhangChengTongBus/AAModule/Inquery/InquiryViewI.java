/*
 * View contract for the inquiry home page: showing or hiding the circle button, marking it, and
 * reacting to city selection.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;

/**
 * 首页 InquiryFG--view
 */
public interface InquiryViewI extends BaseInterface {
    void setCicleVisiable(boolean b);

    void hasCircle(boolean isShow);

    void showCitySelected();
}
