/*
 * Handles a click that removes a collected line. It sends a delete request built from the line's
 * first dire entry, with a subscriber that toasts the result, then drops the row from the
 * adapter's local data and redraws.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationAdp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

public class RemoveCollectionClickListener implements View.OnClickListener{
  final StationAdp.LineVH holder;
  final Line line;
  final int groupPosition;
  final int childPosition;

  public RemoveCollectionClickListener(StationAdp.LineVH holder, Line line, int groupPosition,
      int childPosition) {
    this.holder = holder;
    this.line = line;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
  }

  @Override public void onClick(View v) {
    int lid = this.line.dire.get(0).lid;
    String lineName = this.line.name;
    String to = this.line.dire.get(0).to;
    // The observable is subscribed here; its emitted string reaches CollectionRemoveSubscriber,
    // which shows it as a toast.
    ObsUtils.delCollectBusEStop(StationAdp.LineVH.getHolderContext(holder),
        lid, lineName, to)
        .subscribe(new CollectionRemoveSubscriber(this));
    // The local row is removed whatever the request result, using the group and child positions
    // captured when the listener was created.
    StationList stationList = StationAdp.getCells(holder.adapter).get(groupPosition);
    stationList.line.remove(childPosition);
    // Redraws the whole list because removing a child shifts later positions.
    holder.adapter.notifyDataSetChanged();
  }
}
