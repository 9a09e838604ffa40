/*
 * Records each uploaded image's picture URL in the presenter's shared list and logs once the list
 * reaches the expected image count.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ImageData;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.functions.Action1;

public class ImageDataCollector implements Action1 {
   final int imageCount;
   final MainPresenter presenter;

   public ImageDataCollector(MainPresenter presenter, int imageCount) {
      this.presenter = presenter;
      this.imageCount = imageCount;
   }

   public void call(Object value) {
      collectUrl((ImageData) value);
   }

   public void collectUrl(ImageData imageData) {
      MainPresenter.getUploadedUrls(presenter).add(imageData.getPictureUrl());
      // The check is an exact equality, so it logs only when the list lands on imageCount. Entries
      // already in the list count toward that total.
      if (MainPresenter.getUploadedUrls(presenter).size() == this.imageCount) {
         Log.e("搞定",MainPresenter.getUploadedUrls(presenter).toString()+"hah");
      }
      Log.e("upload ok", imageData.toString()+"---");
   }
}
