/*
 * Merges saved line or POI items and saved transfer plans into one list of history entries, for
 * example as a zip combiner.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public final class HistoryListMerger implements Func2<List<AutoItem>, List<ChangeSolution>, List<HistoryRepo>> {

    @Override
    public List<HistoryRepo> call(List<AutoItem> autoItems, List<ChangeSolution> changeSolutions) {
        return mergeAllToHistory(autoItems, changeSolutions);
    }

    public List<HistoryRepo> mergeAllToHistory(List<AutoItem> autoItems, List<ChangeSolution> changeSolutions) {
        List<HistoryRepo> result = new ArrayList<>();
        // Auto items go first and transfer plans follow, each in its input order. For example, 1
        // item plus 4 plans give 5 entries, and only the first wraps an item.
        for (AutoItem autoItem : autoItems) result.add(new HistoryRepo(autoItem));
        for (ChangeSolution changeSolution : changeSolutions) result.add(new HistoryRepo(changeSolution));
        // A new list is built and returned, so neither input is changed.
        return result;
    }

}
