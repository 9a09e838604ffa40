/*
 * Keeps the first visible row of the stop list as it scrolls; scroll-state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.holder.EstopVPagerHolder;

public class EstopScrollListener implements AbsListView.OnScrollListener {
    private final EstopVPagerHolder holder;
    /**
     * Holds -1 until the first onScroll call, then the most recent firstVisibleItem.
     */
    private int lastFirstVisibleItem = -1;

    public EstopScrollListener(EstopVPagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.lastFirstVisibleItem = firstVisibleItem;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
