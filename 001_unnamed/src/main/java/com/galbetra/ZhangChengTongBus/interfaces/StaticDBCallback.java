package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * Progress of a read from the city's static line database; onComplete gets the station count.
 */
public interface StaticDBCallback {
    void onStart();

    void onError();

    void onComplete(int count);
}
