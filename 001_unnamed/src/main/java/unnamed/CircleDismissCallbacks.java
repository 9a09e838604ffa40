/*
 * Swipe-to-dismiss callbacks for a RecyclerView in the circle activity; they allow a swipe on the
 * first row only.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.malinskiy.superrecyclerview.swipe.SwipeDismissRecyclerViewTouchListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class CircleDismissCallbacks implements SwipeDismissRecyclerViewTouchListener.DismissCallbacks {
    final CircleMainActivity activity;

    public CircleDismissCallbacks(CircleMainActivity v){
        this.activity = v;
    }

    @Override
    public boolean canDismiss(int position) {

        // Only adapter position 0 may be swiped away; every other position returns false, so the
        // touch listener leaves those rows in place.
        return position == 0;

    }

    @Override
    public void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions) {

    }
}
