/*
 * Opens WalkRouteMapActivity for a walk between two named positions, with forward choosing which
 * end is the start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;

public class WalkRouteClickListener implements OnClickListener {
    final Holder holder;
    final boolean forward;
    final String startName;
    final String endName;
    final String[] startPos;
    final String[] endPos;

    public WalkRouteClickListener(Holder holder, boolean forward, String[] startPos, String[] endPos, String startName, String endName) {
        this.holder = holder;
        this.forward = forward;
        this.startPos = startPos;
        this.endPos = endPos;
        this.startName = startName;
        this.endName = endName;
    }

    public void onClick(View v) {
        Intent intent = new Intent(Holder.getHolderContext(this.holder), WalkRouteMapActivity.class);
        // Each pos array is read as longitude at index 0 and latitude at index 1, so both need at
        // least two entries. When forward is true the walk goes from startPos and startName to
        // endPos and endName. When false every value is swapped, so the same data gives the walk
        // in the opposite direction.
        if (this.forward) {
            intent.putExtra("walk_start_lon", this.startPos[0]);
            intent.putExtra("walk_start_lat", this.startPos[1]);
            intent.putExtra("walk_end_lon", this.endPos[0]);
            intent.putExtra("walk_end_lat", this.endPos[1]);
            intent.putExtra("walk_from", this.startName);
            intent.putExtra("walk_end", this.endName);
        } else {
            intent.putExtra("walk_start_lon", this.endPos[0]);
            intent.putExtra("walk_start_lat", this.endPos[1]);
            intent.putExtra("walk_end_lon", this.startPos[0]);
            intent.putExtra("walk_end_lat", this.startPos[1]);
            intent.putExtra("walk_from", this.endName);
            intent.putExtra("walk_end", this.startName);
        }
        // The activity is started from the holder's context and no result is requested.
        Holder.getHolderContext(this.holder).startActivity(intent);
    }
}
