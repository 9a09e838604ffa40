/*
 * Abstract base that forwards visibility hints unchanged to the base fragment and makes
 * showCitySelected do nothing unless it is overridden.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseFgMvp;

public abstract class InquiryMVP extends BaseFgMvp implements InquiryViewI {
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showCitySelected() {}
}
