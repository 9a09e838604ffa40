/*
 * Holds the view and creates its own model. loadBusEstop subscribes a BusEStopSubscriber, given
 * this presenter, to the model's fetch for the line and station.
 */
package com.galbetra.ZhangChengTongBus.AAModule.LineMap;

import unnamed.BusEStopSubscriber;

public class LineMapPresenterImp {

    public LineMapViewI view;
    LineMapModelImp modelImp;

    public LineMapPresenterImp(LineMapViewI lineMapViewI) {
        this.view = lineMapViewI;
        modelImp = new LineMapModelImp();
    }

    public void loadBusEstop(int lid, int sid) {
        modelImp.fetchBusEstop(lid,  sid).subscribe(new BusEStopSubscriber(this));
    }
}
