/*
 * Send button of a feedback thread. It reads the typed reply and sends it on a background
 * AsyncTask with the thread's fbid and type code. On success it saves the reply on the device,
 * adds it to the activity's shown records, refreshes the list and clears the input. If the server
 * returns nothing, it shows a failure toast and keeps the text.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.activity.RetDetailActivity;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.SubmitNetWork;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The send button of the older RetDetailActivity: sends the typed reply into the shown feedback thread and, once
 * the server accepts it, adds it to the thread's messages.
 */
public class SubmitClickListener implements View.OnClickListener {
	private final RetDetailActivity activity;

	public SubmitClickListener(RetDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Context context = activity;
		final EditText input = RetDetailActivity.getInputEdit(activity);
		final String content = input.getText().toString();
		// The text is not trimmed, so input of only spaces is still sent.
		if (content.length() == 0) {
			ToastUtils.showToast(context, R.string.a_add_report_no_input);
			return;
		}
		// fbid is read on the main thread before the task starts, and the reply is saved under
		// that same id.
		final long fbid = RetDetailActivity.getFbid(activity);
		new AsyncTask<Void, Void, Fb>() {
			@Override
			protected Fb doInBackground(Void... params) {
				return new SubmitNetWork(context, String.valueOf(fbid), RetDetailActivity.getTypeCode(activity), content, false)
						.getData();
			}

			@Override
			protected void onPostExecute(Fb fb) {
				// A null Fb is the only failure case. Nothing is stored, and the input keeps its
				// text so the user can retry.
				if (fb == null) {
					ToastUtils.showToast(context, R.string.submit_fail);
					return;
				}
				// The time is the device's local clock at the moment the answer arrives.
				String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				Unloadlist record = new Unloadlist(0, Unloadlist.MESSAGE_TO, content, time, fbid);
				new UnloadAdapter(context).add(record);
				// The record goes both to the database and to the activity's in-memory list, which
				// the adapter then redraws.
				RetDetailActivity.getRecords(activity).add(record);
				RetDetailActivity.getListAdapter(activity).notifyDataSetChanged();
				input.setText("");
			}
		}.execute();
	}
}
