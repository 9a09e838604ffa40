/*
 * Click handler bound to one previewed image that asks the upload activity to remove that image.
 * It passes both the bitmap and the path captured when the listener was made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

public class PreviewImageClickListener implements View.OnClickListener {
   final PhotoUploadActivity activity;
   final String path;
   final Bitmap bitmap;

   public PreviewImageClickListener(PhotoUploadActivity activity,Bitmap bitmap,String path) {
      this.activity = activity;
      this.bitmap = bitmap;
      this.path = path;
   }

   @Override
   public void onClick(View view) {
      PhotoUploadActivity.removeImage(activity,bitmap,path);
   }
}
