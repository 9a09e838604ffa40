/*
 * OkHttp interceptor that changes caching for each request. When the device is offline, it sends
 * the request to the cache and shows a toast. It then rewrites the response's Cache-Control header
 * based on reachability at that moment.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.UIUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
  final ApiManager apiManager;
  
  public CacheInterceptor(ApiManager apiManager) {
    this.apiManager = apiManager;
  }
  
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // Without a network, serve the request from the cache only
    if (!UIUtils.isNetworkReachable(MyApplication.getApp())) {
      // With FORCE_CACHE, OkHttp answers only from its cache and returns a 504 response when
      // nothing is cached.
      request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
      UIUtils.showToastSafe(MyApplication.getApp(), "暂无网络");
    } 
    Response response = chain.proceed(request);
    // Reachability is checked again after the response, so the header below follows the state at
    // this point, not the state before the request.
    if (UIUtils.isNetworkReachable(MyApplication.getApp())) {
      return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=0").build();
    } 
    return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200).build();
  }
}
