package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The old get-off reminder; the live screens only stop it (on a city switch or exit).
 */
public class GetOffBusService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; this service can only be started and stopped.
        return null;
    }
}
