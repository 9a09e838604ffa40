/*
 * Click handler that closes the given upload activity by calling finish on it, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

public class FinishClickListener2 implements View.OnClickListener {
   final PhotoUploadActivity activity;

   public FinishClickListener2(PhotoUploadActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      activity.finish();
   }
}
