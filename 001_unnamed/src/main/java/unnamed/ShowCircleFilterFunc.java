/*
 * Turns a server response into whether the city has a circle. It saves the answer for later use
 * and shows or hides the circle entry on the presenter's view. Status 1 means yes. Any other
 * status means no.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryPresentImp;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.functions.Func1;

public class ShowCircleFilterFunc implements Func1<ResponseBean, Boolean> {
  final InquiryPresentImp presenter;
  final Context context;
  final String cityCode;

  public ShowCircleFilterFunc(InquiryPresentImp presenter, Context context, String cityCode) {
    this.presenter = presenter;
    this.context = context;
    this.cityCode = cityCode;
  }

  @Override public Boolean call(ResponseBean responseBean) {
    return toCircleStatus(responseBean);
  }

  public Boolean toCircleStatus(ResponseBean responseBean) {
    Boolean hasCircle;
    Log.i("inquiryPresentImp", "inquiryPresentImp" + responseBean.getStatus());
    // The key is "citycode" followed by the city code. It stores 1 for status 1 and 2 for anything
    // else, so 0 can only mean the city was never checked.
    if (responseBean.getStatus() == 1) {
      SharedPreUtil.putIntValue(context,
          "citycode" + cityCode, 1);
      // The view is updated inside this function, so it runs on whichever thread the chain calls
      // it on.
      InquiryPresentImp.getView(presenter).setCicleVisiable(true);
      hasCircle = true;
    } else {
      SharedPreUtil.putIntValue(context,
          "citycode" + cityCode, 2);
      InquiryPresentImp.getView(presenter).setCicleVisiable(false);
      hasCircle = false;
    }
    return hasCircle;
  }
}
