package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryPresentImp;

import rx.Observable;
import rx.functions.Func1;

/**
 * The response body is ignored. Its arrival only triggers a new has-circle query.
 */
public class CircleCheckMapper implements Func1<ResponseBean, Observable<Boolean>> {
  final InquiryPresentImp presenter;
  final String cityCode;

  public CircleCheckMapper(InquiryPresentImp presenter, String cityCode) {
    this.presenter = presenter;
    this.cityCode = cityCode;
  }

  @Override public Observable<Boolean> call(ResponseBean responseBean) {
    return checkCircle(responseBean);
  }

  public Observable<Boolean> checkCircle(ResponseBean responseBean) {
    // Queries for the city code captured at construction, not one taken from the response.
    return InquiryPresentImp.getModel(presenter).hasCircle(cityCode);
  }
}
