/*
 * Keeps the history pager and the fragment's current tab in step with the history radio group. The
 * favourite, line and change buttons select pages 0, 1 and 2.
 */
package unnamed;

import android.widget.RadioGroup;

import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.app.bus.R;

public class HistoryTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final BusFragment fragment;

	public HistoryTabCheckedListener(BusFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Events from any other radio group, and unknown button ids, leave the pager untouched.
		if (group.getId() == R.id.rg_history) {
			if (checkedId == R.id.rb_favourite) {
				BusFragment.getHolder(fragment).setPager(0);
				fragment.changeCurTab(0);
			} else if (checkedId == R.id.rb_line) {
				BusFragment.getHolder(fragment).setPager(1);
				fragment.changeCurTab(1);
			} else if (checkedId == R.id.rb_change) {
				BusFragment.getHolder(fragment).setPager(2);
				fragment.changeCurTab(2);
			}
		}
	}
}
