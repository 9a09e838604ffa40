package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.activity.SystemAddRetActivity;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.model.galbetra.Unloadlist;
import com.galbetra.app.bus.net.connection.galbetraApi.SubmitNetWork;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sends a new report of the older SystemAddRetActivity; when the server gives it a feedback id (fbid) the message is
 * kept on the device under that id and the page closes.
 */
public class SubmitRetTask extends AsyncTask<Void, Void, Fb> {
	private final SystemAddRetActivity activity;
	private final String type;
	private final String text;

	public SubmitRetTask(SystemAddRetActivity activity, String type, String text) {
		this.activity = activity;
		this.type = type;
		this.text = text;
	}

	@Override
	protected Fb doInBackground(Void... params) {
		// With no stored "current_id" the id sent is "0".
		String id = String.valueOf(PrefUtils.getInt(activity, "current_id", 0));
		return new SubmitNetWork(activity, id, type, text, false).getData();
	}

	@Override
	protected void onPostExecute(Fb fb) {
		Context context = activity;
		// A reply without a nonzero fbid counts as failure, since the message could not be filed
		// under a thread.
		if (fb != null && fb.fbid != 0) {
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			new UnloadAdapter(context).add(new Unloadlist(0, Unloadlist.MESSAGE_TO, text, time, fb.fbid));
			ToastUtils.showToast(context, R.string.submit_succ);
			// The page closes only on success; after a failure the report stays on screen for
			// another try.
			activity.finish();
		} else {
			ToastUtils.showToast(context, R.string.submit_fail);
		}
	}
}
