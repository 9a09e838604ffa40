/*
 * Supplies the search screen's data as RxJava observables and writes its history records. The
 * history, suggestion, line and nearby-station queries subscribe on the IO scheduler and deliver
 * on the Android main thread; the POI query only moves delivery to the main thread. Nearby
 * stations are fetched only after the same-city value passes IdentityBooleanFunc. History writes
 * create a fresh manager per call and route an AutoItem by its type string: line items to
 * History_LineManager, POI and station items to History_POIManager, and change solutions to
 * History_ChangeManager.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.Api.ApiMgmtUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.IdentityBooleanFunc;
import unnamed.BDLocationFetcher;
import unnamed.LocationToStations2;
import unnamed.LocalLineLoader;
import unnamed.LineSearchFallback;
import unnamed.SearchStationFunc;
import unnamed.StationQueryOnSubscribe;

public class SearchModelImp implements IValueNames {


    /**
     * 查询历史
     * @param context
     * @param keyword
     * @return
     */
    public Observable<List<HistoryRepo>> getHistory(Context context, String keyword){
        Observable<List<HistoryRepo>> observable = ApiMgmtUtil.getHistoryListWithKeyWord(context,keyword,20);
       return observable
                .subscribeOn(Schedulers.io())  // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());  // 指定 Subscriber 的回调发生在主线程
    }


    /**
     * 获取提示
     * @param context
     * @param keyword
     * @return
     */
    public Observable<List<AutoItem>> getAutoItem(Context context, String keyword){

        // StationQueryOnSubscribe produces the first emission. SearchStationFunc maps each
        // emission to a new observable whose lists are merged into the output. Both are built with
        // this model and the keyword.
        Observable<List<AutoItem>> observable =
                Observable.create(new StationQueryOnSubscribe(this, context, keyword))
                        .flatMap(new SearchStationFunc(this,keyword))

                ;
        return observable
                .subscribeOn(Schedulers.io())  // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());  // 指定 Subscriber 的回调发生在主线程
    }


    /**
     * 获取线路
     * @param context
     * @param keyword
     * @return
     */
    public Observable<List<Line>> getLineSearch(Context context, String keyword){

        // Observable.just evaluates isFinish() when this method is called, not at subscription.
        // LocalLineLoader maps that one boolean, and LineSearchFallback turns the result into the
        // final line observable.
        Observable<List<Line>> observable =
                Observable.just(MyApplication.instance.isFinish())
                .map(new LocalLineLoader(this,context,keyword))
                .flatMap(new LineSearchFallback(this, keyword));

        return observable
                .subscribeOn(Schedulers.io())  // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread());  // 指定 Subscriber 的回调发生在主线程



    }

    /**
     * 获取poi
     * @param keyword
     * @return
     */
    public Observable<List<PoiInfo>> getSearchPoi(String keyword){
        // With no subscribeOn here, the POI work runs on whichever thread subscribes, unless
        // ObsUtils.getPoiInfoList sets its own scheduler. Only delivery is moved to the main
        // thread.
        Observable<List<PoiInfo>> observable =
                ObsUtils.getPoiInfoList(keyword);

        return observable
                .observeOn(AndroidSchedulers.mainThread());  // 指定 Subscriber 的回调发生在主线程



    }

    /**
     * 获取附近
     * @param context
     * @return
     */
    public Observable<List<Station>> getNear(Context context){

        // When IdentityBooleanFunc rejects the isSameCity value, filter emits nothing. No location
        // is then fetched, and subscribers see only completion with no station list.
        return
                ObsBaseUtil.isSameCity(context)
                        .filter(new IdentityBooleanFunc(this))
                        .flatMap(new BDLocationFetcher(this, context))
                        .flatMap(new LocationToStations2(this, context))

                        .subscribeOn(Schedulers.io())  // 指定 subscribe() 发生在 IO 线程
                        .observeOn(AndroidSchedulers.mainThread());  // 指定 Subscriber 的回调发生在主线程
    }


    /**
     * 更新字典
     * @param context
     * @param item
     */
    public void updateTime(Context context, HistoryRepo item){
        // An AutoItem entry is rewritten into the table for its type. A null AutoItem, or a type
        // other than the three checked, writes nothing.
        if(item.isAutoItem()){
            AutoItem event = item.getAutoItem();
            if(event!=null)
                if("type_line".equals(event.type)){
                    new History_LineManager(context).insert(event);

                } else if("type_poi".equals(event.type)){
                    new History_POIManager(context).insert(event);

                }else if("type_station".equals(event.type)){
                    // Stations share the POI table with POI items, which matches where
                    // addHistory(Context, Station) stores them.
                    new History_POIManager(context).insert(event);
                }
        }else {
            // Entries that are not AutoItems are taken as change solutions, and a null solution is
            // skipped.
            ChangeSolution data = item.getChangeSolution();
            if(data!=null)
                new History_ChangeManager(context).insert(data);

        }

    }


    /**
     * 更新字典
     * @param context
     * @param data
     */
    public static void updateTime(Context context, ChangeSolution data){
            // Static form for callers holding only a ChangeSolution. It uses the same null check
            // and table as the non-AutoItem branch above.
            if(data!=null)
                new History_ChangeManager(context).insert(data);
    }


    /**
     * 历史记录
     * @param item
     * @param context
     */
    public  void addHistory(Context context,AutoItem item){
        // Inserts without checking the item's type, so any AutoItem passed here lands in the POI
        // table.
        new History_POIManager(context).insert(item);

    }

    public void addHistory(Context context,Line line){
        History_LineManager manager = new History_LineManager(context);
        AutoItem item = new AutoItem();
        // Converts the Line into an AutoItem tagged type_line, so updateTime later routes it back
        // to the line table. The keyword field carries line.to.
        item.keyword = line.to;
        item.id = line.id;
        item.name= line.name;
        item.type= "type_line";
        manager.insert(item);
    }

    public void addHistory(Context context, Station station){

        // A Station is stored as an AutoItem built from it, in the same POI table as POI results.
        AutoItem item = new AutoItem(station);
        new History_POIManager(context).insert(item);
    }

    public void delAll(Context context) {

       // Empties all three history tables; SearchAty's clear dialog reloads the history list right
       // after this call.
       new History_LineManager(context).deletedAll();
        new History_POIManager(context).deletedAll();
        new History_ChangeManager(context).deletedAll();
    }
}
