/*
 * Rx action that, for each Long it receives, asks the fragment's presenter to load the collected
 * lines with the fragment's context. The Long value itself is not used for anything beyond the
 * cast.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;

import rx.functions.Action1;

public class CollectLineLoader implements Action1 {

    final CollectLineFg fragment;

    public CollectLineLoader(CollectLineFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        loadCollections((Long)o);
    }

    public void loadCollections(Long val) {
        Log.e("aaaaa", "bbbbbbbb");
        fragment.presenter.getCollectionLine(fragment.mContext);
    }
}
