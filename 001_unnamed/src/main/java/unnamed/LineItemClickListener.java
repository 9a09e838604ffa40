/*
 * Handles a tap on a bus line row: the Line is saved to search history through the presenter, then
 * the line's stop screen is opened by the line id. The adapter must supply Line objects for the
 * cast to succeed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.app.bus.model.bus.Line;

public class LineItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAty searchAty;

    public LineItemClickListener(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Line line = (Line) parent.getAdapter().getItem(position);
        searchAty.presenter.addHistory(SearchAty.getLineHistoryContext(searchAty), line);
        BusEStopAty.startAty(SearchAty.getLineStartContext(searchAty), line.id);
    }
}
