/*
 * Butter Knife debouncing click listener for NewWebAty that routes clicks on its bound view to the
 * activity's shared onClick, passing the view through so the handler can see which control fired.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class WebAtyBackClickListener extends DebouncingOnClickListener {
  final NewWebAty$$ViewBinder binder;
  final NewWebAty activity;

  public WebAtyBackClickListener(NewWebAty$$ViewBinder binder, NewWebAty activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
