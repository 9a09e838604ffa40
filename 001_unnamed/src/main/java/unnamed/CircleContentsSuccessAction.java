/*
 * Rx success callback that casts the emitted value to ContentsBean and passes it to the listener's
 * loadSuccess; with a null listener it does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ContentsBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;

import rx.functions.Action1;

public class CircleContentsSuccessAction implements Action1 {
  final CircleModel model;
  
  final IDataRequestListener listener;
  
  public CircleContentsSuccessAction(CircleModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  /**
   * The action is raw, so the value arrives as Object; any other type throws ClassCastException at
   * this cast.
   */
  public void call(Object value) {
    deliverSuccess((ContentsBean)value);
  }
  
  public void deliverSuccess(ContentsBean bean) {
    if (this.listener != null)
      this.listener.loadSuccess(bean); 
  }
}
