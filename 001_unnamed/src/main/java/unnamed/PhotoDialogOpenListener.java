/*
 * Click handler that shows the upload activity's photo dialog, fetching it through a static
 * accessor on the activity at each click.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

public class PhotoDialogOpenListener implements View.OnClickListener {
   final PhotoUploadActivity activity;

   public PhotoDialogOpenListener(PhotoUploadActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      PhotoUploadActivity.getPhotoDialog(activity).show();

   }
}
