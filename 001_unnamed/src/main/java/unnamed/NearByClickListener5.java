/*
 * Click listener bound to NearByFragment through ButterKnife. The debouncing base drops repeated
 * clicks until its posted re-enable has run, then forwards the view here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment$$ViewBinder;

public class NearByClickListener5 extends DebouncingOnClickListener {
  final NearByFragment$$ViewBinder binder;

  final NearByFragment fragment;

  public NearByClickListener5(NearByFragment$$ViewBinder binder, NearByFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Hands the clicked view to the fragment's shared onClick handler.
    fragment.onClick(view);
  }
}
