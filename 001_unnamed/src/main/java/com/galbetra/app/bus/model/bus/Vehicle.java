package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * One bus of a Status.
 */
public class Vehicle extends BaseModel {
}
