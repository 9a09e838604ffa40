/*
 * Rx success callback that ignores the emitted ResponseBean and instead delivers the NewsMsgBean
 * stored on the model to the listener's loadSuccess.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.NewsModel;

import rx.functions.Action1;

public class NewsSuccessAction implements Action1 {
  final NewsModel model;
  
  final IDataRequestListener listener;
  
  public NewsSuccessAction(NewsModel model, IDataRequestListener listener) {
    this.model = model;
    this.listener = listener;
  }
  
  public void call(Object value) {
    deliverSuccess((ResponseBean)value);
  }
  
  /**
   * The delivered bean comes from the model, where NewsReadStatusMapper stored it before the
   * status request, not from this response.
   */
  public void deliverSuccess(ResponseBean bean) {
    if (this.listener != null)
      this.listener.loadSuccess(NewsModel.getMsgBean(this.model)); 
  }
}
