/*
 * Handles gestures on a line row. A slide switches the row to the line's other direction if one
 * exists, and a click opens the stop screen for the shown direction's line id. A head click
 * collapses the group when the view is a pin list view with a header.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Line;

public class RouteSlideListener implements SlideDelView.OnSlideListenner {
    final NearAdp.ChildViewHolder holder;
    final Line line;
    final View view;
    final int position;

    public RouteSlideListener(NearAdp.ChildViewHolder holder, Line line, View view, int position) {
        this.holder = holder;
        this.line = line;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onSlide() {
        // Toggle direction; 1<~>0
        NearAdp.ChildViewHolder.setPosition(holder, NearAdp.ChildViewHolder.getPosition(holder) * -1 + 1);
        // When the line has only one direction, switching from 0 to 1 meets size 1, so the toast
        // is shown and the same formula switches the index back to 0.
        if (this.line.dire.size() <= NearAdp.ChildViewHolder.getPosition(holder)) {
            ToastUtil.showToast(NearAdp.ChildViewHolder.getSlideContext(holder), "相反方向无公交通过");
            NearAdp.ChildViewHolder.setPosition(holder, NearAdp.ChildViewHolder.getPosition(holder) * -1 + 1);
        } else {
            ToastUtil.showToast(NearAdp.ChildViewHolder.getBindContext(holder), "切换方向，" + this.line.name);
            Log.i(NearAdp.ChildViewHolder.getTag(holder), "onSlide: " + new Gson().toJson(this.line.dire));
            NearAdp.ChildViewHolder.showDirection(holder, this.line.dire.get(NearAdp.ChildViewHolder.getPosition(holder)));
        }
    }

    @Override
    public void onClick() {
        // An index outside the direction list falls back to the first direction before the line id
        // is read.
        if (NearAdp.ChildViewHolder.getPosition(holder) >= this.line.dire.size()) {
            NearAdp.ChildViewHolder.setPosition(holder, 0);
        }
        BusEStopAty.startAty(NearAdp.ChildViewHolder.getViewContext(holder), this.line.dire.get(NearAdp.ChildViewHolder.getPosition(holder)).lid);
    }

    @Override
    public boolean headClick() {
        // Returns true only after collapsing the group at this row's position; in every other case
        // it returns false and nothing is collapsed.
        boolean hasHeader = view instanceof MyPinListView && ((MyPinListView) view).hasHeader();
        if (hasHeader) {
            ((MyPinListView) view).collapseGroup(position);
            return true;
        }
        return false;
    }
}
