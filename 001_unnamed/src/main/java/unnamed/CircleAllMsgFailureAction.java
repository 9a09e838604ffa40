/*
 * Rx error callback that casts the emitted value to Throwable and forwards it to the listener's
 * loadFailed; it does nothing when the listener is null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;

import rx.functions.Action1;

public class CircleAllMsgFailureAction implements Action1 {
  final CircleModel model;
  
  final IDataRequestListener listener;
  
  public CircleAllMsgFailureAction(CircleModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  /**
   * An emitted value that is not a Throwable makes this cast throw ClassCastException.
   */
  public void call(Object value) {
    deliverFailure((Throwable)value);
  }
  
  public void deliverFailure(Throwable throwable) {
    if (this.listener != null)
      this.listener.loadFailed(throwable); 
  }
}
