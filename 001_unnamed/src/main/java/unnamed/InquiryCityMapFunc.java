/*
 * Maps each City emitted in the inquiry model's stream to its code, so later steps see only that
 * string; a null City would throw.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryModelImp;
import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

public class InquiryCityMapFunc implements Func1<City, String> {
  final InquiryModelImp model;

  public InquiryCityMapFunc(InquiryModelImp model) {
    this.model = model;
  }

  @Override public String call(City city) {
    return getCityCode(city);
  }

  public String getCityCode(City city) {
    return city.code;
  }
}
