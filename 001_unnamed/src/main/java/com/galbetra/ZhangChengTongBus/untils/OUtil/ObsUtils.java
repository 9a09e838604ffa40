package com.galbetra.ZhangChengTongBus.untils.OUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.NotifyRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.untils.NotifyUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import unnamed.ActivityNotifyMapper;
import unnamed.BusEStopByIdFetcher;
import unnamed.BusEStopOrDefaultProvider;
import unnamed.BusEStopResultMapper2;
import unnamed.BusEStopSourceSelector;
import unnamed.CollectChangeNonEmptyFilter;
import unnamed.CollectSolutionListType;
import unnamed.CollectionChangeListToObservable;
import unnamed.CollectionChangeLoader;
import unnamed.CollectionChangeSolutionLoader;
import unnamed.CollectionEStopDeleter;
import unnamed.CollectionEStopInserter;
import unnamed.FindActivityByClassName;
import unnamed.FindActivityByClassNameAlt;
import unnamed.NearbyStationsLoader;
import unnamed.NonNullStopPredicate;
import unnamed.NotifyRepoBuilder;
import unnamed.PoiInfoListLoader;
import unnamed.StationArrivalNotifier;
import unnamed.StationDistanceCalculator2;
import unnamed.StationDistanceComparator3;
import unnamed.StationListCollectionMarker;
import unnamed.StationListFallback;
import unnamed.StationListFlattener2;
import unnamed.StationListLoader2;
import unnamed.StationListNonNullFilter;
import unnamed.StationListSource;
import unnamed.StationTypeMarker;
import unnamed.TopActivityEmitter;
import unnamed.WorkingDayDateComparator2;
import unnamed.WorkingDayForDate;
import unnamed.WorkingDayListLoader;
import unnamed.WorkingDayOnOrAfterFilter;
import unnamed.WorkingDayRefreshIfStale;
import unnamed.WorkingDaySaver;

/**
 * Rx operations of the screens built on ObsBaseUtil: lines in real time, stations near a point and
 * their lines, collections, reminders and the working-day calendar.
 */
public class ObsUtils {
    private static final String TAG = ObsUtils.class.getSimpleName();
    private static final String WORK_DAY_KEY = "ObsUtils_WORK_DAY";
    /** Search radius (m) of getStation without one, as wide as the extend/station.json query. */
    private static final int NEAR_RADIUS = 1500;
    /** Direction shown per line name on the station lists (see push). */
    private static final Map<String, Integer> direIndex = new HashMap<>();
    /** Set once a get-off notification was posted. */
    public static boolean isNotify = false;

    public static String getTag() {
        return TAG;
    }

    /** The line at the user's position, from the network (autoLoad) or the static database first. */
    public static Observable<BusEStop> getBusEStop(Context context, long lineId, boolean autoLoad) {
        // autoLoad picks the first source; BusEStopOrDefaultProvider then supplies the result.
        return Observable.just(autoLoad).flatMap(new BusEStopSourceSelector(context, lineId))
                .flatMap(new BusEStopOrDefaultProvider(context, lineId));
    }

    /** The line in real time seen from one station. */
    public static Observable<BusEStop> getBusEStop(long lineId, long stationId) {
        return ObsBaseUtil.getApiUrl().flatMap(new BusEStopByIdFetcher(lineId, stationId))
                .map(new BusEStopResultMapper2()).filter(new NonNullStopPredicate()).map(new StationTypeMarker());
    }

    public static Observable<List<Station>> getStation(Context context, double latitude, double longitude, boolean fromNet) {
        return getStation(context, latitude, longitude, NEAR_RADIUS, fromNet);
    }

    /** Stations within radius metres of the point, nearest first (local database, else network). */
    public static Observable<List<Station>> getStation(Context context, double latitude, double longitude, final int radius, boolean fromNet) {
        return Observable.just(fromNet).flatMap(new StationListLoader2(latitude, longitude, context))
                .flatMap(new NearbyStationsLoader(latitude, longitude)).flatMap(new StationListFlattener2())
                .map(new StationDistanceCalculator2(latitude, longitude))
                .filter(new Func1<Station, Boolean>() {
                    @Override
                    public Boolean call(Station station) {
                        // Inclusive: a station exactly radius metres away is kept.
                        return station.distance <= radius;
                    }
                }).toSortedList(new StationDistanceComparator3());
    }

    /** The lines of a station (network or local, network when local has none), collected lines first. */
    public static Observable<StationList> getStationList(Context context, Station station, boolean isNet) {
        return Observable.just(isNet).flatMap(new StationListSource(station, context))
                .flatMap(new StationListFallback(station)).filter(new StationListNonNullFilter())
                .flatMap(new StationListCollectionMarker(station));
    }

    /** Baidu POIs of the selected city matching keyword. */
    public static Observable<List<PoiInfo>> getPoiInfoList(String keyword) {
        return ObsBaseUtil.getSelCityName().flatMap(new PoiInfoListLoader(keyword));
    }

    public static Observable<String> collectBusEStop(Context context, String lineName, String stationName, int lineId,
                                                     int stationId, String startName, String endName) {
        return Observable.create(new CollectionEStopInserter(context, lineId, lineName, stationId, stationName, startName, endName));
    }

    public static Observable<String> delCollectBusEStop(Context context, int lineId, String lineName, String endName) {
        return Observable.create(new CollectionEStopDeleter(context, lineId, lineName, endName));
    }

    /** Remembers the direction chosen for a line name. */
    public static void push(Line line, int index) {
        // A later choice for the same line name overwrites the earlier one.
        direIndex.put(line.name, index);
    }

    public static Map<String, Integer> getDireIndex() {
        // Returns the live map, not a copy, so a caller's changes affect what push stored.
        return direIndex;
    }

    /** Where the bus (the user's position) is relative to the awaited station of the line. */
    public static Observable<NotifyRepo> getIntervalStation(Context context, long lineId, int stationId) {
        return ObsBaseUtil.getBusEStop(context, lineId).map(new NotifyRepoBuilder(stationId));
    }

    /** Arrival message: through the front activity when the app is in front, else emitted as is. */
    public static Observable<String> notifyUser(Context context, String name, String message) {
        return Observable.create(new TopActivityEmitter(context)).map(new FindActivityByClassNameAlt())
                .flatMap((Func1) new ActivityNotifyMapper(name, message));
    }

    /** Get-off reminder for station: on the open line screen, else as a notification. */
    public static void notifyUser(Context context, long lineId, Station station) {
        Observable.create(new TopActivityEmitter(context)).map(new FindActivityByClassName())
                .subscribe(new StationArrivalNotifier(station, context, lineId));
    }

    public static Observable wrapActivityObservable(Activity activity, String tag, Object value) {
        // Always uses id 0, so each call replaces the previous notification. It is ongoing and
        // titled with tag.
        NotifyUtils.Notify(activity, tag, String.valueOf(value), 0, new Intent(activity, activity.getClass()), false);
        return Observable.just(value);
    }

    /** Today's entry of the working-day calendar, cached in prefs and refetched when it runs out. */
    public static Observable<WorkingDayRepo> getWorkDay(Context context) {
        String today = today();
        // Falls back to "xiamen" until a city code has been saved.
        String region = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
        return Observable.just(SharedPreUtil.getStringValue(context, WORK_DAY_KEY, ""))
                .flatMap(new WorkingDayListLoader(region, ""))
                .flatMap(new WorkingDayRefreshIfStale(today, region, ""))
                .doOnEach(new WorkingDaySaver(context))
                .map(new WorkingDayForDate(today, context));
    }

    /** Caches the days from today on, sorted. */
    public static void saveWorkDay(Context context, List<WorkingDayRepo> workingDayRepos) {
        // Runs synchronously; toSortedList always emits once, so single() succeeds even for an
        // empty input list.
        List<WorkingDayRepo> days = Observable.from(workingDayRepos).filter(new WorkingDayOnOrAfterFilter(today()))
                .toSortedList(new WorkingDayDateComparator2()).toBlocking().single();
        // An empty result is stored as "", the same value getWorkDay reads as no cache.
        SharedPreUtil.putStringValue(context, WORK_DAY_KEY, days.isEmpty() ? "" : new Gson().toJson(days));
    }

    private static String today() {
        // With this pattern, date strings compare in date order. Uses the default time zone, with
        // a new formatter on every call.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Day of the week, Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    public static int getDay(Context context) {
        // The context parameter is not used.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /** Collected transfers with their saved solutions. */
    public static Observable<List<CollectChangeRepo>> getCollectChangeRepo(Context context) {
        return Observable.create(new CollectionChangeLoader(context)).flatMap(new CollectionChangeListToObservable())
                .flatMap(new CollectionChangeSolutionLoader(context)).filter(new CollectChangeNonEmptyFilter()).toList();
    }

    /** Solutions saved for a transfer, under the key startName + endName. */
    public static Observable<List<CollectSolutionRepo>> getSolution(Context context, String startName, String endName) {
        // The key is the plain concatenation, so "ab" + "c" and "a" + "bc" share one entry.
        // Returns an empty list when nothing is saved.
        String json = SharedPreUtil.getStringValue(context, startName + endName, "");
        List<CollectSolutionRepo> list = TextUtils.isEmpty(json) ? new ArrayList<CollectSolutionRepo>()
                : (List<CollectSolutionRepo>) new Gson().fromJson(json, new CollectSolutionListType().getType());
        return Observable.just(list);
    }
}
