/*
 * TypeToken subclass whose generic superclass gives Gson the List of WorkingDayRepo type for
 * parsing the cached JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import java.util.List;

class WorkingDayListType extends TypeToken<List<WorkingDayRepo>> {
    WorkingDayListType(WorkingDayListLoader loader) {
        this.loader = loader;
    }

    final WorkingDayListLoader loader;
}
