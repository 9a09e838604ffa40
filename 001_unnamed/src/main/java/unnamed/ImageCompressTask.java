/*
 * Shrinks a picked image off the main thread and hands the result to the presenter's view.
 * doInBackground resolves the Uri to a file path, reads the image bounds, scales the image against
 * the screen's longer side and writes a JPEG copy. onPostExecute then decodes that copy and passes
 * both the bitmap and the path to showImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util.DensityUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util.FileSizeUtil;

import java.io.File;

public class ImageCompressTask extends AsyncTask<String, Void, String> {
   final Uri imageUri;
   final MainPresenter presenter;

   public ImageCompressTask(MainPresenter presenter, Uri imageUri) {
      this.presenter = presenter;
      this.imageUri = imageUri;
   }

   protected String compressImage(String... paths) {
      File file = new File(FileSizeUtil.getImageAbsolutePath(MainPresenter.getActivity(this.presenter), this.imageUri));
      BitmapFactory.Options options = FileSizeUtil.getBitmapOptions(file.getPath());
      int screenLength = Math.max(DensityUtils.getWindowWidth(MainPresenter.getActivity(this.presenter)), DensityUtils.getWindowHeight(MainPresenter.getActivity(this.presenter)));
      int picLength = Math.max(options.outWidth, options.outHeight);
      int scaleSize = 1;
      // Scaling happens only when the picture's longer side is at least the screen's, and the
      // divisor is an integer ratio. For example, a 1920 screen and a 4000 picture give 4000 /
      // 1920 = 2, so both sides are halved, while a 1000 picture keeps scale 1.
      if (screenLength <= picLength) {
         scaleSize = Math.max(screenLength, picLength) / Math.min(screenLength, picLength);
      }

      return FileSizeUtil.compressBitmap(MainPresenter.getActivity(this.presenter), file.getAbsolutePath(), Bitmap.CompressFormat.JPEG, options.outWidth / scaleSize, options.outHeight / scaleSize, false);
   }

   protected String doInBackground(String... params) {
      return this.compressImage(params);
   }

   protected void onPostExecute(String resultPath) {
      this.showImage(resultPath);
   }

   protected void showImage(String resultPath) {
      Bitmap bitmap = BitmapFactory.decodeFile(resultPath);
      MainPresenter.getView(this.presenter).showImageView(bitmap, resultPath);
   }
}
