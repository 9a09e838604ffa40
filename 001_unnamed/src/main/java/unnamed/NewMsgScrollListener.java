/*
 * Scroll listener for NewMsgActivity's list that pauses Glide requests once scrolling starts and
 * resumes them from scroll movement callbacks.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;

public class NewMsgScrollListener extends RecyclerView.OnScrollListener {
    final NewMsgActivity activity;

    public NewMsgScrollListener(NewMsgActivity v){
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

        // Only non-idle states pause here, and the idle state has no resume branch, unlike
        // CurrentInfoScrollListener. Resuming depends on onScrolled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {

            Glide.with(activity).pauseRequests();

        }
    }
}
