/*
 * Maps each uploaded image either to null or to a publish request. Every item adds its picture URL
 * to the presenter's shared list, and the item that brings the list to the expected count triggers
 * the publish call.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ImageData;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.Observable;
import rx.functions.Func1;

public class ImageUploadMapper implements Func1 {
   final int imageCount;
   final MainPresenter presenter;

   public ImageUploadMapper(MainPresenter presenter, int imageCount) {
      this.presenter = presenter;
      this.imageCount = imageCount;
   }

   public Object call(Object value) {
      return publishWhenComplete((ImageData) value);
   }

   // Publishes once every image URL has been collected; null until then
   public Observable<ResponseBean> publishWhenComplete(ImageData imageData) {
      MainPresenter.getUploadedUrls(presenter).add(imageData.getPictureUrl());
      // Only the item that lands exactly on imageCount gets the request. Items after it, or items
      // added to a list that already held extra entries, pass the count and return null.
      if (MainPresenter.getUploadedUrls(presenter).size() == this.imageCount) {
         return ApiManager.getApi().getService().publicContent("", "", "", "", "", "", "", "");
      }
      return null;
   }
}
