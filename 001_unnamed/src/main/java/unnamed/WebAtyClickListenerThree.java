/*
 * Another NewWebAty click binding: DebouncingOnClickListener filters rapid repeat taps, and each
 * accepted tap calls the activity's common onClick with the tapped view as its argument.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class WebAtyClickListenerThree extends DebouncingOnClickListener {
  final NewWebAty$$ViewBinder binder;
  final NewWebAty activity;

  public WebAtyClickListenerThree(NewWebAty$$ViewBinder binder, NewWebAty activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
