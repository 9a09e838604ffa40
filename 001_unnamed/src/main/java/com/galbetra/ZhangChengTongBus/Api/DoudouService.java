/*
 * Retrofit interface for a bus-data service covering line station lists, latestio.json queries,
 * line and station search, transfer solutions and nearby stations. Every reply is wrapped in
 * BaseRevResult, with the payload type as its parameter. Four getBusEStop overloads and
 * getBusPosition all call latestio.json and differ only in the query keys they send and the reply
 * type they parse.
 */
package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.Repo.model.SearchLines;
import com.galbetra.ZhangChengTongBus.Repo.model.SearchStation;
import com.galbetra.ZhangChengTongBus.model.BusPositionBean;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DoudouService {

    @GET("station.json")
    Observable<BaseRevResult<StationList>> getLineList(@Query("id") int lineId);

    /**
     * The overloads choose how the stop is identified. This one uses the numeric stop id (sid),
     * the next two use position (pos), and the last uses a string line id with the origin stop
     * name sent as sid.
     */
    @GET("latestio.json")
    Observable<BaseRevResult<BusEStop>> getBusEStop(@Query("lid") int lineId, @Query("sid") int stationId, @Query("detail") String detail);

    @GET("latestio.json")
    Observable<BaseRevResult<BusEStop>> getBusEStop(@Query("lid") int lineId, @Query("pos") String pos, @Query("detail") String detail);

    @GET("latestio.json")
    Observable<BaseRevResult<BusEStop>> getBusEStop(@Query("lid") int lineId, @Query("lname") String lineName, @Query("pos") String pos, @Query("detail") String detail);


    /**
     * @param pos         当前位置
     * @param orgStopName 起点站
     */
    @GET("latestio.json")
    Observable<BaseRevResult<BusEStop>> getBusEStop(@Query("lid") String lineId, @Query("lname") String lineName, @Query("pos") String pos, @Query("sid") String orgStopName, @Query("detail") String detail);


    /**
     * Uses the same latestio.json endpoint as getBusEStop, but sends only lid and pos, with no
     * detail, and parses the reply into BusPositionBean.
     */
    @GET("latestio.json")
    Observable<BaseRevResult<BusPositionBean>> getBusPosition(@Query("lid") String lineId, @Query("pos") String pos);

    @GET("search/line.json")
    Observable<BaseRevResult<SearchLines>> getSearchLines(@Query("query") String query, @Query("pos") String pos);

    @GET("search/station.json")
    Observable<BaseRevResult<SearchStation>> getSearchStation(@Query("query") String query, @Query("page") int page, @Query("count") int count);

    /**
     * @param pos     当前位置
     * @param accLoc  出发位置
     */
    @GET("search/switch2.json")
    Observable<BaseRevResult<ChangeSolution>> getChangeSolution(@Query("fname") String fname, @Query("tname") String tname, @Query("fgps") String pos, @Query("tgps") String accLoc);


    /**
     * range and limit are ints, so they are always sent, while a null pos, distinct or justcurcity
     * is dropped from the query.
     */
    @GET("extend/station.json")
    Observable<BaseRevResult<List<Station>>> getNearByPois(@Query("pos") String pos, @Query("range") int range, @Query("distinct") String distinct, @Query("justcurcity") String justcurcity, @Query("limit") int limit);

}
