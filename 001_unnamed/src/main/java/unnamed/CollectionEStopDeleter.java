/*
 * Removes a collected stop from the database when subscribed, then emits a cancel-collection
 * message that names the start and end, and completes.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;

import rx.Observable;
import rx.Subscriber;

public final class CollectionEStopDeleter implements Observable.OnSubscribe<String> {
    final int collectionId;
    final String startName;
    final String endName;
    final Context context;

    public CollectionEStopDeleter(Context context, int lineId, String startName, String endName) {
        this.context = context;
        // The constructor's lineId becomes the collection id passed to deleteItem; the two names
        // are used only in the message.
        this.collectionId = lineId;
        this.startName = startName;
        this.endName = endName;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscriber.onStart();
        Collection_EStopManager colectionManager = new Collection_EStopManager(context);
        colectionManager.deleteItem(collectionId);

        // deleteItem's outcome is not inspected, so this message follows the call whenever the
        // call does not throw.
        subscriber.onNext("取消收藏"+startName+"->"+endName);
        subscriber.onCompleted();
    }
}
