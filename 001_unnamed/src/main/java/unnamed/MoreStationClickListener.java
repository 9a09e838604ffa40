/*
 * Listener that the ButterKnife view binder attaches for the station fragment. It forwards each
 * click that passes the library's debouncing to the fragment's onClick, along with the clicked
 * view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationFg$$ViewBinder;

public class MoreStationClickListener extends DebouncingOnClickListener {
  final StationFg$$ViewBinder viewBinder;
  final StationFg fragment;

  public MoreStationClickListener(StationFg$$ViewBinder viewBinder, StationFg fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
