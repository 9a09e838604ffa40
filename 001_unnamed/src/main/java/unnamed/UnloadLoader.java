package unnamed;

import android.content.Context;

import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.connection.galbetraApi.AllUnloadListNetWork;

import java.util.List;

/**
 * Fetches the user's feedback threads from the server for the older SystemRetActivity.
 */
public class UnloadLoader {
	private final Context context;

	public UnloadLoader(Context context) {
		this.context = context;
	}

	/**
	 * Blocks on the network, so it is called from a background thread, as UnloadLoadTask does.
	 */
	public List<Submit> load() {
		return new AllUnloadListNetWork(context, false).getData();
	}
}
