/*
 * Scroll listener for MapOfflineActivity's city search results that hides the soft keyboard on
 * every scroll-state change, using the adapter context and the search list view; onScroll ignores
 * the per-frame callbacks.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class OfflineListScrollListener implements AbsListView.OnScrollListener {

    final MapOfflineActivity activity;

    public OfflineListScrollListener(MapOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        SystemUtils.hideKeyboard(MapOfflineActivity.getAdapterContext(activity),
                MapOfflineActivity.getCitySearchListView(activity));
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
}
