/*
 * Refresh hook that switches the fragment to its empty state when its list of collected changes is
 * null or empty. When changes remain it does nothing and leaves the current display as it is.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeFg;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.SolutionAdp;

public class CollectChangeEmptyCallBack implements SolutionAdp.RefreshCallBack {

    final CollectChangeFg fragment;

    public CollectChangeEmptyCallBack(CollectChangeFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (CollectChangeFg.getChanges(fragment) == null || CollectChangeFg.getChanges(fragment).isEmpty()) {
            fragment.setEmptyEnable(true);
        }
    }
}
