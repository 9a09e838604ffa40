/*
 * A click listener from the InquiryFg view binder. It passes each click through Butter Knife's
 * debouncing, which ignores a click that comes too soon after the previous one, and hands accepted
 * clicks to the fragment's onClick together with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg$$ViewBinder;

public class InquiryFgClickListener extends DebouncingOnClickListener {
    final InquiryFg$$ViewBinder binder;
    final InquiryFg fragment;

    public InquiryFgClickListener(InquiryFg$$ViewBinder binder, InquiryFg fragment){
        this.binder=binder;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
