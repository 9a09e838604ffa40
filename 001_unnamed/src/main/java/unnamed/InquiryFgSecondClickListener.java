/*
 * A second debounced click listener from the InquiryFg view binder. Like InquiryFgClickListener,
 * it forwards each accepted click with its view to the fragment's onClick, so views bound through
 * either listener reach the same handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg$$ViewBinder;

public class InquiryFgSecondClickListener extends DebouncingOnClickListener {
    final InquiryFg$$ViewBinder binder;
    final InquiryFg fragment;

    public InquiryFgSecondClickListener(InquiryFg$$ViewBinder binder, InquiryFg fragment){
        this.binder=binder;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
