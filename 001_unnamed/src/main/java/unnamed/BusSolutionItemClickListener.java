/*
 * Handles taps in the bus transfer-solution history list. Row 0 clears the stored change history
 * and reloads the list. Any other row opens the chosen solution in a detail activity and records
 * it as history. The fragment supplies its change manager and the reload through static accessors.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.app.bus.model.ChangeSolution;

public class BusSolutionItemClickListener extends OnBaseItemClickListener {

	final BusFragment fragment;

	public BusSolutionItemClickListener(BusFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != 0) {
			// The adapter must hold a ChangeSolution at every position past 0, or this cast throws
			// ClassCastException.
			ChangeSolution s = (ChangeSolution) parent.getAdapter().getItem(
					position);
			Intent intent = new Intent(fragment.getActivity(), BusChangeSolutionsActivity.class);
			// The detail activity reads the solution back under this key, so ChangeSolution must
			// be storable as an intent extra.
			intent.putExtra("intent_change_solution", s);
			fragment.startActivity(intent);
			// Saving to history runs in an AsyncTask tagged type_change, after the detail activity
			// has already been started.
			new AddHistoryAsyncTask(context, s, "type_change")
					.execute();
		} else {
			// the first row clears the change history
			BusFragment.getChangeManager(fragment).deletedAll();
			// Reloading after the delete makes the list show the emptied history.
			BusFragment.invokeLoadChangeHistory(fragment);
		}

	}
}
