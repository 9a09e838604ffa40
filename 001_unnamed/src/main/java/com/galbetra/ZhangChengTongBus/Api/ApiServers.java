/*
 * Declares the Retrofit endpoints for the app's account, login, profile, network-authorisation and
 * data-collection backend, and each path is relative to a base URL set wherever the interface is
 * built. Most methods send one request object as the body and return an RxJava Observable, so the
 * request runs only when something subscribes. getLogin, updateUserAccountInfo and
 * netWorkAuthorize return a Call instead, which the caller must execute or enqueue. The debus
 * reminder and the two data-collection methods pass flat parameters rather than a body.
 */
package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Base.StatusRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.BindPhoneReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.CheckCityOpenedWIFIReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.LoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.NetWorkAuthorizeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.PictureReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.SetPasswdReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.SocialAccountLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.TokenReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.UpdatePasswordReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.UserInfoReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CheckCityOpenedWIFIRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.LoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.NetWorkAuthorizeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PersonCenterRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.RouterCheckRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.TokenRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.DateReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 类说明：获取apiService
 */


public interface ApiServers {
    @POST("httpClient/getAppToken")
    Observable<TokenRevRepo> getToken(@Body TokenReqRepo tokenReqRepo);

    @POST("httpClient/updatePassword")
    Observable<UpdatePasswordRevRepo> updatePassword(@Body UpdatePasswordReqRepo updatePasswordReqRepo);

    /**
     * Unlike most methods here, this returns a Call, so nothing is sent until execute() (blocking)
     * or enqueue() runs it. A Call can run only once, so a retry needs clone().
     */
    @POST("httpClient/accountLogin")
    Call<LoginRevRepo> getLogin(@Body LoginReqRepo loginReqRepo);

    @POST("httpClient/sendLoginCode")
    Observable<GetCodeRevRepo> getCode(@Body GetCodeReqRepo getCodeReqRepo);

    @POST("httpClient/codeLogin")
    Observable<CodeLoginRevRepo> codeLogin(@Body CodeLoginReqRepo codeLoginReqRepo);

    @POST("httpClient/bindPhone")
    Observable<BaseRevRepo> bindPhone(@Body BindPhoneReqRepo bindPhoneReqRepo);

    @POST("httpClient/setPassword")
    Observable<StatusRevRepo> setPasswd(@Body SetPasswdReqRepo setPasswdReqRepo);

    @POST("httpClient/getUserInfo")
    Observable<UserInfoRevRepo> getUserInfo(@Body UserInfoReqRepo userInfoReqRepo);

    @POST("httpClient/routerCheck")
    Observable<RouterCheckRevRepo> routerCheck(@Body RouterCheckReqRepo routerCheckReqRepo);

    /**
     * Sent as the multipart part "file", which the upload endpoint reads.
     */
    @POST("picture/upload")
    @Multipart
    Observable<PictureRevRepo> getPicture(@Part("file") PictureReqRepo pictureReqRepo);

    /**
     * Like getLogin, this returns a Call, so the caller chooses the thread and drives execution,
     * because no scheduler is applied here.
     */
    @POST("httpClient/updateUserAccountInfo")
    Call<PersonCenterRevRepo> updateUserAccountInfo(@Body PersonCenterReqRepo personCenterReqRepo);

    /**
     * 网络认证api
     */
    @POST("httpClient/netWorkAuthorize")
    Call<NetWorkAuthorizeRevRepo> netWorkAuthorize(@Body NetWorkAuthorizeReqRepo netWorkAuthorizeReqRepo);

    @POST("httpClient/socialAccountLogin")
    Observable<SocialAccountLoginRevRepo> socialAccountLogin(@Body SocialAccountLoginReqRepo bodyReqRepo);

    @POST("httpClient/debusRemind")
    @FormUrlEncoded
    Observable<BaseRevRepo> sendDebusRemind(@Field("isCancel") int isCancel, @Field("userId") String userId, @Field("pushKey") String pushKey, @Field("direction") int direction,
                                             @Field("remindSiteNum") int remindSiteNum, @Field("terminus") String terminus, @Field("lineName") String lineName, @Field("phoneImei") String phoneImei,
                                             @Field("devFlag") String devFlag, @Field("lineId") String lineId, @Field("platform") String platform, @Field("extras") Object extras);

    /**
     * As a GET, every value goes into the URL query string. A null Double or String is dropped
     * from the query rather than sent empty, while operationType, being an int, is always present.
     * Keys differ from parameter names: longitude and latitude go out as appLng and appLat, and
     * the station coordinates go out as startStationLat, startStationLng, endStationLat and
     * endStationLng.
     */
    @GET("httpClient/saveTransferDataCollection")
    Observable<BaseRevRepo> sendTransferDataCollection(@Query("userId") String userId, @Query("appLng") Double longitude, @Query("appLat") Double latitude, @Query("phoneImei") String phoneImei,
                                                       @Query("startStation") String startStation, @Query("endStation") String endStation, @Query("startStationId") String startStationId,
                                                       @Query("endStationId") String endStationId, @Query("startStationLat") Double startStationLatitude, @Query("startStationLng") Double startStationLongitude,
                                                       @Query("endStationLat") Double endStationLatitude, @Query("endStationLng") Double endStationLongitude,
                                                       @Query("token") String token, @Query("operationType") int operationType, @Query("pushKey") String pushKey,
                                                       @Query("platform") String platform, @Query("cityCode") String cityCode);

    /**
     * Same pattern as the transfer collection, but for one line and station. lineName is sent
     * under the key route and stationName under station, and direction is an int, so it is never
     * omitted.
     */
    @GET("httpClient/saveLineDataCollection")
    Observable<BaseRevRepo> sendLineDataCollection(@Query("userId") String userId, @Query("appLng") Double longitude, @Query("appLat") Double latitude, @Query("phoneImei") String phoneImei, @Query("route") String lineName,
                                                   @Query("lineId") String lineId, @Query("station") String stationName, @Query("stationId") String stationId, @Query("stationLng") Double stationLongitude,
                                                   @Query("stationLat") Double stationLatitude, @Query("direction") int direction, @Query("token") String token,
                                                   @Query("operationType") int operationType, @Query("pushKey") String pushKey, @Query("platform") String platform, @Query("cityCode") String cityCode);

    @POST("httpClient/checkCityOpenedWIFI")
    Observable<CheckCityOpenedWIFIRevRepo> checkCityOpenedWIFI(@Body CheckCityOpenedWIFIReqRepo checkCityOpenedWIFIReqRepo);
    /**
     * The reply type is fully qualified because its name clashes with the imported
     * Repo.Base.BaseRevRepo used by the other methods. This one is the generic type from the
     * Api.Repo package, wrapping a list of WorkingDayRepo.
     */
    @POST("httpClient/getWorkingDay")
    Observable<com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevRepo<List<WorkingDayRepo>>> getWorkingDay(@Body DateReqRepo dateReqRepo);
}
