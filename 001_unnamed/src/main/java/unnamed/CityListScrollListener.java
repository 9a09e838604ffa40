/*
 * Scroll listener for MapOfflineActivity that hides the soft keyboard on every scroll-state
 * change, using the activity's download context and its expandable list view as the focus source;
 * the per-frame onScroll callback does nothing.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class CityListScrollListener implements AbsListView.OnScrollListener {

    final MapOfflineActivity activity;

    public CityListScrollListener(MapOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        SystemUtils.hideKeyboard(MapOfflineActivity.getDownloadContext(activity), MapOfflineActivity.getExpandableListView(activity));
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
}
