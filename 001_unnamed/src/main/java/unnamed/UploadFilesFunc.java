/*
 * Turns a multipart parameter map into the API's upload request. call casts the item to Map, and
 * uploadFiles2 returns the service's Observable of ImageData, so each map becomes a new stream
 * rather than a plain value.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ImageData;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UploadFilesFunc implements Func1 {
   final MainPresenter presenter;

   public UploadFilesFunc(MainPresenter presenter) {
      this.presenter = presenter;
   }

   public Object call(Object value) {
      Map params = (Map) value;
      return uploadFiles2(params);
   }

   public Observable<ImageData> uploadFiles2(Map params) {
      return ApiManager.getApi().getService().uploadFiles(params);
   }
}
