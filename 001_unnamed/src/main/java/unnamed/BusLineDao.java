package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.app.bus.model.galbetra.CityInfo;

import java.util.List;

/**
 * The older generation's access to a city's bus data entries (City.bus).
 */
public class BusLineDao {
	private final CityInfoManager manager;

	public BusLineDao(Context context) {
		manager = new CityInfoManager(context);
	}

	/**
	 * code selects the city; the list comes straight from CityInfoManager.
	 */
	public List<CityInfo> getBusLines(String code) {
		return manager.getCityInfo(code);
	}
}
