/*
 * Forwards every scroll change of a NestedScrollView to SearchAty.refreshFloatHeader, so it runs
 * on each scroll step; the scroll offsets themselves are not passed on.
 */
package unnamed;

import android.support.v4.widget.NestedScrollView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;

public class SearchScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    final SearchAty searchAty;

    public SearchScrollChangeListener(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchAty.refreshFloatHeader(searchAty);
    }
}
