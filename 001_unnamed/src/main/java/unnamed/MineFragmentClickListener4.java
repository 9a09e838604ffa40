/*
 * Click listener bound to MineFragment through ButterKnife. The debouncing base drops repeated
 * clicks until its posted re-enable has run, then forwards the view here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment$$ViewBinder;

public class MineFragmentClickListener4 extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;

  final MineFragment fragment;

  public MineFragmentClickListener4(MineFragment$$ViewBinder binder, MineFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Sends this view to onClick_, not to the fragment's onClick handler.
    fragment.onClick_(view);
  }
}
