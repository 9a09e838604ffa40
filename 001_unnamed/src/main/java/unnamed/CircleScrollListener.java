/*
 * Scroll listener that pauses Glide image requests for the circle activity once the list moves,
 * and resumes them from scroll callbacks.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class CircleScrollListener extends RecyclerView.OnScrollListener{
    final CircleMainActivity activity;

    public CircleScrollListener(CircleMainActivity v){
        this.activity = v;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // This runs for every reported scroll movement, so each movement resumes Glide requests.
        Glide.with(activity).resumeRequests();

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);

        // Any non-idle state (dragging or settling) pauses requests. Reaching idle has no resume
        // branch here; resuming is left to onScrolled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {

            Glide.with(activity).pauseRequests();

        }
    }
}
