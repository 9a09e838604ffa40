/*
 * Rx error callback that casts the emitted value to Throwable and passes it to the listener's
 * loadFailed.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;

import rx.functions.Action1;

public class CircleStatusFailureAction implements Action1 {
  final CircleModel model;
  
  final IDataRequestListener listener;
  
  public CircleStatusFailureAction(CircleModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  public void call(Object value) {
    deliverFailure((Throwable)value);
  }
  
  /**
   * The listener is used without a null check, so it must be set when this runs.
   */
  public void deliverFailure(Throwable throwable) {
    this.listener.loadFailed(throwable);
  }
}
