/*
 * Rx error callback that logs the throwable's message, then forwards the throwable to the
 * listener's loadFailed when a listener is set.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.NewsModel;

import rx.functions.Action1;

public class NewsStatusFailureAction implements Action1 {
  final NewsModel model;
  
  final IDataRequestListener listener;
  
  public NewsStatusFailureAction(NewsModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  public void call(Object value) {
    deliverFailure((Throwable)value);
  }
  
  public void deliverFailure(Throwable throwable) {
    // A null message is concatenated as the text "null"; a null throwable fails here, before the
    // listener check is reached.
    Log.e("sssss", throwable.getMessage() + "eeeeee");
    if (this.listener != null)
      this.listener.loadFailed(throwable); 
  }
}
