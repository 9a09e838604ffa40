/*
 * Success action for the upload activity that logs the response status under the upload success
 * tag. The cast in call throws ClassCastException for any other item type.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

import rx.functions.Action1;

public class UploadOkLogAction implements Action1 {
   final PhotoUploadActivity activity;

   public UploadOkLogAction(PhotoUploadActivity activity) {
      this.activity = activity;
   }

   public void call(Object value) {
      logStatus((ResponseBean) value);
   }

   public void logStatus(ResponseBean responseBean) {
      Log.e("upload ok", responseBean.getStatus()+"---");
   }
}
