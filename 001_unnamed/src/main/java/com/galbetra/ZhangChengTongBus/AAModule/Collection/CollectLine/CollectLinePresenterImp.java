/*
 * Links the collected-line view to the model. Each load subscribes with a subscriber that is given
 * this presenter, so it can reach view and count. Deletion passes straight through to the model.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.content.Context;

import com.galbetra.app.bus.model.bus.Line;

import unnamed.CollectedLinesSubscriber;
import unnamed.CollectLineGroupsSubscriber;

public class CollectLinePresenterImp {

    public CollectLineViewI view;
    public int count = 0;
    CollectLineMoelImp model;

    public CollectLinePresenterImp(CollectLineViewI view) {
        this.view = view;
        model = new CollectLineMoelImp();
    }

    /**
     * description: 加载收藏的线路
     */
    public void loadCollectedLine(Context context) {
        // The result arrives on the main thread, as set by the model's scheduler calls.
        model.getCollectedLine(context).subscribe(new CollectLineGroupsSubscriber(this));
    }

    public void getCollectionLine(Context context){
        model.getCollection(context).subscribe(new CollectedLinesSubscriber(this));
    }

    public void delCollection(Context context, Line line){
        model.delCollection(context,line);
    }
}
