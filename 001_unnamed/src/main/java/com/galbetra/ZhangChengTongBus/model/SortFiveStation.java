package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.bus.Station;

import java.util.Comparator;

/**
 * Orders the nearby stations by walking distance, nearest first.
 */
public class SortFiveStation implements Comparator<Station> {
    @Override
    public int compare(Station s1, Station s2) {
        // Double.compare sorts NaN last and treats equal distances as 0.
        return Double.compare(s1.distance, s2.distance);
    }
}
