/*
 * Scroll listener that pauses Glide requests for CurrentInfoActivity while its list is dragging or
 * settling. It resumes them on scroll movement and when scrolling stops.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;

public class CurrentInfoScrollListener extends RecyclerView.OnScrollListener{
    final CurrentInfoActivity activity;

    public CurrentInfoScrollListener(CurrentInfoActivity v){
        this.activity = v;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Glide.with(activity).resumeRequests();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);

        // Non-idle states pause loading, and the idle branch resumes it, so images held back
        // during a fling start once the list comes to rest.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {

            Glide.with(activity).pauseRequests();

        } else {

            Glide.with(activity).resumeRequests();

        }
    }
}
