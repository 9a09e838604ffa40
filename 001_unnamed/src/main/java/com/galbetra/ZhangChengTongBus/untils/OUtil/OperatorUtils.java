package com.galbetra.ZhangChengTongBus.untils.OUtil;

import android.content.Context;

import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import unnamed.CollectionSetOnSubscribe;

/**
 * User operations on lines.
 */
public class OperatorUtils {

    /** Collects (or removes) the shown direction of line at the station; emits whether it took effect. */
    public static Observable<Boolean> collectLine(Context context, String stationName, Line line, boolean collect) {
        // The subscribe logic runs on whatever thread the subscriber subscribes on.
        return Observable.create(new CollectionSetOnSubscribe(line, context, collect, stationName));
    }
}
