/*
 * Passes a BusEStop through NotifyDebusModelImp and subscribes a NotifyDebusStopSubscriber that
 * holds this presenter and its public view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import com.galbetra.app.bus.model.bus.BusEStop;

import unnamed.NotifyDebusStopSubscriber;

public class NotifyDebusPresenterImp {

    public NotifyDebusViewI view;
    NotifyDebusModelImp model;

    public NotifyDebusPresenterImp(NotifyDebusViewI view) {
        this.view = view;
        model = new NotifyDebusModelImp();

    }

    public void loadBusEStop(BusEStop busEStop) {
        // No scheduler is set, so the Observable from Observable.just emits during subscribe on
        // the calling thread.
        model.getBusEStop(busEStop).subscribe(new NotifyDebusStopSubscriber(this));
    }
}
