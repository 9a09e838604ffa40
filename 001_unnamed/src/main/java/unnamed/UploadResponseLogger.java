/*
 * Logs each upload response's status under the upload success tag with a trailing marker. The
 * presenter and its view are left unchanged.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.functions.Action1;

public class UploadResponseLogger implements Action1 {
   final MainPresenter presenter;

   public UploadResponseLogger(MainPresenter presenter) {
      this.presenter = presenter;
   }

   public void call(Object value) {
      logStatus((ResponseBean) value);
   }

   public void logStatus(ResponseBean responseBean) {
      Log.e("upload ok", responseBean.getStatus()+"---");
   }
}
