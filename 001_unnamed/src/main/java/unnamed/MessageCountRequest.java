package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryModelImp;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each upstream timestamp triggers a new message-count request for the user fixed at construction.
 */
public class MessageCountRequest implements Func1<String, Observable<NewsMsgCountBean>> {
  final InquiryModelImp model;
  final String userId;

  public MessageCountRequest(InquiryModelImp model, String userId) {
    this.model = model;
    this.userId = userId;
  }

  @Override public Observable<NewsMsgCountBean> call(String timeStamp) {
    return requestMessageCount(timeStamp);
  }

  public Observable<NewsMsgCountBean> requestMessageCount(String timeStamp) {
    // The "doudou" argument is sent unchanged with every request.
    return ApiManager.getApi().getService().getMessageCount(userId, "doudou", timeStamp);
  }
}
