/*
 * Turns a checkbox state into the matching Rx request for a nearby child row. It sets the current
 * direction's isColl flag. It then returns either a collect call, carrying the line and station
 * names, the lid and sid values and the direction's from and to, or an uncollect call built from
 * lid, the line name and the destination.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

class NearCollectFunc implements Func1 {
    final NearChildClickListener parent;

    NearCollectFunc(NearChildClickListener parent) {
        this.parent = parent;
    }

    @Override
    public Object call(Object o) {
        Boolean isChecked = (Boolean) o;
        return buildCollectObservable(isChecked);
    }

    public Observable<String> buildCollectObservable(Boolean isChecked) {
        // The direction is chosen by the holder's current index, the same index the slide listener
        // changes.
        Direction direction = parent.line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(parent.holder));
        // The flag is set when the Observable is built, before any request result is known.
        parent.line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(parent.holder)).isColl = isChecked;//点击收藏
        return isChecked ?
                ObsUtils.collectBusEStop(NearAdp.ChildViewHolder.getHolderContext(parent.holder), //收藏公交站
                        parent.line.name, ((StationList) NearAdp.getStationLists(parent.holder.adapter).get(parent.position)).sta.name,

                        direction.lid, direction.sid, direction.from, direction.to)

                : ObsUtils.delCollectBusEStop(NearAdp.ChildViewHolder.getItemContext(parent.holder), direction.lid, parent.line.name, direction.to);//取消收藏公交站
    }
}
