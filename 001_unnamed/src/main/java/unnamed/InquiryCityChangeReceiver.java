/*
 * Refreshes the inquiry fragment when a city-change or network-restored broadcast arrives,
 * updating the shown city name and the circle view through static helpers on the fragment. Other
 * actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.NewSystemUtil;
import com.galbetra.app.bus.model.galbetra.City;

public class InquiryCityChangeReceiver extends BroadcastReceiver {
  final InquiryFg fragment;

  public InquiryCityChangeReceiver(InquiryFg fragment) {
    this.fragment = fragment;
  }

  @Override public void onReceive(Context ctx, Intent intent) {
    String action = intent.getAction();
    if ("action_change_city".equals(action)) {
      // The current city is read from the application-wide data store under "cur_city", not from
      // the intent.
      City city = (City) MyApplication.instance.getData("cur_city");
      if (city != null) {
        String name = city.name;
        // A missing city or empty name leaves the label, check state and circle unchanged.
        if (!TextUtils.isEmpty(name)) {
          fragment.mTvCityName.setText(name);
          InquiryFg.setCircleChecked(fragment, true);
          InquiryFg.refreshCircle(fragment);
        }
      }
    } else if ("action_net_ok".equals(action)// 网络重新链接
        && NewSystemUtil.getNetworkStatus(fragment.getActivity()) && InquiryFg.isOffline(fragment)) {
      // The offline flag is cleared before refreshing, so the circle is reloaded only once per
      // reconnection.
      InquiryFg.setOffline(fragment, false);
      InquiryFg.refreshCircle(fragment);
    }
  }
}
