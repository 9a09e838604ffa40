/*
 * Forwards clicks on views bound for SearchActivity to the activity's onClick(View). The clicked
 * view is passed along so the activity can branch on it, and the ButterKnife debouncing base class
 * drops rapid repeat clicks first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity$$ViewBinder;

public class SearchActivityClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
