package unnamed;

import android.content.Context;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Receives a boolean flag; if true, loads lines from
 * StaticLinesManager.selectLine(keyword),
 * maps up to 20 results to Line objects, and logs timing for debug.
 * Returns an empty list if no lines were found or the flag is false.
 */
public class LocalLineLoader implements Func1 {

    final SearchModelImp searchModel;
    final Context        context;
    final String         keyword;

    public LocalLineLoader(SearchModelImp searchModel,
                               Context context,
                               String keyword) {
        this.searchModel = searchModel;
        this.context     = context;
        this.keyword     = keyword;
    }

    @Override
    public Object call(Object o) {
        return loadLocalLines((Boolean) o);
    }

    /**
     * Loads lines from the local database for the given keyword.
     * Only loads if dbState is true.
     * Maps up to 20 AutoItem results to Line objects.
     *
     * @param dbState whether to load lines
     * @return a List of Line objects (possibly empty)
     */
    @SuppressWarnings("unchecked")
    public List<Line> loadLocalLines(Boolean dbState) {

        List<Line> list;
        
        // Unboxing a null flag here throws a NullPointerException; only true loads from the
        // database.
        if (dbState) {

            // These four timestamps bracket manager creation, the query and the mapping, so the
            // gaps between them give each step's cost.
            Log.i("heheheheh", "call: "+ System.currentTimeMillis());

            StaticLinesManager manager = new StaticLinesManager(context);

            Log.i("heheheheh", "call: "+ System.currentTimeMillis());

            List<AutoItem> lines = manager.selectLine(keyword);
            Log.i("heheheheh", "call: "+ System.currentTimeMillis());
            if (null != lines) {

                list = new ArrayList();
                for (AutoItem item : lines) {
                    // Caps the output at 20 lines; with 35 matches only the first 20 in query
                    // order are mapped and the rest are dropped.
                    if (list.size() >= 20) {
                        break;
                    } else {
                        Line line = new Line();
                        line.id   = item.id;
                        line.name = item.name;
                        // The item's keyword field is stored as the line's destination.
                        line.to   = item.keyword;
                        list.add(line);
                    }
                }

                Log.i("heheheheh", "call: "+ System.currentTimeMillis());
                return list;

            }
        }

        // Reached both when the flag is false and when selectLine returns null.
        return new ArrayList();

    }

}
