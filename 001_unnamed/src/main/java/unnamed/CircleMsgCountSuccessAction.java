/*
 * Rx success callback that casts the emitted value to NewsMsgCountBean and passes it to the
 * listener's loadSuccess; with a null listener it does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;

import rx.functions.Action1;

public class CircleMsgCountSuccessAction implements Action1 {
  final CircleModel model;
  
  final IDataRequestListener listener;
  
  public CircleMsgCountSuccessAction(CircleModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  /**
   * The action is raw, so the value arrives as Object; any other type throws ClassCastException at
   * this cast.
   */
  public void call(Object value) {
    deliverSuccess((NewsMsgCountBean)value);
  }
  
  public void deliverSuccess(NewsMsgCountBean bean) {
    if (this.listener != null)
      this.listener.loadSuccess(bean); 
  }
}
