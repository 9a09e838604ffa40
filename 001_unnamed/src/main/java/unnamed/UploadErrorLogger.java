/*
 * Error action for an upload stream that only logs the throwable's message under the upload
 * failure tag. It neither notifies the user nor touches the presenter.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.functions.Action1;

public class UploadErrorLogger implements Action1 {
   final MainPresenter presenter;

   public UploadErrorLogger(MainPresenter presenter) {
      this.presenter = presenter;
   }

   public void call(Object value) {
      logError((Throwable) value);
   }

   public void logError(Throwable throwable) {
      Log.e("upload nook", throwable.getMessage()+"---");
   }
}
