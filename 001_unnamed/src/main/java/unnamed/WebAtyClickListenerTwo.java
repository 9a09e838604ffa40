/*
 * Click listener from NewWebAty's Butter Knife binder that forwards each debounced click to the
 * activity's single onClick method, giving it the clicked view so that one handler serves several
 * controls.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class WebAtyClickListenerTwo extends DebouncingOnClickListener {
  final NewWebAty$$ViewBinder binder;
  final NewWebAty activity;

  public WebAtyClickListenerTwo(NewWebAty$$ViewBinder binder, NewWebAty activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
