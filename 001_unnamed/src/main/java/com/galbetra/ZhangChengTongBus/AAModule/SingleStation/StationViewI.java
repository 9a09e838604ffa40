/*
 * Contract the station screen implements to receive a station with its distance and the lines
 * passing through it.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseInterface;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public interface StationViewI extends BaseInterface {
    /**
     * 从站点到实际位置的距离
     * @param station
     */
    void loadDistanceStation(Station station);

    /**
     * 从站点加载经过的线路
     * @param lines 线路列表
     */
    void loadLines(List<Line> lines);
}
