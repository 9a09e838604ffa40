/*
 * A ButterKnife debounced click handler created by the view binder. Each click that passes the
 * debounce goes straight to SearchAty.onClick with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty$$ViewBinder;

public class SearchAtyClickListener extends DebouncingOnClickListener {
    final SearchAty$$ViewBinder binder;
    final SearchAty searchAty;

    public SearchAtyClickListener(SearchAty$$ViewBinder binder, SearchAty searchAty) {
        this.binder = binder;
        this.searchAty = searchAty;
    }

    @Override
    public void doClick(View view) {
        searchAty.onClick(view);
    }
}
