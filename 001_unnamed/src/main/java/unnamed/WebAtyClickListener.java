/*
 * Debouncing click listener built by NewWebAty's view binder; each accepted click on its view is
 * handed to NewWebAty.onClick with that view, while rapid repeat clicks are dropped by the
 * superclass.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty$$ViewBinder;

public class WebAtyClickListener extends DebouncingOnClickListener {
  final NewWebAty$$ViewBinder binder;
  final NewWebAty activity;

  public WebAtyClickListener(NewWebAty$$ViewBinder binder, NewWebAty activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
