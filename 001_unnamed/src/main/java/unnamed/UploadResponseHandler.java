/*
 * Accepts upload responses and does nothing with them. call still casts each item to ResponseBean,
 * so any other type throws ClassCastException.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.functions.Action1;

public class UploadResponseHandler implements Action1 {
   final MainPresenter presenter;

   public UploadResponseHandler(MainPresenter presenter) {
      this.presenter = presenter;
   }

   public void call(Object value) {
      handleResponse((ResponseBean) value);
   }

   public void handleResponse(ResponseBean responseBean) {
   }
}
