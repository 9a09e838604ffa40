package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

/**
 * The add cell of the empty photo grid: opens the photo selection dialog.
 */
public class EmptyGridAddClickListener implements View.OnClickListener {
   final PhotoUploadActivity activity;

   public EmptyGridAddClickListener(PhotoUploadActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // The dialog is fetched at click time, so it must exist before the first click.
      PhotoUploadActivity.getPhotoDialog(activity).show();
   }
}
