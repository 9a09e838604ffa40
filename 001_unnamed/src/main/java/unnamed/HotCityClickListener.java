/*
 * Handles a tap on a hot city. After a network check, only cities of category "0" react: the
 * picker closes when the city is already current, otherwise the city is selected.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

public class HotCityClickListener implements View.OnClickListener {
    private final CityListHolder.HotCityAdapter holder;
    private final City city;

    public HotCityClickListener(CityListHolder.HotCityAdapter holder, City city) {
        this.holder = holder;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        // With no network the tap ends here; a city whose category is not "0" also does nothing
        // below.
        if (!SystemUtils.hasNetWorkToast(holder.cityListHolder.context, true))
            return;
        final String category = city.category;
        if ("0".equals(category)) {
            final City data = (City) MyApplication.instance.getData("cur_city");
            if (data != null) {
                // Compared by name: tapping the current city finishes the screen, which requires
                // the context to be an Activity, while any other city is selected.
                if (data.name.equals(city.name)) {
                    ((Activity) holder.cityListHolder.context).finish();
                } else {
                    CityListHolder.selectCityOf(holder.cityListHolder, city);
                }
            } else {
                // With no current city yet, status "1" shows the city_build2 message instead of
                // selecting; any other status, such as "0", goes straight to selectCityOf.
                final String status = city.status;
                if ("1".equals(status)) {
                    ToastUtil.showToast(holder.cityListHolder.context, R.string.city_build2);
                } else {
                    CityListHolder.selectCityOf(holder.cityListHolder, city);
                }
            }
        }
    }
}
