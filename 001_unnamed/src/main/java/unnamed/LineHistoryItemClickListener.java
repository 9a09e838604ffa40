/*
 * Handles taps on the line-history list. The last row clears every saved line and reloads the
 * list. Any other row opens the e-stop board for the tapped line and records the line in history
 * in the background.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.app.bus.model.bus.AutoItem;

public class LineHistoryItemClickListener extends OnBaseItemClickListener{

	final BusFragment fragment;
	public LineHistoryItemClickListener(BusFragment fragment,Context context){
		super(context);
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		//delete all
		if (position == parent.getAdapter().getCount() - 1) {

			BusFragment.getLineManager(fragment).deletedAll();
			// The list is reloaded after the delete so that it stops showing the removed entries.
			BusFragment.invokeLoadLineHistory(fragment);
			return;
		}

		AutoItem aItem = (AutoItem) parent.getAdapter().getItem(position);
		Intent mIntent = new Intent(context, BusEstopActivity.class);
		mIntent.putExtra("intent_estop", "intent_estop_lid_sid");
		mIntent.putExtra("line_id", aItem.id);
		mIntent.putExtra("line_name_cur", aItem.name);
		// The board is started from the fragment. The history write then runs as an async task, so
		// the tap handler returns at once.
		fragment.startActivity(mIntent);

		//add to history
		new AddHistoryAsyncTask(context,aItem, "type_line").execute();
	}
}
