package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.app.bus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Line;

/**
 * A line from the older e-stop board's popup of lines passing the station: closes the popup and shows that line
 * at the same station.
 */
public class PassLineClickListener implements AdapterView.OnItemClickListener {
	private final BusEstopActivity activity;

	public PassLineClickListener(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BusEstopActivity.accessPopupWindow(activity).dismiss();
		// The popup's adapter must hold Line items, or this cast throws ClassCastException.
		Line line = (Line) parent.getItemAtPosition(position);
		BusEstopActivity.accessSetFirstLoad(activity, true);
		// Keeps the current stop's station id, so only the line changes; queryTask now refers to
		// the new task.
		activity.queryTask = new BusQueryTask(activity, BusEstopActivity.accessContext(activity), line.id,
				BusEstopActivity.accessBusEStop(activity).req_sta_id, true);
		activity.queryTask.start();
	}
}
