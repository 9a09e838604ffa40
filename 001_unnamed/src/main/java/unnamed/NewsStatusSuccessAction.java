/*
 * Rx success callback that casts the emitted value to ResponseBean and passes it to the listener's
 * loadSuccess; with a null listener it does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.NewsModel;

import rx.functions.Action1;

public class NewsStatusSuccessAction implements Action1 {
  final NewsModel model;
  
  final IDataRequestListener listener;
  
  public NewsStatusSuccessAction(NewsModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  /**
   * The action is raw, so the value arrives as Object; any other type throws ClassCastException at
   * this cast.
   */
  public void call(Object value) {
    deliverSuccess((ResponseBean)value);
  }
  
  public void deliverSuccess(ResponseBean bean) {
    if (this.listener != null)
      this.listener.loadSuccess(bean); 
  }
}
