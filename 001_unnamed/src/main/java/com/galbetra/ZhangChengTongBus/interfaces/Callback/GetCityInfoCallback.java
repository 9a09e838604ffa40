/*
 * Receives the AppStart data once fetching a city's info finishes.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

import com.galbetra.app.bus.model.galbetra.AppStart;

public interface GetCityInfoCallback {
    void OnFinishGetCityInfo(AppStart appStart);
}
