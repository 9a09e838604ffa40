package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp.LineAdp;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe for the collect toggle button.
 * <p>
 * Flow:
 * 1. Gets the selected direction's line id (sel.lid)
 * 2. Opens Collection_EStopManager for the holder's context
 * 3. Checks if the line is already collected
 *    - If yes: deletes it, emits TRUE (cancelled)
 *    - If no: builds a CollectionEStop object with the
 *      direction info and station name, inserts it,
 *      emits FALSE (added)
 */
class CollectToggleOnSubscribe2 implements Observable.OnSubscribe {

    final LineCollectClickListener clickListener;

    CollectToggleOnSubscribe2(LineCollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void call(Object o) {
        toggleCollection((Subscriber<? super Boolean>) o);
    }

    /**
     * Toggles the collection state of this line+direction pair.
     * If already collected, removes it and emits true. Otherwise,
     * adds a new collection record and emits false.
     *
     * @param subscriber the subscriber receiving the boolean result
     */
    public void toggleCollection(Subscriber<? super Boolean> subscriber) {

        int lid = clickListener.sel.lid;
        Collection_EStopManager manager = new Collection_EStopManager(
                LineAdp.holderViewContext(clickListener.holder));

        // The record is keyed by the direction's line id only, so one lid has at most one bookmark
        // whichever station it came from.
        if (manager.isCollection(Integer.valueOf(lid))) {
            manager.deleteItem(Integer.valueOf(lid));
            // No onCompleted is sent; the subscriber receives one value only.
            subscriber.onNext(true);
        } else {
            int sid   = clickListener.sel.sid;
            String from = clickListener.sel.from;
            String to   = clickListener.sel.to;
            // The station name comes from the adapter's current station when the record is
            // created.
            String staName = LineAdp.getStation(clickListener.holder.adapter).name;

            CollectionEStop item = new CollectionEStop(lid, clickListener.line.name, sid, staName, from, to);
            // Insert happens before emitting false, so the toast only appears after the record is
            // written.
            manager.insert(item);
            subscriber.onNext(false);
        }

    }

}
