/*
 * Sends a click on a view bound for SearchActivity to the activity's onClick(View) with the
 * clicked view as its argument. Rapid repeat clicks are filtered out before doClick by the
 * ButterKnife debouncing base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity$$ViewBinder;

public class SearchActivityOnClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    public SearchActivityOnClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
