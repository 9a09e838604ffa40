/*
 * Debounced binding that hands the tapped view to InquiryFg.onClick. Repeated taps in quick
 * succession reach the fragment once, and the view decides which action the fragment takes.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg$$ViewBinder;

public class InquiryFgSearchClickListener extends DebouncingOnClickListener {
  final InquiryFg$$ViewBinder viewBinder;
  final InquiryFg fragment;

  public InquiryFgSearchClickListener(InquiryFg$$ViewBinder viewBinder, InquiryFg fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
