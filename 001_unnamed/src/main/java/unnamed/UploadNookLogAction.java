/*
 * Error action for the upload activity that logs the throwable's message under the upload failure
 * tag. A null message is logged as the text null.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

import rx.functions.Action1;

public class UploadNookLogAction implements Action1 {
   final PhotoUploadActivity activity;

   public UploadNookLogAction(PhotoUploadActivity activity) {
      this.activity = activity;
   }

   public void call(Object value) {
      logError((Throwable) value);
   }

   public void logError(Throwable throwable) {
      Log.e("upload nook", throwable.getMessage()+"---");
   }
}
