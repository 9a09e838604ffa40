package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.app.bus.model.galbetra.City;

/**
 * The older generation's access to the saved current city.
 */
public class CityDao {
	private final CityManager manager;

	/**
	 * Each instance owns its own CityManager, built once from the given context.
	 */
	public CityDao(Context context) {
		manager = new CityManager(context);
	}

	public City getCity(String code) {
		return manager.getCity(code);
	}
}
