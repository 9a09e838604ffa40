/*
 * Opens the walking-route map for one leg of a trip. Each point array holds longitude at index 0
 * and latitude at index 1, and the name extras label the two ends of the walk. With reverse true,
 * the stored start and end are passed as given. With reverse false they are swapped, so the walk
 * runs from endPoint and endName to startPoint and startName.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;

public class WalkRouteClickListener2 implements View.OnClickListener {
    final Holder holder;
    final boolean reverse;
    final String[] startPoint;
    final String[] endPoint;
    final String startName;
    final String endName;

    public WalkRouteClickListener2(Holder holder, boolean reverse, String[] startPoint, String[] endPoint, String startName, String endName) {
        this.holder = holder;
        this.reverse = reverse;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startName = startName;
        this.endName = endName;
    }

    @Override
    public void onClick(View v) {
        Intent walkIntent = new Intent(Holder.getContext(holder), WalkRouteMapActivity.class);
        // For example, with reverse false, startPoint {"114.1","30.5"} and endPoint
        // {"114.2","30.6"} give walk_start_lon "114.2" and walk_end_lat "30.5".
        if (reverse) {
            walkIntent.putExtra("walk_start_lon", startPoint[0]);
            walkIntent.putExtra("walk_start_lat", startPoint[1]);
            walkIntent.putExtra("walk_end_lon", endPoint[0]);
            walkIntent.putExtra("walk_end_lat", endPoint[1]);
            walkIntent.putExtra("walk_from", startName);
            walkIntent.putExtra("walk_end", endName);
        } else {
            walkIntent.putExtra("walk_start_lon", endPoint[0]);
            walkIntent.putExtra("walk_start_lat", endPoint[1]);
            walkIntent.putExtra("walk_end_lon", startPoint[0]);
            walkIntent.putExtra("walk_end_lat", startPoint[1]);
            walkIntent.putExtra("walk_from", endName);
            walkIntent.putExtra("walk_end", startName);
        }
        Holder.getContext(holder).startActivity(walkIntent);
    }
}
