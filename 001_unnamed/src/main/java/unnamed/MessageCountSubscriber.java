/*
 * Ends the chain that checks for unread messages. Each Boolean it receives is passed to the view's
 * hasCircle through the presenter's static view accessor.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryPresentImp;

public class MessageCountSubscriber extends BaseSubscriber<Boolean> {
  final InquiryPresentImp presenter;

  public MessageCountSubscriber(InquiryPresentImp presenter) {
    this.presenter = presenter;
  }

  @Override public void onNext(Boolean hasCircle) {
    updateCircleVisible(hasCircle);
  }

  public void updateCircleVisible(Boolean hasCircle) {
    InquiryPresentImp.getView(presenter).hasCircle(hasCircle);
  }
}
