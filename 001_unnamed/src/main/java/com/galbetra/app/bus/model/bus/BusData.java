package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * A city's downloaded bus database.
 */
public class BusData extends BaseModel {
}
