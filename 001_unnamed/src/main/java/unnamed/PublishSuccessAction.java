/*
 * Success callback for the publish request. Status 1 toasts success and hands the response to the
 * presenter's view through setResult; any other status hides loading and asks the user to retry.
 * The status is logged in both cases.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import rx.functions.Action1;

class PublishSuccessAction implements Action1 {
   final PublishSubscriber subscriber;

   PublishSuccessAction(PublishSubscriber subscriber) {
      this.subscriber = subscriber;
   }

   public void call(Object value) {
      onPublished((ResponseBean) value);
   }

   public void onPublished(ResponseBean bean) {
   if(bean.getStatus()==1){
      Toast.makeText(MainPresenter.getActivity(subscriber.presenter), "发布成功", Toast.LENGTH_SHORT).show();
      MainPresenter.getView(subscriber.presenter).setResult(bean);
   }else {
      subscriber.presenter.hideLoading();
      Toast.makeText(MainPresenter.getActivity(subscriber.presenter), "请重试", Toast.LENGTH_SHORT).show();
   }
   Log.e("upload ok", bean.getStatus()+"---");

   }
}
