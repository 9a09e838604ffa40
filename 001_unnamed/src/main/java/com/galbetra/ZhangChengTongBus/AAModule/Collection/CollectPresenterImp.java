/*
 * Presenter that only stores its view and a new empty model. It has no methods beyond its
 * constructor.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection;

public class CollectPresenterImp {
    private CollectViewI view;
    private CollectModelImp model;

    public CollectPresenterImp(CollectViewI view) {
        this.view = view;
        model = new CollectModelImp();
    }

}
