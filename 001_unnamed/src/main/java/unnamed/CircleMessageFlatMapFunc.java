/*
 * Turns each incoming ResponseBean into a check, through the presenter's model, of whether the
 * captured user has circle messages.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryPresentImp;

import rx.Observable;
import rx.functions.Func1;

public class CircleMessageFlatMapFunc implements Func1<ResponseBean, Observable<Boolean>> {
  final InquiryPresentImp presenter;
  final String uid;

  public CircleMessageFlatMapFunc(InquiryPresentImp presenter, String uid) {
    this.presenter = presenter;
    this.uid = uid;
  }

  @Override public Observable<Boolean> call(ResponseBean responseBean) {
    return checkCircle(responseBean);
  }

  /**
   * responseBean is not read: its arrival alone starts a new hasCircle request, so each upstream
   * item yields one more check.
   */
  public Observable<Boolean> checkCircle(ResponseBean responseBean) {
    // Asks for the unread count of the user captured at construction.
    return InquiryPresentImp.getModel(presenter).hasCircle(uid);
  }
}
