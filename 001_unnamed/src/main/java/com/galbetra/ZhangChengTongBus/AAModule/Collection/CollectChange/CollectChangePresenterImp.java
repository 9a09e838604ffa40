/*
 * Connects the change view to CollectChangeModelImp. A load subscribes a CollectChangeSubscriber
 * that receives this presenter, and through it the public view field.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.content.Context;

import unnamed.CollectChangeSubscriber;

public class CollectChangePresenterImp {
    CollectChangeModelImp model;
    public CollectChangeViewI view;

    public CollectChangePresenterImp(CollectChangeViewI view) {
        this.view = view;
        model = new CollectChangeModelImp();
    }

    /**
     * The subscription is not stored.
     */
    public void loadCollectChange(Context context) {
        model.getCollectChangeList(context)
                .subscribe(new CollectChangeSubscriber(this));
    }

}
