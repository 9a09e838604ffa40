/*
 * A ButterKnife debounced click handler created by the view binder. Each click it lets through
 * goes straight to SearchAty.onClick with the clicked view, so that the activity handles it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty$$ViewBinder;

public class CancelClickListener extends DebouncingOnClickListener {
    final SearchAty$$ViewBinder binder;
    final SearchAty searchAty;

    public CancelClickListener(SearchAty$$ViewBinder binder, SearchAty searchAty) {
        this.binder = binder;
        this.searchAty = searchAty;
    }

    @Override
    public void doClick(View view) {
        searchAty.onClick(view);
    }
}
