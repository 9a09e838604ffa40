/*
 * Turns a message-count bean into a Boolean for an RxJava chain; call hands the bean to
 * hasUnreadMessages, which reads its quantity text.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryModelImp;

import rx.functions.Func1;

public class InquiryHasCircleResultFunc implements Func1<NewsMsgCountBean, Boolean> {
  final InquiryModelImp model;

  public InquiryHasCircleResultFunc(InquiryModelImp model) {
    this.model = model;
  }

  @Override public Boolean call(NewsMsgCountBean newsMsgCountBean) {
    return hasUnreadMessages(newsMsgCountBean);
  }

  public Boolean hasUnreadMessages(NewsMsgCountBean newsMsgCountBean) {
    String quantity = newsMsgCountBean.getQuantity();
    // Only a non-empty, all-digit quantity reaches parseInt, so "3" gives true, while "0", null,
    // "" and "-1" all give false.
    if (!TextUtils.isEmpty(quantity) && TextUtils.isDigitsOnly(quantity)) {
      return Integer.parseInt(quantity) > 0;
    }
    return false;
  }
}
