/*
 * Drives publishing a post after its images upload. Each emitted ImageData adds its picture id to
 * the presenter's shared uploaded list. On completion, if that list holds one entry per selected
 * image, it builds a CircleBean from the current user, the stored location, the city code and the
 * joined ids, and posts it. The publish call runs on the io scheduler and reports on the main
 * thread through PublishSuccessAction or PublishErrorAction, which reach the presenter through
 * this object's field.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ImageData;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishSubscriber extends Subscriber {
   final String publishContent;
   final MainPresenter presenter;
   final List images;

   public PublishSubscriber(MainPresenter presenter, List images, String publishContent) {
      this.presenter = presenter;
      this.images = images;
      this.publishContent = publishContent;
   }

   public void onCompleted() {
      // Counts are compared exactly. With 3 images and 3 ids the post goes out, while 2 ids, or 4
      // if the list held other entries, publishes nothing and shows no message.
      if (MainPresenter.getUploadedUrls(presenter).size() == this.images.size()) {
         Log.e("開始ok",MainPresenter.getUploadedUrls(presenter).toString());
         String mUserId = DatasUtil.curUser.getId();
         // Stored preferences supply the city code and coordinates, falling back to the literal
         // defaults when a key is absent.
         String cityCode = SharedPreUtil.getStringValue(MainPresenter.getActivity(presenter), "cityCode", "fuyang");
         String content = this.publishContent;
         String urls = MainPresenter.listToString(MainPresenter.getUploadedUrls(presenter));
         Log.e("upload", urls);
         // Strips carriage returns and line feeds from the joined id string before it is sent as
         // the picture ids.
         urls = urls.replaceAll("\r|\n", "");
         System.out.println("转换后："+urls);
         CircleBean circleBean = new CircleBean();
         circleBean.setPublishObjId(mUserId);
         circleBean.setAppType("doudou");
         circleBean.setCityName("厦门");
         circleBean.setCityCode(cityCode);
         circleBean.setPublishContent(content);
         circleBean.setPictureIds(urls);
         circleBean.setLon(SharedPreUtil.getStringValue(MainPresenter.getActivity(presenter), "location_lon", "115.81"));
         circleBean.setLat(SharedPreUtil.getStringValue(MainPresenter.getActivity(presenter), "location_lat", "32.89"));
         ApiManager.getApi().getService().publicContents(circleBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PublishSuccessAction(this), new PublishErrorAction(this));
      }
   }

   /**
    * An upload failure ends the stream without onCompleted, so nothing is published and the user
    * gets a toast instead.
    */
   public void onError(Throwable e) {
      presenter.hideLoading();
      Log.e("upload", "image upload failed", e);
      Toast.makeText(MainPresenter.getActivity(presenter), "图片上传失败，发布未完成", Toast.LENGTH_SHORT).show();

   }

   public void onNext(Object value) {
      onImageUploaded((ImageData) value);
   }

   public void onImageUploaded(ImageData imageData) {
      // Hides loading at every uploaded image, before the publish step has started.
      presenter.hideLoading();
      Log.e("数量是多少isok",imageData.getPictureId()+"--");
      MainPresenter.getUploadedUrls(presenter).add(imageData.getPictureId());
      Log.e("数量是多少",MainPresenter.getUploadedUrls(presenter).size()+"=="+this.images.size());
   }

   public void onStart() {

   }
}
