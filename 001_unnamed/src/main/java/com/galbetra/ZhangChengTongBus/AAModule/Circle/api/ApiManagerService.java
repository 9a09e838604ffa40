/*
 * Declares the circle HTTP endpoints as Retrofit methods; the proxy that ApiManager builds turns
 * each call into a request and returns a cold Observable. With RxJavaCallAdapterFactory.create(),
 * the request runs synchronously on the thread that subscribes, and each new subscription sends it
 * again. Replies are converted by the scalars converter for String and by Gson for the bean types;
 * a ResponseBody comes back unconverted.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.api;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.AllMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleAllInfoBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ContentsBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ImageData;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.PublicCommentBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiManagerService {

    @POST("circlesManage/httpClient/publishImageTextContent")
    @FormUrlEncoded
    Observable<ResponseBean> publicContent(
            @Field("publishObjId") String publishObjId,
            @Field("appType") String appType,
            @Field("cityName") String cityName,
            @Field("cityCode") String cityCode,
            @Field("publishContent") String publishContent,
            @Field("pictureIds") String pictureIds,
            @Field("lon") String lon,
            @Field("lat") String lat);

    /**
     * Same path as publicContent, but Gson serializes the CircleBean into a JSON body. The scalars
     * converter handles only String and primitive types, so it passes this type on to Gson.
     */
    @POST("circlesManage/httpClient/publishImageTextContent")
    Observable<ResponseBean> publicContents(@Body CircleBean circleBean);

    /**
     * Paths that start with a slash resolve from the host root, while the others are appended to
     * the base URL path. Because that base path is just the root, both forms reach the same URL.
     */
    @POST("/circlesManage/httpClient/saveCommentMessage")
    Observable<ResponseBean> publicMessage(@Body PublicCommentBean publicBean);

    @GET("/circlesManage/httpClient/deletePublishImageTextContent")
    Observable<ResponseBean> delDetailsContent(@Query("publishContentId") String publishContentId);

    @GET("/circlesManage/httpClient/getPublishImageTextContentDetail")
    Observable<AllMsgBean> getAllComment(@Query("publishContentId") String publishContentId,
                                         @Query("userId") String userId,
                                         @Query("currentPage") int currentPage,
                                         @Query("pageSize") int pageSize);

    //消息列表
    @GET("/circlesManage/httpClient/getMessageList")
    Observable<NewsMsgBean> getMessageList(@Query("userId") String userId,
                                           @Query("appType") String appType,
                                           @Query("cityCode") String cityCode,
                                           @Query("currentPage") String currentPage,
                                           @Query("pageSize") String pageSize);

    @GET("/circlesManage/httpClient/deleteMessages")
    Observable<ResponseBean> deleteMessageList(@Query("userId") String userId,
                                               @Query("appType") String appType,
                                               @Query("cityCode") String cityCode);

    //删除消息
    @GET("/circlesManage/httpClient/deleteCommentMessage")
    Observable<ResponseBean> deleteMessage(@Query("commentId") String id);

    @GET("/circlesManage/httpClient/getPublishImageTextContentList")
    Observable<ContentsBean> getContent(@Query("userId") String userId,
                                        @Query("appType") String appType,
                                        @Query("cityCode") String cityCode,
                                        @Query("currentPage") String currentPage,
                                        @Query("pageSize") String pageSize);

    /**
     * Same endpoint as getDetailsRanges below, but this one parses the reply into
     * CircleAllInfoBean with Gson.
     */
    @GET("/circlesManage/httpClient/getSpecifiedRangeContentList")
    Observable<CircleAllInfoBean> getDetailsRange(@Query("userId") String userId,
                                                  @Query("appType") String appType,
                                                  @Query("cityCode") String cityCode,
                                                  @Query("currentPage") String currentPage,
                                                  @Query("pageSize") String pageSize);

    /**
     * The raw reply text, read by the scalars converter that ApiManager registers before Gson.
     */
    @GET("/circlesManage/httpClient/getSpecifiedRangeContentList")
    Observable<String> getDetailsRanges(@Query("userId") String userId,
                                        @Query("appType") String appType,
                                        @Query("cityCode") String cityCode,
                                        @Query("currentPage") String currentPage,
                                        @Query("pageSize") String pageSize);


    /**
     * Has no leading slash, so it is resolved against the base URL path and still targets the same
     * host and port.
     */
    @GET("palmcityCA/httpClient/isShowCircles")
    Observable<ResponseBean> isshowCircles(@Query("cityCode") String cityCode,
                                           @Query("appCode") String appCode);

    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String url);

    /**
     * Each map entry becomes one multipart part, named by its key and carrying that RequestBody's
     * content type and bytes.
     */
    @Multipart
    @POST("palmcityCA/picture/upload")
    Observable<ImageData> uploadFiles(@PartMap Map<String, RequestBody> partMap);

    //获取消息个数
    @GET("/circlesManage/httpClient/getNewMessageQuantity")
    Observable<NewsMsgCountBean> getMessageCount(@Query("userId") String userId,
                                                 @Query("appType") String appType,
                                                 @Query("cityCode") String cityCode);

    /**
     * All ids travel as one messageIds query value, so the caller must join them into a single
     * String.
     */
    @GET("/circlesManage/httpClient/batchUpdateMessageStatus")
    Observable<ResponseBean> changeStatus(@Query("messageIds") String messageIds);


}
