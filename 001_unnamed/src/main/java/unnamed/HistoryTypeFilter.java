/*
 * Rx function that answers true for a HistoryAutoItem whose type is neither null nor empty, as
 * TextUtils.isEmpty decides, returning the Boolean shape Observable.filter expects.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;

import rx.functions.Func1;

public class HistoryTypeFilter implements Func1 {
    final HistoryRxTask.ItemClickListener owner ;

    public HistoryTypeFilter(HistoryRxTask.ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return hasType((HistoryAutoItem) o);
    }

    public Boolean hasType(HistoryAutoItem item) {
        return !TextUtils.isEmpty(item.type);
    }
}
