/*
 * Error callback for the final publish request. It hides loading on the presenter held by the
 * owning PublishSubscriber, toasts a network failure and logs the error message.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.functions.Action1;

class PublishErrorAction implements Action1 {
   final PublishSubscriber subscriber;

   PublishErrorAction(PublishSubscriber subscriber) {
      this.subscriber = subscriber;
   }

   public void call(Object value) {
      onPublishFailed((Throwable) value);
   }

   public void onPublishFailed(Throwable bean) {
      subscriber.presenter.hideLoading();
      Toast.makeText(MainPresenter.getActivity(subscriber.presenter), "网络请求失败", Toast.LENGTH_SHORT).show();
      Log.e("upload nook", bean.getMessage()+"---");
   }
}
