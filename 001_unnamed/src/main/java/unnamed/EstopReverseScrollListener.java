/*
 * Keeps the first visible row of the reverse-direction stop list as it scrolls; scroll-state
 * changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.holder.EstopVPagerReverseHolder;

public class EstopReverseScrollListener implements AbsListView.OnScrollListener {
    private final EstopVPagerReverseHolder holder;
    /**
     * Holds -1 until the first onScroll call, then the latest firstVisibleItem reported.
     */
    private int lastFirstVisibleItem = -1;

    public EstopReverseScrollListener(EstopVPagerReverseHolder holder) {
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
