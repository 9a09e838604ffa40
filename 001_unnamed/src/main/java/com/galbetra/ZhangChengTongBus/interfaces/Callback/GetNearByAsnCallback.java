/*
 * One callback that receives an untyped list once the nearby lookup finishes.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

import java.util.List;

public interface GetNearByAsnCallback {
    void onFinishGetNearBy(List stationList);
}
