/*
 * Adds a line to the locally stored collection or removes it, and emits which one happened: true
 * after a removal, false after an insert. The station name comes from the expanded group of the
 * pin list view. The line id, station id and endpoint names come from the direction the row
 * currently shows.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.Subscriber;

class CollectToggleOnSubscribe implements Observable.OnSubscribe {
    final CollectClickListener owner;

    CollectToggleOnSubscribe(CollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object subscriberObj) {
        toggleCollection((Subscriber<? super Boolean>) subscriberObj);
    }

    public void toggleCollection(Subscriber<? super Boolean> subscriber) {
        // This placeholder is kept when the view is not a MyPinListView, so the stored record then
        // carries it as the station name.
        String stationName = "station";
        if (owner.view instanceof MyPinListView) {
            int groupIdx = ((MyPinListView) owner.view).getExpandIndex();
            stationName = ((StationList) NearAdp.getStationLists(owner.holder.adapter).get(groupIdx)).sta.name;
        }
        String stationName2 = stationName;

        String fromName = "";
        String toName = "";
        int lineId = 0;
        int stationId = 0;

        // The direction is read only when its index is inside the list; otherwise the ids stay 0
        // and the names stay empty, so the lookup below runs with line id 0.
        if (owner.line.dire != null && owner.line.dire.size() > NearAdp.ChildViewHolder.getPosition(owner.holder)) {
            lineId = owner.line.dire.get(NearAdp.ChildViewHolder.getPosition(owner.holder)).lid;
            stationId = owner.line.dire.get(NearAdp.ChildViewHolder.getPosition(owner.holder)).sid;
            fromName = owner.line.dire.get(NearAdp.ChildViewHolder.getPosition(owner.holder)).from;
            toName = owner.line.dire.get(NearAdp.ChildViewHolder.getPosition(owner.holder)).to;
        }

        Collection_EStopManager collectionEStopManager = new Collection_EStopManager(NearAdp.ChildViewHolder.getDirectionContext(owner.holder));
        Integer lineIdInt = lineId;
        Boolean result;
        // Collection membership is keyed by line id alone, so the station and direction data
        // matter only on insert.
        if (collectionEStopManager.isCollection(lineIdInt)) {
            // Already collected – remove it
            collectionEStopManager.deleteItem(lineIdInt);
            result = true;
        } else {
            // Not yet collected – add it
            CollectionEStop collectionEStop = new CollectionEStop(lineId, owner.line.name, stationId, stationName2, fromName, toName);
            // insert returns a string resource id, which is resolved here only so the outcome can
            // be logged.
            int resourceId = collectionEStopManager.insert(collectionEStop);
            String message = NearAdp.ChildViewHolder.getLineContext(owner.holder)
                    .getResources()
                    .getString(resourceId);
            Log.i(NearAdp.ChildViewHolder.getTag(owner.holder), "call: " + message);
            result = false;
        }
        // Exactly one value is emitted per subscription, on whichever branch ran.
        subscriber.onNext(result);
    }
}
