package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.List;

/**
 * The feedback messages kept on the device for the older report screens, grouped by feedback id (fbid).
 */
public class UnloadAdapter {
	/**
	 * Every read and write of the kept messages goes through this manager.
	 */
	private final RetListManager manager;

	public UnloadAdapter(Context context) {
		manager = RetListManager.getHelper(context);
	}

	/** The messages of one feedback thread. */
	public List<Unloadlist> getRecords(long fbid) {
		return manager.selectlist(fbid);
	}

	/** One entry (the latest message) per feedback thread. */
	public List<Unloadlist> getThreads() {
		return manager.selectUnloadlist(manager.selectDistinct());
	}

	/**
	 * Writes the fetched messages of one thread under its fbid.
	 */
	public void save(List<Unloadlist> records, long fbid) {
		manager.insertisslef(records, fbid);
	}

	/**
	 * Writes one message; its fbid is carried by the record itself.
	 */
	public void add(Unloadlist record) {
		manager.insert(record);
	}
}
