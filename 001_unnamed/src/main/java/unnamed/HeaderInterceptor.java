package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App interceptor of the circle ApiManager: logs each request under the manager's label and passes it on.
 */
public class HeaderInterceptor implements Interceptor {
  final ApiManager apiManager;

  public HeaderInterceptor(ApiManager apiManager) {
    this.apiManager = apiManager;
  }

  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Log.i(apiManager.interceptorLabel, request.method() + " " + request.url());
    // The request goes on unchanged and no header is added. The log line is written before any
    // response exists.
    return chain.proceed(request);
  }
}
