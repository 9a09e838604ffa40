package unnamed;

import android.content.DialogInterface;

import com.galbetra.app.bus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

/**
 * The line picked when a line name matched several lines: the older e-stop board asks for that line.
 */
public class LineChoiceListener implements DialogInterface.OnClickListener {
	private final BusEstopActivity activity;
	private final List<Line> lines;

	public LineChoiceListener(BusEstopActivity activity, List<Line> lines) {
		this.activity = activity;
		this.lines = lines;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before the query starts.
		dialog.dismiss();
		// which is the tapped item's index, so the choice items must keep the order of lines. The
		// new task replaces activity.queryTask.
		activity.queryTask = new BusQueryTask(activity, BusEstopActivity.accessContext(activity), lines.get(which).id, -1, true);
		activity.queryTask.start();
	}
}
