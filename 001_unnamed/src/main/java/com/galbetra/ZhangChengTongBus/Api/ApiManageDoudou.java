/*
 * Builds Retrofit clients for the DoudouService bus API and offers RxJava pipelines that search
 * lines and stations, load a station's lines from the network or the local store, find nearby
 * stations and save stations locally. The base URL comes from the current City, which
 * MyApplication stores under "cur_city". A client for DEFAULT_URL is created in the static block
 * and reused, while any other URL gets a fresh client. The pipelines chain small mapper, filter
 * and flatMap objects that turn service results into model lists. Methods returning Observables do
 * no work until subscribed; saveStationToLocal subscribes by itself.
 */
package com.galbetra.ZhangChengTongBus.Api;

import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LineListToObservable2;
import unnamed.StationListMapper;
import unnamed.LineListPassThrough;
import unnamed.LineListExtractor;
import unnamed.StationListResultExtractor;
import unnamed.StationListToObservable;
import unnamed.StationListResultOrEmpty;
import unnamed.LocalNearStationsLoader;
import unnamed.StationListNotEmpty;
import unnamed.LocalNearStationsSubscribe;
import unnamed.NearLinesFetcher;
import unnamed.SearchLinesResultExtractor;
import unnamed.StationsNotNull;
import unnamed.StationsResultExtractor;
import unnamed.NearbyStationsFetcher;
import unnamed.StationAttacher;
import unnamed.StationListHasLines;
import unnamed.LocalLinesLoader;
import unnamed.StationAttacherCopy;
import unnamed.StationListHasLinesCheck;
import unnamed.StationListResultOrNull;
import unnamed.StationLinesFetcher;
import unnamed.AutoItemsPassthrough;
import unnamed.SaveStationsSubscriber;
import unnamed.StaticStationsSaver;
import unnamed.SingleStationWrapper;
import unnamed.StationToStaticStation;
import unnamed.StationsFlattener;
import unnamed.StationsToAutoItems;
import unnamed.SearchStationsExtractor;
import unnamed.TopFiveStationsExtractor;
import unnamed.LinesPassthrough;
import unnamed.StationListLinesExtractor;
import unnamed.LinesByNameSubscribe;

public class ApiManageDoudou implements IValueNames {
  private static final String tag = ApiManageDoudou.class.getSimpleName();
  /**
   * Cached client for DEFAULT_URL only; the static block sets it, and getService(String) rebuilds
   * it if it is null.
   */
  private static DoudouService service;
  /**
   * initService reads this when the class loads, so a later reassignment leaves the cached service
   * on the old URL and only changes which URL getService(String) matches as the default.
   */
  public static String DEFAULT_URL = "http://www.baidu.com/";

  public static String getTag() {
    return tag;
  }

  static {
    initService();
  }

  /**
   * Public entry to queryStationList; the raw Observable emits one StationList or completes with
   * no item.
   */
  public static Observable getLocalStationList(boolean isFirst, Station station, String url) {
    return queryStationList(isFirst, station, url);
  }

  private static void initService() {
    OkHttpClient okHttpClient = new OkHttpClient();
    HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    // The second setLevel replaces BASIC, so full request and response bodies are logged.
    mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    okHttpClient = okHttpClient.newBuilder().addInterceptor(mHttpLoggingInterceptor).build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(DEFAULT_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    service = retrofit.create(DoudouService.class);

  }

  public static DoudouService getService() {
    // Any missing city, api or url falls back to the default client after an error log with a
    // stack trace.
    City city = (City) MyApplication.instance.getData("cur_city");
    if (city == null || city.api == null || TextUtils.isEmpty(city.api.url)) {
      Log.e(tag, "getService: city is null", new Throwable("url is not found in city!"));
      return getService(DEFAULT_URL);
    }

    return getService(city.api.url);
  }

  public static DoudouService getService(String baseUrl) {
    // A null baseUrl throws NullPointerException here. Only DEFAULT_URL is served from the cache;
    // every other URL builds a new OkHttpClient and Retrofit on each call.
    if (baseUrl.equals(DEFAULT_URL)) {
      if (service == null) initService();
      return service;
    } else {
      OkHttpClient okHttpClient = new OkHttpClient();
      HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
      mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      okHttpClient = okHttpClient.newBuilder().addInterceptor(mHttpLoggingInterceptor).build();
      Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
          .client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();
      return retrofit.create(DoudouService.class);
    }
  }

  public static Observable<List<Line>> getSearchLines(String keyword) {
    City city = (City) MyApplication.instance.getData("cur_city");
    // Without a usable city URL this emits one empty list instead of falling back to DEFAULT_URL
    // the way getService() does.
    if (city == null || city.api == null || TextUtils.isEmpty(city.api.url)) {
      return Observable.just(new ArrayList<Line>());
    }

    // map extracts the search result, then flatMap with LineListToObservable2 turns it into the
    // emitted List<Line>.
    return getService(city.api.url)
        .getSearchLines(keyword, "1,2")
        .map(new SearchLinesResultExtractor())
        .flatMap(new LineListToObservable2());
  }

  public static Observable<List<AutoItem>> getSearchStation(String keyword) {
    // Uses getService(), so a missing city URL queries DEFAULT_URL instead of returning an empty
    // list.
    return getService().getSearchStation(keyword, 1, 20)
        .map(new SearchStationsExtractor())
        .map(new StationsToAutoItems())
        .flatMap(new AutoItemsPassthrough());
  }

  @Deprecated
  public static Observable<List<Station>> getStation(double latitude, double longitude, String api_url) {
    // Longitude comes first: latitude 30.5 with longitude 114.3 gives "114.3,30.5".
    String location = longitude + "," + latitude;
    return getService(api_url).getNearByPois(location, 1500, "", "", 50)
        .map(new TopFiveStationsExtractor());
  }

  @Deprecated
  public static Observable<List<Line>> getLineFromLocal(String name) {
    return Observable.create(new LinesByNameSubscribe(name))
        .map(new StationListLinesExtractor())
        .flatMap(new LinesPassthrough())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<StationList> getStationList(Station station, String api_uri) {
    // A null station throws NullPointerException on station.id; StationListMapper is built with
    // the station and maps the response to a StationList.
    return getService(api_uri).getLineList(station.id)
        .map(new StationListMapper(station));
  }

  @Deprecated
  public static Observable<List<Line>> getLineByStation(int stationId) {
    // One of the few methods here that sets its own schedulers: work is subscribed on IO and
    // results are delivered on the main thread.
    return getService().getLineList(stationId)
        .map(new StationListResultExtractor())
        .map(new LineListExtractor())
        .flatMap(new LineListPassThrough())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<StationList> getStationListById(int stationId) {
    City city = (City) MyApplication.instance.getData("cur_city");
    if (city == null || city.api == null || TextUtils.isEmpty(city.api.url)) {
      // Emits a single null rather than an error when no city URL is set, so subscribers must
      // handle a null StationList.
      return Observable.just(null);
    }

    return getService(city.api.url)
        .getLineList(stationId)
        .map(new StationListResultOrEmpty())
        .flatMap(new StationListToObservable());
  }


  public static Observable<List<StationList>> getNearFromLocal(double latitude, double longitude) {//从本地查找
    // Until isFinish reports true, the method emits a single null instead of querying.
    boolean b_local = MyApplication.instance.isFinish();
    if (!b_local) return Observable.just(null);
    // StationListNotEmpty drops empty results and take(5) keeps at most five;
    // LocalNearStationsLoader always receives true here, because false returned earlier.
    return Observable.create(new LocalNearStationsSubscribe(latitude, longitude))
        .filter(new StationListNotEmpty())
        .flatMap(new LocalNearStationsLoader(b_local))
        .take(5);
  }


  @Deprecated
  public static Observable<List<StationList>> getNearByPoiWithDistance(City city, double longitude, double latitude, int pageIndex) {
    MyApplication.instance.isFinish();

    // just(false) is only a seed value that the NearbyStationsFetcher flatMap replaces; after
    // StationsNotNull, take(5) passes at most five results on to NearLinesFetcher.
    return Observable.
        just(false)
        .flatMap(new NearbyStationsFetcher(city, latitude, longitude, pageIndex))
        .map(new StationsResultExtractor())
        .filter(new StationsNotNull())
        .take(5)
        .flatMap(new NearLinesFetcher(false, city));
  }


  public static Observable<StationList> getLocalSqlObservable(boolean locationFirst, Station station) {
    // Same shape as queryStationList, but it goes through LocalLinesLoader; when the filter
    // rejects the result, the Observable completes without emitting, and StationAttacher receives
    // the original station.
    return Observable.just(station)
        .flatMap(new LocalLinesLoader(locationFirst))
        .filter(new StationListHasLines())
        .map(new StationAttacher(station));
  }


  private static Observable<StationList> queryStationList(boolean locationFirst, Station station, String api_url) {
    // The filter follows the null-or-result map, so callers get one StationList or completion with
    // no item.
    return Observable.just(station)
        .flatMap(new StationLinesFetcher(locationFirst, api_url))
        .map(new StationListResultOrNull())
        .filter(new StationListHasLinesCheck())
        .map(new StationAttacherCopy(station));
  }

  public static void saveStationToLocal(List<Station> result) {
    // Runs without returning anything: StationsFlattener splits the list, each emitted item is
    // converted, wrapped and saved on the IO scheduler, and SaveStationsSubscriber gets the
    // outcome on the main thread; callers cannot wait for the save.
    Observable.just(result)
        .flatMap(new StationsFlattener())
        .map(new StationToStaticStation())
        .map(new SingleStationWrapper())
        .map(new StaticStationsSaver())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SaveStationsSubscriber());
  }

  public static void saveLinesToLocal(List<Line> result, Station station) {
  }

}
