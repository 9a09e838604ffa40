package com.galbetra.ZhangChengTongBus.untils.OUtil;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.model.DateReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.bus.Status;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import unnamed.BusEStopByIdAndNameFetcher;
import unnamed.BusEStopNearLocationFetcher;
import unnamed.BusEStopResultExtractor;
import unnamed.BusStationFilter;
import unnamed.CityApiUrlMapper;
import unnamed.CityNameTrimmer;
import unnamed.CityNameValidator;
import unnamed.CitySelectionSaver;
import unnamed.CollectionEStopListToObservable;
import unnamed.CollectionEStopLoader;
import unnamed.CollectionStopToLineMapper;
import unnamed.DistrictMatchChecker;
import unnamed.LineListFetcher;
import unnamed.LocalNearbyStationLoader;
import unnamed.LocationCitySaver;
import unnamed.LocationObservableProvider;
import unnamed.LocationOnSubscribe;
import unnamed.NearbyStationsFetcher2;
import unnamed.NetStopCategorizer;
import unnamed.NonNullStopFilter;
import unnamed.PoiInfoListFetcher;
import unnamed.PoiListDefaulter;
import unnamed.PoiListFlattener;
import unnamed.PoiSearchOnSubscribe;
import unnamed.StationLinesLoader;
import unnamed.StationListResultExtractor2;
import unnamed.StationListResultMapper;
import unnamed.StationPositionFiller;
import unnamed.WorkingDayDateComparator;
import unnamed.WorkingDayListFlattener;
import unnamed.WorkingDayListValidator;
import unnamed.WorkingDayResultsExtractor;

/**
 * Rx sources of the data layer: location, the selected city, real-time lines, stations, POIs,
 * working days and collected lines.
 */
public class ObsBaseUtil {
    private static final String TAG = ObsBaseUtil.class.getSimpleName();
    private static final String BD_LOCATION_KEY = "ObsBaseUtil_BDLocation";
    private static LocationClient locationClient;
    /**
     * Set through setLastTime. getBDlocation compares it with maxAge to judge the cached fix's
     * age.
     */
    private static long lastTime;

    public static String getTag() {
        return TAG;
    }

    /** dataMap key of the last good fix. */
    public static String getBdLocationKey() {
        return BD_LOCATION_KEY;
    }

    public static void setLastTime(long time) {
        lastTime = time;
    }

    /**
     * Synchronized together with recycleObsBaseUtil. One client for the whole app, built on the
     * application instance.
     */
    public static synchronized LocationClient getLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationClient(MyApplication.instance);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Uses Baidu bd09ll coordinates, the same system as the map's LatLng.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
        }
        return locationClient;
    }

    /**
     * Never creates a client; returns null before getLocationClient and after recycling.
     */
    public static LocationClient peekLocationClient() {
        return locationClient;
    }

    public static synchronized void recycleObsBaseUtil() {
        // Stopped before the reference is dropped so the client stops locating.
        if (locationClient != null) locationClient.stop();
        locationClient = null;
    }

    /** One fix; a failed fix gives the cached one or the selected city's centre. */
    public static Observable<BDLocation> getBDlocation(Context context) {
        // take(1) completes after the first fix. The context parameter is not used.
        return ((Observable<BDLocation>) Observable.create(new LocationOnSubscribe())).take(1);
    }

    /** The cached fix while it is younger than maxAge (unless forced), otherwise a new one. */
    public static Observable<BDLocation> getBDlocation(boolean force, long maxAge) {
        BDLocation cache = (BDLocation) MyApplication.instance.getData(BD_LOCATION_KEY);
        // Age is measured from lastTime, not from the fix itself. With no cache, or with force
        // set, a new fix is requested.
        if (!force && cache != null && System.currentTimeMillis() - lastTime < maxAge) return Observable.just(cache);
        return getBDlocation(MyApplication.instance);
    }

    public static Observable<BDLocation> getLocWithCity(Context context) {
        return getLocWithCity(context, false);
    }

    /** The user's position when he is in the selected city, else the selected city's centre. */
    public static Observable<BDLocation> getLocWithCity(Context context, boolean cacheFirst) {
        return isSameCity(context).flatMap(new LocationObservableProvider(cacheFirst, context));
    }

    /** The selected city ("cur_city"), only when it has a bus api. */
    public static Observable<City> getSelCity() {
        // Emits nothing when the selected city is rejected by the filter.
        return Observable.just((City) MyApplication.instance.getData("cur_city")).filter(new CitySelectionSaver());
    }

    public static Observable<String> getSelCityName() {
        return getSelCity().map(new CityNameTrimmer()).filter(new CityNameValidator());
    }

    /** The located city name (without 市); the city and district are saved to prefs. */
    public static Observable<String> getCurCity(Context context) {
        return getBDlocation(context).map(new LocationCitySaver(context));
    }

    public static Observable<Boolean> isSameCity(Context context) {
        // Pairs one located name with one selected name; if either stream is empty, zip emits
        // nothing.
        return getCurCity(context).zipWith(getSelCityName(), new DistrictMatchChecker(context));
    }

    /** Login gate: true (and the login dialog shown) when collecting needs a login first. */
    public static boolean lazyCheckLogin(final Context context, boolean isChecked) {
        // false lets the caller continue; true means the caller should stop while the login dialog
        // is shown.
        if (!isChecked || MyApplication.isLogin()) return false;
        new DialogComm(context, new DialogCommDoneCallback() {
            @Override
            public void dialogCommConfirm(DialogTypeEnum type) {
                LoginAty.startAty(context);
            }

            @Override
            public void dialogCommCancel() {
            }
        }, DialogTypeEnum.DialogLogin).show("提示", "该操作需要登录哦!\r\n是否选择登录");
        return true;
    }

    static Observable<String> getApiUrl() {
        return getSelCity().map(new CityApiUrlMapper());
    }

    /** Real time of a line at the user's position (latestio.json). */
    public static Observable<BusEStop> getBusEStop(Context context, long lineId) {
        // The current time is taken when the stream is built, not when the fix arrives.
        return getBDlocation(context).flatMap(new BusEStopNearLocationFetcher(System.currentTimeMillis(), lineId));
    }

    public static Observable<BusEStop> getBusEStop(long lineId, double latitude, double longitude) {
        // Sends the position as "longitude,latitude", for example "118.14,24.486".
        return getApiUrl().flatMap(new BusEStopByIdAndNameFetcher(lineId, longitude + "," + latitude))
                .map(new BusEStopResultExtractor()).filter(new NonNullStopFilter()).map(new NetStopCategorizer());
    }

    /** The line from the city's static database, or null while it is not downloaded. */
    public static Observable<BusEStop> getBusEStopCache(final Context context, final long lineId) {
        // isFinish is read when the Observable is built, not when it is subscribed to.
        return Observable.just(MyApplication.instance.isFinish()).map(new Func1<Boolean, BusEStop>() {
            @Override
            public BusEStop call(Boolean finished) {
                if (!finished) return null;
                StaticLinesManager manager = new StaticLinesManager(context);
                List<Station> stations = manager.selectLineStation(lineId);
                Line line = manager.selectLine(lineId);
                // Closed before the null checks, so both the early return and the normal path
                // release the helper.
                manager.closeHelper();
                if (line == null || stations == null || stations.isEmpty()) return null;
                BusEStop stop = new BusEStop();
                stop.category = "type_local";
                stop.line_home = new LineDetail();
                stop.line_home.line = line;
                stop.line_home.sta = stations;
                // 0 means the line has no opposite direction.
                if (line.opposite != 0) {
                    stop.opposite_dire = new Reverse();
                    stop.opposite_dire.lid = line.opposite;
                }
                // A line built from the database has no status list, so every station gets zero
                // counts and -1 for both codes.
                return refreshStopStatus(stop);
            }
        });
    }

    /**
     * Puts the buses of status on the stations: arrived/on-way counts, and for each station the
     * stops to the nearest two buses before it (latest, second: -2 at the station, 0 arriving,
     * -1 none). A status with stop 1 stands at station sno-1, with stop 0 it runs to station sno.
     */
    public static BusEStop refreshStopStatus(BusEStop busEStop) {
        List<Station> sta = busEStop.line_home.sta;
        int n = sta.size();
        int[] arrive = new int[n], onway = new int[n];
        if (busEStop.status != null) for (Status s : busEStop.status) {
            // Maps a status to a station index; a status outside the line is skipped.
            int i = s.stop == 1 ? s.sno - 1 : s.sno;
            if (i < 0 || i >= n) continue;
            // A status counts as at least one bus, even when getEstopNum is 0 or less.
            if (s.stop == 1) arrive[i] += Math.max(1, s.getEstopNum());
            else onway[i] += Math.max(1, s.getEstopNum());
        }
        for (int i = 0; i < n; i++) {
            Station st = sta.get(i);
            st.isArrive = arrive[i] > 0;
            st.arriveNum = arrive[i];
            st.isOnway = onway[i] > 0;
            st.onWayNum = onway[i];
            int[] codes = {-1, -1};
            int found = 0;
            // Walks back from station i and counts arrived buses at a station before the ones on
            // their way to it. Example with five stations, one bus at index 1 and one on its way
            // to index 3: station 3 gets latest 0 and second 2, station 1 gets -2, and station 0
            // gets -1 for both.
            for (int j = i; j >= 0 && found < 2; j--) {
                for (int k = 0; k < arrive[j] && found < 2; k++) codes[found++] = j == i ? -2 : i - j;
                for (int k = 0; k < onway[j] && found < 2; k++) codes[found++] = i - j;
            }
            st.latest = codes[0];
            st.second = codes[1];
        }
        return busEStop;
    }

    /** Nearby stations from extend/station.json. */
    public static Observable<List<Station>> getStationFromNet(double latitude, double longitude) {
        return getApiUrl().flatMap(new NearbyStationsFetcher2(latitude, longitude)).map(new StationListResultExtractor2());
    }

    /** Nearby stations from the static database (empty while it is not downloaded). */
    public static Observable<List<Station>> getStationFromLocal(Context context, double latitude, double longitude) {
        // The database flag is read when the Observable is built.
        return Observable.just(MyApplication.instance.isFinish()).map(new LocalNearbyStationLoader(context, latitude, longitude));
    }

    /** Lines of a station from station.json (null on failure). */
    public static Observable<StationList> getStationListFromNet(Station station) {
        return getApiUrl().flatMap(new LineListFetcher(station)).map(new StationListResultMapper());
    }

    /** Lines of a station from the static database (null when it has none). */
    public static Observable<StationList> getStationListFromLocal(Station station, Context context) {
        return Observable.just(MyApplication.instance.isFinish()).map(new StationLinesLoader(context, station));
    }

    /** The station with the position of its bus-stop POI in the selected city. */
    public static Observable<Station> getStationWithPoi(Station station) {
        // Keeps only the first bus-stop POI; if none matches, nothing is emitted.
        return getSelCityName().flatMap(new PoiInfoListFetcher(station)).map(new PoiListDefaulter())
                .flatMap(new PoiListFlattener()).filter(new BusStationFilter()).take(1).map(new StationPositionFiller(station));
    }

    /** Baidu POI search in a city (an empty list on error or after 8 s). */
    public static Observable<List<PoiInfo>> getPoiInfoList(String city, String keyword) {
        return Observable.create(new PoiSearchOnSubscribe(city, keyword));
    }

    /** Working-day calendar (getWorkingDay), sorted by date; an error when it is empty. */
    public static Observable<List<WorkingDayRepo>> getWorkingDay(String regionCode, String lineCode) {
        DateReqRepo req = new DateReqRepo();
        req.setRegionCode(regionCode);
        req.setLineCode(lineCode);
        // toSortedList emits a single list once the stream completes.
        return ApiManager.getService().getWorkingDay(req).map(new WorkingDayResultsExtractor())
                .filter(new WorkingDayListValidator()).flatMap(new WorkingDayListFlattener())
                .toSortedList(new WorkingDayDateComparator());
    }

    /** Collected lines: id, name, from/to, sid and station name (pinyin), collect type (next_time). */
    public static Observable<List<Line>> getCollectedLine(Context context) {
        return Observable.create(new CollectionEStopLoader(context)).flatMap(new CollectionEStopListToObservable())
                .map(new CollectionStopToLineMapper(context)).toList();
    }

    public static void delCollection(Context context, Line line) {
        new Collection_EStopManager(context).deleteItem(line.id);
    }

    public static void putCollectType(Context context, Line line, CollectTypeEnum type) {
        // Stored per line id as the enum's name.
        SharedPreUtil.putStringValue(context, "collect_type_" + line.id, type.toString());
    }

    public static CollectTypeEnum getCollectType(Context context, int lineId) {
        // valueOf throws IllegalArgumentException if the stored text is not a CollectTypeEnum
        // name.
        return CollectTypeEnum.valueOf(SharedPreUtil.getStringValue(context, "collect_type_" + lineId, CollectTypeEnum.OTHER.toString()));
    }

    /** "name(from→to)" as stored by CollectionEStop, split into {name, from, to}. */
    public static String[] splitLineName(Context context, String lineName) {
        String[] data = {lineName, "", ""};
        // lastIndexOf keeps earlier parentheses inside the name. Example: "1路(A→B)" gives {"1路",
        // "A", "B"}.
        int open = lineName.lastIndexOf('('), arrow = lineName.lastIndexOf('→');
        // With no '(' or no arrow after it, the whole string becomes the name and from/to stay
        // empty.
        if (open < 0 || arrow < open) return data;
        data[0] = lineName.substring(0, open);
        data[1] = lineName.substring(open + 1, arrow);
        // The closing ')' is optional.
        data[2] = lineName.substring(arrow + 1, lineName.endsWith(")") ? lineName.length() - 1 : lineName.length());
        return data;
    }
}
