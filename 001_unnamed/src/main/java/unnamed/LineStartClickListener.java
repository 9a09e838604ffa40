/*
 * Opens the bus stop screen for a line when its row is clicked, passing the lid and sid of the
 * line's first dire entry.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationAdp;
import com.galbetra.app.bus.model.bus.Line;

public class LineStartClickListener implements View.OnClickListener {
  final StationAdp.LineVH holder;
  final Line line;

  public LineStartClickListener(StationAdp.LineVH holder, Line line) {
    this.holder = holder;
    this.line = line;
  }

  @Override public void onClick(View v) {
    // Only dire.get(0) is used; an empty dire list throws IndexOutOfBoundsException.
    BusEStopAty.startAty(StationAdp.LineVH.getOwnerContext(this.holder),
        this.line.dire.get(0).lid, this.line.dire.get(0).sid);
  }
}
