/*
 * Receives ad view events for the inquiry fragment and only logs them under an empty tag: switch,
 * show with its JSON payload, ready, failure message and close.
 */
package unnamed;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;

import org.json.JSONObject;

public class InquiryAdListener implements AdViewListener {
  final InquiryFg fragment;

  public InquiryAdListener(InquiryFg fragment) {
    this.fragment = fragment;
  }

  @Override public void onAdSwitch() {
    Log.w("", "onAdSwitch");
  }

  @Override public void onAdShow(JSONObject jsonObject) {
    Log.w("", "onAdShow " + jsonObject.toString());
  }

  @Override public void onAdReady(AdView adView) {
    Log.w("", "onAdReady " + adView);
  }

  @Override public void onAdFailed(String s) {
    Log.w("", "onAdFailed " + s);
  }

  /**
   * Click events are received but produce no log entry.
   */
  @Override public void onAdClick(JSONObject jsonObject) {

  }

  @Override public void onAdClose(JSONObject jsonObject) {
    Log.w("", "onAdClose");
  }
}
