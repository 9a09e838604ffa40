/*
 * Load-more listener for the all-messages list. It waits two seconds on a Handler of the calling
 * thread's looper and then runs AllMsgLoadMoreTask to fetch the next page.
 */
package unnamed;

import android.os.Handler;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

public class AllMsgLoadMoreListener implements OnMoreListener {
    final AllMsgActivity activity;
    public AllMsgLoadMoreListener(AllMsgActivity allmsg) { this.activity = allmsg; }

    @Override
    public void onMoreAsked(int i, int j, int k) {
        (new Handler()).postDelayed(new AllMsgLoadMoreTask(this), 2000L);
    }
}
