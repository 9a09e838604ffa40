/*
 * Rx mapping step that takes a fetched NewsMsgBean and stores it on the model. It appends each
 * message id to the model's id list, joins that list with ListUtils, and returns the changeStatus
 * request as an Observable. NewsSuccessAction later delivers the stored bean, so this step must
 * run first.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.api.ApiManager;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.NewsModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.ListUtils;

import rx.Observable;
import rx.functions.Func1;

public class NewsReadStatusMapper implements Func1 {
  final NewsModel model;
  
  public NewsReadStatusMapper(NewsModel model) {
    this.model = model;
  }
  
  public Object call(Object value) {
    return markMessagesRead((NewsMsgBean)value);
  }
  
  public Observable<ResponseBean> markMessagesRead(NewsMsgBean bean) {
    // A null message list would throw here, before anything is stored.
    Log.e("newsMsgBean", bean.getNewMessages().toString() + "ooo");
    NewsModel.setMsgBean(this.model, bean);
    for (NewsMsgBean.NewMessagesBean newMessagesBean : bean.getNewMessages()) {
      String str = newMessagesBean.getMessageId();
      // The list is not cleared here, so each call adds to any ids already present; two messages
      // with ids a and b add two entries.
      NewsModel.getMsgIdList(this.model).add(str);
    } 
    String str = ListUtils.listToString(NewsModel.getMsgIdList(this.model));
    Log.e("newsMsgBeannewsMsgBean", str + "fsff");
    return ApiManager.getApi().getService().changeStatus(str);
  }
}
