/*
 * After every edit, switches the city screen between the full city list and a name search. The
 * query is read back from the holder's search field, not from the Editable passed in, and a new
 * CityListManager runs the lookup each time.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class CityInputWatcher implements TextWatcher {
    private final CityListHolder holder;

    public CityInputWatcher(CityListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = CityListHolder.getSearchInputOf(holder).getText().toString();
        CityListManager cityListManager = new CityListManager(holder.context);
        // toString never gives null, so only the length decides. For example, typing one letter
        // shows the matching cities and the search note, and clearing the field brings back the
        // full list.
        if (str != null && str.length() > 0) {
            List<City> list = cityListManager.selectedCityName(str);
            CityListHolder.getCityListAdapterOf(holder).setList(list);
            CityListHolder.getSearchListOf(holder).setVisibility(View.VISIBLE);
            CityListHolder.getSearchDesOf(holder).setVisibility(View.VISIBLE);
            CityListHolder.getCityListViewOf(holder).setVisibility(View.GONE);
        } else {
            CityListHolder.getSearchListOf(holder).setVisibility(View.GONE);
            CityListHolder.getCityListViewOf(holder).setVisibility(View.VISIBLE);
            CityListHolder.getSearchDesOf(holder).setVisibility(View.GONE);
        }
    }

}
