/*
 * Turns a tapped suggestion into a transfer-route query from the user's current location to that
 * suggestion, then opens the route-solutions screen. A ChangeSolution is built with a LOCATION
 * start and a STATION destination and travels in the intent under the key
 * "intent_change_solution".
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;

public class AutoItemSolutionClickListener implements AdapterView.OnItemClickListener {
    final SearchAty searchAty;

    public AutoItemSolutionClickListener(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AutoItem item = (AutoItem) parent.getAdapter().getItem(position);

        ChangeStation from = new ChangeStation();
        // Only name and type are set on the start point: the LOCATION type marks it as the current
        // position, and the name is the curr_location string resource.
        from.name = SearchAty.getResourcesContext(searchAty).getResources().getString(R.string.curr_location);
        from.type = Change.ChangeType.LOCATION;

        ChangeStation to = new ChangeStation();
        // Prefers the keyword and falls back to the name when the keyword is null or empty, since
        // TextUtils.isEmpty treats both alike.
        to.name = TextUtils.isEmpty(item.keyword) ? item.name : item.keyword;
        to.type = Change.ChangeType.STATION;

        ChangeSolution solution = new ChangeSolution();
        solution.from = from;
        solution.to = to;
        Intent intent = new Intent(SearchAty.getIntentContext(searchAty), BusChangeSolutionsActivity.class);
        // Whatever reads the solution back out of the intent has to use this same key.
        intent.putExtra("intent_change_solution", solution);
        SearchAty.getActivityStartContext(searchAty).startActivity(intent);
    }
}
