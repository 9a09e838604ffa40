package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;

/**
 * The older generation's hold on the city database: opened when the city list starts, closed on exit.
 */
public class DbUtil {
	private static CityHelper helper;

	public static void init(Context context) {
		helper = CityHelper.getHelper(context);
		// The database is opened eagerly at init rather than on the first query.
		helper.getWritableDatabase();
	}

	public static void close() {
		if (helper != null) {
			helper.close();
			// Clearing the field makes a second close do nothing and lets init open it again.
			helper = null;
		}
	}
}
