package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.galbetra.Find;
import com.galbetra.app.bus.model.galbetra.SingleCity;

import java.util.List;

/**
 * One city's start data of the older API, with the ad switch and the Find tab's services.
 */
public class NewSingleCity extends SingleCity {
    public String ad;
    /**
     * Stays null unless the response carries it.
     */
    private List<Find> find;

    public List<Find> getFind() {
        return find;
    }
}
