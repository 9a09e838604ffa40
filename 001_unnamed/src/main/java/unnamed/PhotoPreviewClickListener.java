/*
 * Opens a photo preview screen for the upload activity, starting at the clicked position and
 * listing all current image paths. The result comes back to the activity under request code 20.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

import java.util.ArrayList;

public class PhotoPreviewClickListener implements View.OnClickListener {
   final PhotoUploadActivity activity;
   final int position;

   public PhotoPreviewClickListener(PhotoUploadActivity activity,int position) {
      this.activity = activity;
      this.position = position;
   }

   public void onClick(View view) {
      Log.e("whwhwhwh","dsfkajdfkjl");
      PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
      intent.setCurrentItem(position);
      // The cast requires the path list to be an ArrayList at runtime; otherwise the click throws
      // ClassCastException.
      intent.setPhotoPaths((ArrayList<String>) PhotoUploadActivity.getImagePaths(activity));
      activity.startActivityForResult(intent, 20);
   }
}
