/*
 * Shows the photo dialog of the given upload activity on any click, looking the dialog up through
 * the activity's static accessor at click time.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

public class PhotoDialogShowClickListener implements View.OnClickListener {
   final PhotoUploadActivity activity;

   public PhotoDialogShowClickListener(PhotoUploadActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      PhotoUploadActivity.getPhotoDialog(activity).show();

   }
}
