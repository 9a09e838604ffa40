package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

/**
 * Keeps the fragment's isToTop flag: true while the list shows its first row from the top.
 */
public class NearbyScrollListener implements AbsListView.OnScrollListener {
    final NearByFragment fragment;

    public NearbyScrollListener(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        // With no child views the flag is true. A first row scrolled partly off has a negative
        // top, which gives false.
        fragment.isToTop = firstVisibleItem == 0 && (first == null || first.getTop() >= 0);
    }
}
