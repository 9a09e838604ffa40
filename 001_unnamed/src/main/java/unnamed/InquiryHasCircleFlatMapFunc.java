/*
 * Used as a flatMap step that turns a city code into the message-count request of the shared
 * circle ApiManager service.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryModelImp;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each upstream city code triggers a new message-count request for the user fixed at construction.
 */
public class InquiryHasCircleFlatMapFunc implements Func1<String, Observable<NewsMsgCountBean>> {
  final InquiryModelImp model;
  final String userId;

  public InquiryHasCircleFlatMapFunc(InquiryModelImp model, String userId) {
    this.model = model;
    this.userId = userId;
  }

  @Override public Observable<NewsMsgCountBean> call(String cityCode) {
    return requestMessageCount(cityCode);
  }

  public Observable<NewsMsgCountBean> requestMessageCount(String cityCode) {
    // The user id comes from construction, the city code from upstream, and the string "doudou" is
    // sent unchanged each time; a null code is passed on as is.
    return ApiManager.getApi().getService().getMessageCount(userId, "doudou", cityCode);
  }
}
