/*
 * Runnable that, when run, asks MoreCollectionActivity to refresh through its static
 * requestRefresh helper, passing false as the flag.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;

public class CollectionRefreshRunnable implements Runnable {

    final MoreCollectionActivity activity;

    public CollectionRefreshRunnable(MoreCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MoreCollectionActivity.requestRefresh(activity, false);
    }
}
